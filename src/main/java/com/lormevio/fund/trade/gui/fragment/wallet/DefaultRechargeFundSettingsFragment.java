/*
 * Lists the recharge money-market funds and lets the user pick one of them as the default. The
 * adapter gets a fixed header at view setup. Each time data arrives, convertData turns the
 * presenter's Data into cells: one row per fund bound by dataBinder, then a footer, then one
 * upgrade-explanation row per graded-structure fund when that list has entries. Tapping a fund row
 * whose isSelect is "0" opens a confirm dialog. Confirming asks the presenter to set that fund as
 * the default and logs a statistics event; the other button asks the presenter to open the product
 * details. remindSetSuccess is the view callback that shows the success toast.
 */
package com.lormevio.fund.trade.gui.fragment.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.wallet.FundWithGradeStructureBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.gui.contract.wallet.DefaultRechargeFundSettingsContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.wallet.DefaultRechargeFundSettingsPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:默认的充值货币基金设置fragment
 */
public class DefaultRechargeFundSettingsFragment
        extends AbstractRVFragment<DefaultRechargeFundSettingsContract.Data,
        DefaultRechargeFundSettingsContract.View,
        DefaultRechargeFundSettingsContract.Presenter>
        implements
        DefaultRechargeFundSettingsContract.View {

    public static DefaultRechargeFundSettingsFragment newInstance() {
        return new DefaultRechargeFundSettingsFragment();
    }

    @NonNull
    @Override
    protected DefaultRechargeFundSettingsContract.Presenter onCreatePresenter() {
        return new DefaultRechargeFundSettingsPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
        // The header is added once here and not in convertData, so it is not rebuilt with the data
        // cells.
        getAdapter().setHeaderEnable(true);
        // The header has an empty string as data and a null binder, so its layout is shown as
        // inflated, with nothing bound.
        getAdapter().addHeaderCell(MultiCell.convert(R.layout.item_default_recharge_fund_header, "", null));
    }

    @Override
    public List<Cell> convertData(DefaultRechargeFundSettingsContract.Data data) {
        List<Cell> cells = new ArrayList<>();
        // Every fund cell shares the single dataBinder field and keeps the list order of
        // getRechargeFundBeans.
        cells.addAll(MultiCell.convert2(R.layout.item_recharge_fund, data.getRechargeFundBeans(), dataBinder));
        // The footer is always added, even when there are no funds, and it separates the fund rows
        // from the explanation rows.
        cells.add(MultiCell.convert(R.layout.item_default_recharge_fund_footer, "", null));
        if (!ListUtil.isEmpty(data.getFundWithGradeStructureBeans())) {
            cells.addAll(MultiCell.convert2(R.layout.item_default_recharge_fund_upgrade_explain, data.getFundWithGradeStructureBeans(),
                    new DataBinder<FundWithGradeStructureBean>() {
                        @Override
                        public void bindData(IViewHolder viewHolder, FundWithGradeStructureBean data) {
                            TextView resultTv = (TextView) viewHolder.getView(R.id.tv_recharge_fund_upgrade_explain);
                            // The weekly yield goes through the string_percent_4 format into a
                            // non-null string before it is embedded in the explanation.
                            String incomeRatio = StringUtil.toNonNullString(mActivity, R.string.string_percent_4, data.getLatestweeklyyield());
                            // The explanation template takes the original fund name, the new
                            // product name and the yield, in that order, and is rendered as HTML.
                            ViewUtil.setHtmlText(resultTv, StringUtil.format(mActivity,
                                    R.string.default_fund_setting_structured_fund_explain, data.getOriginalFundName(),
                                    data.getProdname(), incomeRatio));
                        }
                    }));
        }
        return cells;
    }

    /**
     * Sets the row's selection markers from isSelect, then fills the title and an HTML description
     * built from the yield and the days to account.
     */
    DataBinder<RechargeFundBean> dataBinder = new DataBinder<RechargeFundBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, RechargeFundBean data) {
            final Context context = viewHolder.getView().getContext();
            // Hidden markers use INVISIBLE rather than GONE, so they keep their space and the row
            // layout does not shift between the three states.
            if ("1".equals(data.getIsSelect())) {// 当前默认选中
                viewHolder.setVisibility(R.id.tv_flag, View.INVISIBLE);
                viewHolder.setVisibility(R.id.iv_flag, View.VISIBLE);
            } else if ("2".equals(data.getIsSelect())) {// 系统默认选中
                viewHolder.setVisibility(R.id.tv_flag, View.VISIBLE);
                viewHolder.setVisibility(R.id.iv_flag, View.INVISIBLE);
            } else {// 可以选择
                viewHolder.setVisibility(R.id.tv_flag, View.INVISIBLE);
                viewHolder.setVisibility(R.id.iv_flag, View.INVISIBLE);
            }
            viewHolder.setText(R.id.tv_title, data.getProdname());
            // 格式化交易规则描述中的参数
            String desc = StringUtil.format(context, R.string.choose_recharge_fund_desc,
                    StringUtil.toNonNullString(context, R.string.string_percent_4, data.getLatestweeklyyield()),
                    StringUtil.toNonNullString(context, data.getToAccountDay()));
            // The description is formatted from a string resource and rendered as HTML, so markup
            // in that resource is shown styled.
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_content), desc);
        }
    };

    /**
     * super runs first. The tapped cell is then looked up by adapter position, and only cells
     * whose data is a RechargeFundBean get past the two type checks.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        super.onItemClick(holder, position);
        Cell cell = getAdapter().getDataAt(position);
        if (!(cell instanceof MultiCell)) {
            // Cells of other types, such as the footer and explanation rows, are ignored.
            return;
        }

        Object object = ((MultiCell) cell).getData();
        if (!(object instanceof RechargeFundBean)) {
            // Cells with string data or FundWithGradeStructureBean data stop here.
            return;
        }
        // The bean is final because the dialog listener below captures it.
        final RechargeFundBean fundBean = (RechargeFundBean) object;

        // 仅可选择的基金弹出确认框
        if (!"0".equals(fundBean.getIsSelect())) {
            // Only an isSelect of exactly "0" continues. A row marked "1" or "2", or with any
            // other value, returns without showing a dialog.
            return;
        }

        // The dialog has its close button on the left, a prompt naming the fund, a confirm button
        // and a view-product-details button.
        AlertDialogView.AlertParams params = new AlertDialogView.AlertParams();
        params.setShowCloseButtonLeft(true);
        params.setContent(StringUtil.toNonNullString(mActivity, R.string.choose_recharge_fund_tips, fundBean.getProdname()));
        params.setPositiveButtonText(getResources().getString(R.string.confirm2));
        params.setNegativeButtonText(getResources().getString(R.string.look_product_details));
        params.setListener(new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                // The dialog is dismissed before the presenter call, so it does not stay open
                // while the default is being set.
                dialog.dismiss();
                getPresenter().setDefaultRechargeFund(fundBean.getProdcode());// 设置默认充值货币基金
                ApiFactory.getStatisticsApi().onEvent(mActivity, "yyb_choose_default_recharge_fund_choose");
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                // The dialog is closed before the product code is handed to the presenter's
                // navigation request, with 0 as the second argument.
                dialog.dismiss();
                // 查看产品详情
                getPresenter().requestNavigateToProductDetail(fundBean.getProdcode(), 0);
            }
        });
        // Nothing is shown until this call, so params must be complete before it.
        showAlert(params);
    }


    /**
     * Contract callback that reports a successful default-fund change with a short toast.
     */
    @Override
    public void remindSetSuccess() {
        showToast(R.string.set_successful);
    }
}
