/*
 * Shows the wallet's asset breakdown followed by one row per fund. convertData takes the
 * presenter's combined data and builds a summary cell, bound by mAssetDataBinder, and then a cell
 * per UnpaidFundBean, bound inline. The summary derives the unusable amount as total minus
 * available. Each fund row picks an up, down or zero template from the sign of its undistributed
 * amount. Tapping a fund row asks the presenter to open that fund's product detail, and tapping
 * the info icon on the summary logs an event and shows an explanation dialog.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletAssetDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletAssetDetailFragment extends AbstractRVFragment<WalletAssetDetailPresenter.WalletAssetDetailData, PullToRefreshContract.View<WalletAssetDetailPresenter.WalletAssetDetailData>, WalletAssetDetailPresenter> {

    public static WalletAssetDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        WalletAssetDetailFragment fragment = new WalletAssetDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected WalletAssetDetailPresenter onCreatePresenter() {
        return new WalletAssetDetailPresenter();
    }


    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public List<Cell> convertData(WalletAssetDetailPresenter.WalletAssetDetailData data) {
        List<Cell> dataList = new ArrayList<>();
        // The summary cell comes first and the fund rows follow it.
        dataList.add(MultiCell.convert(R.layout.cell_wallet_asset_detail_basic_info, data.getWalletAssetBean(), mAssetDataBinder));
        dataList.addAll(MultiCell.convert2(R.layout.cell_wallet_asset_detail_item, data.getUnpaidFundBeans(), new DataBinder<UnpaidFundBean>() {
            @Override
            public void bindData(IViewHolder holder, final UnpaidFundBean bean) {
                holder.setText(R.id.tv_fund_name, bean.getProductname()).setText(R.id.tv_fund_code, bean.getProdcode());

                // Available volume is rounded half up to two places; a null value shows
                // invalid_data inside the same asset_balance template.
                String balanceString = StringUtil.format(mActivity, R.string.asset_balance, bean.getAvailablevol() != null ?
                        bean.getAvailablevol().setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data));
                ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_balance), balanceString);

                TextView tvUnpaidMoney = (TextView) holder.getView(R.id.tv_unpaid_money);

                BigDecimal unPaidMoney = bean.getUndistributamount();

                // A null amount still uses the zero template, with the invalid_data text in place
                // of a number.
                if (unPaidMoney == null) {
                    ViewUtil.setHtmlText(tvUnpaidMoney, StringUtil.format(mActivity, R.string.unpaid_income_with_detail_zero, getString(R.string.invalid_data)));
                } else {
                    // Rounding is for display only, and the sign test below uses the unrounded
                    // value, so -0.004 picks the down template while the text reads 0.00.
                    String unpaidMoneyString = unPaidMoney.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    if (unPaidMoney.doubleValue() > 0) {
                        ViewUtil.setHtmlText(tvUnpaidMoney, StringUtil.format(mActivity, R.string.unpaid_income_with_detail_up, unpaidMoneyString));
                    } else if (unPaidMoney.doubleValue() < 0) {
                        ViewUtil.setHtmlText(tvUnpaidMoney, StringUtil.format(mActivity, R.string.unpaid_income_with_detail_down, unpaidMoneyString));
                    } else {
                        ViewUtil.setHtmlText(tvUnpaidMoney, StringUtil.format(mActivity, R.string.unpaid_income_with_detail_zero, unpaidMoneyString));
                    }
                }

                // The listener is reset on every bind so that a recycled row opens the fund it
                // currently shows; bean is final for this capture.
                holder.getView().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        getPresenter().requestNavigateToProductDetail(bean.getProdcode(), 0);
                    }
                });
            }
        }));

        return dataList;
    }


    /**
     * Binds the summary cell; as a field initializer it is already set when convertData runs.
     */
    private DataBinder<WalletAssetsBean> mAssetDataBinder = new DataBinder<WalletAssetsBean>() {
        @Override
        public void bindData(IViewHolder holder, WalletAssetsBean data) {
            BigDecimal coinPurseFundAsset = data.getCoinpursefundasset();
            BigDecimal coinPurseFundAvaliable = data.getCoinpursefundavaliable();
            // Each figure falls back to invalid_data when its source is null.
            holder.setText(R.id.tv_account_balance, coinPurseFundAsset != null ? coinPurseFundAsset.setScale(2, BigDecimal
                    .ROUND_HALF_UP).toString() : getString(R.string.invalid_data));
            holder.setText(R.id.tv_available_balance, coinPurseFundAvaliable != null ?
                    coinPurseFundAvaliable.setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string
                            .invalid_data));
            // The unusable amount is derived only when both inputs exist, and rounding happens
            // after subtraction: 100.005 minus 50.001 gives 50.004, which shows as 50.00.
            holder.setText(R.id.tv_cannot_use, coinPurseFundAsset != null && coinPurseFundAvaliable != null ?
                    coinPurseFundAsset.subtract(coinPurseFundAvaliable).setScale(2, BigDecimal.ROUND_HALF_UP).toString
                            () : getString(R.string.invalid_data));

            // After logging the tap, the icon opens a dialog with an empty title, the explanation
            // text, the i_know label and the brownGolden color.
            holder.getView(R.id.iv_cannot_use_explain).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "yyb_asset_detail_cannot_use_now");
                    showSimpleAlertDialog("", getString(R.string.balance_cannot_use_explain), getString(R.string
                            .i_know), R.color.brownGolden);
                }
            });
        }
    };
}
