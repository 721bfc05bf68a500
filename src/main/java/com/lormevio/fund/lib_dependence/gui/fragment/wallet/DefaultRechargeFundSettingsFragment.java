/*
 * Shows a list of recharge funds to pick a default from, with a fixed header and footer and, when
 * the data has any, explanation rows for graded structured funds. The presenter supplies a Data
 * object, and convertData turns it into cells that mDataBinder and an inline binder fill. Tapping
 * a fund row whose select flag is "0" opens a confirm dialog. Confirming asks the presenter to set
 * that fund as the default and logs a statistics event; the other button opens the product detail
 * instead. The presenter reports a successful set back through remindSetSuccess.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.wallet.FundWithGradeStructureBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.DefaultRechargeFundSettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.DefaultRechargeFundSettingsPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DefaultRechargeFundSettingsFragment extends AbstractRVFragment<DefaultRechargeFundSettingsContract.Data, DefaultRechargeFundSettingsContract.View,
        DefaultRechargeFundSettingsContract.Presenter> implements DefaultRechargeFundSettingsContract.View {


    public static DefaultRechargeFundSettingsFragment newInstance() {

        return new DefaultRechargeFundSettingsFragment();
    }

    @NonNull
    @Override
    protected DefaultRechargeFundSettingsContract.Presenter onCreatePresenter() {

        return new DefaultRechargeFundSettingsPresenter();
    }

    @Override
    protected void initView(View rootView) {

        super.initView(rootView);

        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);

        getAdapter().setHeaderEnable(true);

        // The header is added here rather than in convertData. Its data is an empty string with no
        // binder, so it renders the layout as is, and onItemClick ignores it because its data is
        // not a RechargeFundBean.
        getAdapter().addHeaderCell(MultiCell.convert(R.layout.item_default_recharge_fund_header, "", null));
    }

    @Override
    public List<Cell> convertData(DefaultRechargeFundSettingsContract.Data data) {

        // Cells go in a fixed order: one per RechargeFundBean, then the footer, then the optional
        // upgrade explanations, so the footer always sits between the fund rows and the
        // explanations.
        List<Cell> dataList = new ArrayList<>();

        dataList.addAll(MultiCell.convert2(R.layout.item_recharge_fund, data.getRechargeFundBeans(), mDataBinder));

        dataList.add(MultiCell.convert(R.layout.item_default_recharge_fund_footer, "", null));

        List<FundWithGradeStructureBean> fundWithGradeStructureBeans = data.getFundWithGradeStructureBeans();

        // A null or empty structured-fund list adds nothing, which leaves the footer as the last
        // cell.
        if (!ListUtil.isEmpty(fundWithGradeStructureBeans)) {

            dataList.addAll(MultiCell.convert2(R.layout.item_default_recharge_fund_upgrade_explain, fundWithGradeStructureBeans,
                    new DataBinder<FundWithGradeStructureBean>() {

                        @Override
                        public void bindData(IViewHolder holder, FundWithGradeStructureBean data) {

                            TextView tvRechargeFundUpgradeExplain = (TextView) holder.getView(R.id.tv_recharge_fund_upgrade_explain);

                            // The latest weekly yield is formatted through string_percent_4 before
                            // it goes into the explanation template with the original fund name
                            // and this fund's name.
                            String latestWeeklyRateOfReturn = StringUtil.toNonNullString(mActivity, R.string
                                    .string_percent_4, data.getLatestweeklyyield());

                            // Rendered as HTML so markup in the template resource takes effect.
                            ViewUtil.setHtmlText(tvRechargeFundUpgradeExplain, StringUtil.format(mActivity, R
                                    .string.default_fund_setting_structured_fund_explain, data.getOriginalFundName
                                    (), data.getProdname(), latestWeeklyRateOfReturn));
                        }
                    }));
        }

        return dataList;
    }


    /**
     * Shared binder for every fund row; as a field initializer it exists from construction, before
     * convertData first uses it.
     */
    DataBinder<RechargeFundBean> mDataBinder = new DataBinder<RechargeFundBean>() {

        @Override
        public void bindData(IViewHolder holder, RechargeFundBean data) {

            // The context comes from the row view itself rather than from mActivity.
            Context context = holder.getView().getContext();

            // The select flag drives two exclusive markers: "1" shows iv_flag, "2" shows tv_flag,
            // and any other value, null included, hides both. INVISIBLE rather than GONE keeps the
            // row layout from shifting between these cases.
            if ("1".equals(data.getIsSelect())) {

                holder.setVisibility(R.id.tv_flag, View.INVISIBLE);
                holder.setVisibility(R.id.iv_flag, View.VISIBLE);
            } else if ("2".equals(data.getIsSelect())) {

                holder.setVisibility(R.id.tv_flag, View.VISIBLE);
                holder.setVisibility(R.id.iv_flag, View.INVISIBLE);
            } else {

                holder.setVisibility(R.id.tv_flag, View.INVISIBLE);
                holder.setVisibility(R.id.iv_flag, View.INVISIBLE);
            }

            holder.setText(R.id.tv_title, data.getProdname());

            TextView tvDesc = (TextView) holder.getView(R.id.tv_content);

            String latestWeekRateOfReturn = StringUtil.toNonNullString(context, R.string.string_percent_4,
                    data.getLatestweeklyyield());

            String accountDate = StringUtil.toNonNullString(context, data.getToAccountDay());

            // Yield and to-account day fill choose_recharge_fund_desc, shown as HTML.
            ViewUtil.setHtmlText(tvDesc, StringUtil.format(context, R.string.choose_recharge_fund_desc,
                    latestWeekRateOfReturn, accountDate));
        }
    };


    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        super.onItemClick(holder, position);

        Cell data = getAdapter().getDataAt(position);

        // Any cell whose data is not a RechargeFundBean, such as the header, the footer or an
        // upgrade explanation, stops here.
        if (!(data instanceof MultiCell)) {

            return;
        }

        Object multiCellData = ((MultiCell) data).getData();

        if (!(multiCellData instanceof RechargeFundBean)) {

            return;
        }

        // Final so that both dialog callbacks can read the tapped fund.
        final RechargeFundBean fundBean = (RechargeFundBean) multiCellData;

        // Only rows flagged "0" open the dialog; rows flagged "1" or "2", or with a null flag,
        // ignore the tap.
        if (!"0".equals(fundBean.getIsSelect())) {

            return;
        }

        AlertDialogView.AlertParams alertParams = new AlertDialogView.AlertParams();

        alertParams.setShowCloseButtonLeft(true);

        alertParams.setContent(StringUtil.toNonNullString(mActivity, R.string.choose_recharge_fund_tips, fundBean
                .getProdname()));

        alertParams.setPositiveButtonText(getResources().getString(R.string.confirm2));

        alertParams.setNegativeButtonText(getResources().getString(R.string.look_product_details));

        alertParams.setListener(new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {

                // The dialog closes before the presenter call, so it is gone whatever the outcome
                // of setting the default.
                dialog.dismiss();

                getPresenter().setDefaultRechargeFund(fundBean.getProdcode());

                // The event is logged when the request is made, not when success is reported.
                ApiFactory.getStatisticsApi().onEvent(mActivity, "yyb_choose_default_recharge_fund_choose");
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {

                dialog.dismiss();

                getPresenter().requestNavigateToProductDetail(fundBean.getProdcode(), 0);
            }
        });

        showAlert(alertParams);
    }

    /**
     * Called through the contract's View side; shows a fixed success toast with no fund details.
     */
    @Override
    public void remindSetSuccess() {

        showToast(R.string.set_successful);
    }
}
