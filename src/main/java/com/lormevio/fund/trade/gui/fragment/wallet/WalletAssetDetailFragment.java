/*
 * Shows the wallet's asset totals in a summary cell, followed by one row per fund with its balance
 * and undistributed income. The presenter supplies WalletAssetDetailData. convertData binds the
 * summary with the mAssetDataBinder field and the fund rows with an inline binder. Amounts are
 * rounded to two decimals, half up, and a missing amount shows the invalid_data text. Tapping a
 * fund row asks the presenter to navigate to that product's details. Tapping the summary's info
 * icon logs a statistics event and shows an explanation dialog.
 */
package com.lormevio.fund.trade.gui.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetBean;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.wallet.WalletAssetDetailPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc:钱包资产详情页面
 */

public class WalletAssetDetailFragment extends AbstractRVFragment<WalletAssetDetailPresenter.WalletAssetDetailData,
        PullToRefreshContract.View<WalletAssetDetailPresenter.WalletAssetDetailData>,
        WalletAssetDetailPresenter> {

    public static WalletAssetDetailFragment newInstance() {
        // The arguments bundle is empty. It only ensures getArguments is non-null.
        Bundle args = new Bundle();
        WalletAssetDetailFragment fragment = new WalletAssetDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected WalletAssetDetailPresenter onCreatePresenter() {
        return new WalletAssetDetailPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public List<Cell> convertData(WalletAssetDetailPresenter.WalletAssetDetailData data) {
        List<Cell> cellList = new ArrayList<>();
        // The summary cell is always first and is followed by the fund rows in list order.
        cellList.add(MultiCell.convert(R.layout.cell_wallet_asset_detail_basic_info,
                data.getWalletAssetBean(), mAssetDataBinder));
        cellList.addAll(MultiCell.convert2(R.layout.cell_wallet_asset_detail_item,
                data.getUnpaidFundBeans(), new DataBinder<UnpaidFundBean>() {
                    @Override
                    public void bindData(IViewHolder viewHolder, final UnpaidFundBean data) {
                        // The fund name and code are set through the chained setText calls on the
                        // holder.
                        viewHolder.setText(R.id.tv_fund_name, data.getProductname()).
                                setText(R.id.tv_fund_code, data.getProdcode());
                        // The available volume is rounded, or replaced by the invalid_data text,
                        // then placed into the asset_balance template and rendered as HTML.
                        String balance = StringUtil.format(mActivity, R.string.asset_balance,
                                (data.getAvailablevol() != null) ? data.getAvailablevol().setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data));
                        ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_balance), balance);
                        TextView tvUnpaidIncome = (TextView) viewHolder.getView(R.id.tv_unpaid_money);
                        BigDecimal undistributamount = data.getUndistributamount();
                        // The template is chosen by the sign of the unrounded amount. With no
                        // amount, the zero template is filled with the invalid_data text.
                        if (undistributamount == null) {
                            ViewUtil.setHtmlText(tvUnpaidIncome, StringUtil.format(mActivity,
                                    R.string.unpaid_income_with_detail_zero, getString(R.string.invalid_data)));
                        } else {
                            // Rounding is only for display. For example, -0.004 shows as "0.00"
                            // but still takes the "down" template, because the sign test below
                            // uses the unrounded value.
                            String unPaidIncome = undistributamount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            if (undistributamount.doubleValue() > 0) {
                                ViewUtil.setHtmlText(tvUnpaidIncome, StringUtil.format(mActivity,
                                        R.string.unpaid_income_with_detail_up, unPaidIncome));
                            } else if (undistributamount.doubleValue() < 0) {
                                ViewUtil.setHtmlText(tvUnpaidIncome, StringUtil.format(mActivity,
                                        R.string.unpaid_income_with_detail_down, unPaidIncome));
                            } else {
                                ViewUtil.setHtmlText(tvUnpaidIncome, StringUtil.format(mActivity,
                                        R.string.unpaid_income_with_detail_zero, unPaidIncome));
                            }
                        }
                        // The row listener is set again on every bind, so a recycled view always
                        // opens the product it currently shows. The listener captures the final
                        // data parameter.
                        viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getPresenter().requestNavigateToProductDetail(data.getProdcode(), 0);
                            }
                        });
                    }
                }));
        return cellList;
    }

    /**
     * Binds the summary as total assets, available balance and their difference, the amount not
     * usable yet, and wires the explanation icon.
     */
    private DataBinder<WalletAssetBean> mAssetDataBinder = new DataBinder<WalletAssetBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, WalletAssetBean data) {
            BigDecimal assets = data.getCoinpursefundasset();
            BigDecimal avaliable = data.getCoinpursefundavaliable();
            viewHolder.setText(R.id.tv_account_balance, assets != null ? assets.setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data));
            viewHolder.setText(R.id.tv_available_balance, avaliable != null ? avaliable.setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data));
            // The unusable amount is assets minus available, rounded after the subtraction. For
            // example, 100.00 and 80.50 give "19.50". If either value is missing, it shows the
            // invalid_data text.
            viewHolder.setText(R.id.tv_cannot_use, (assets != null && avaliable != null) ?
                    assets.subtract(avaliable).setScale(2, BigDecimal.ROUND_HALF_UP).toString() :
                    getString(R.string.invalid_data));
            // The icon logs a statistics event before it shows a dialog with an empty title, the
            // explanation text and one acknowledge button.
            viewHolder.getView(R.id.iv_cannot_use_explain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "yyb_asset_detail_cannot_use_now");
                    showSimpleAlertDialog("", getString(R.string.balance_cannot_use_explain),
                            getString(R.string.i_know), R.color.brownGolden);
                }
            });
        }
    };
}
