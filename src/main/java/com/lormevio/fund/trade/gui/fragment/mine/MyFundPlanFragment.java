/*
 * Shows the user's fund plans as a paged pull-to-refresh list with load-more turned on. The
 * presenter fetches PageResult pages, and convertData maps each MyPlan to one of two row layouts
 * by its termplanstate. The matching DataBinder fills each row when it is shown. After a refresh,
 * the page's total is passed back to the presenter. Rows of either kind open
 * FundPlanDetailActivity for the plan's planno and log the same statistics event.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.gui.activity.fund.plan.FundPlanDetailActivity;
import com.lormevio.fund.trade.gui.contract.fund.MyFundPlanContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.mine.MyFundPlanPresenter;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFundPlanFragment extends AbstractRVFragment<PageResult<MyPlan>, MyFundPlanContract.View,
        PullToRefreshContract.Presenter<PageResult<MyPlan>, MyFundPlanContract.View>>
        implements MyFundPlanContract.View {

    public static MyFundPlanFragment newInstance() {
        return new MyFundPlanFragment();
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<MyPlan>, MyFundPlanContract.View> onCreatePresenter() {
        return new MyFundPlanPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        // The transparent 10dp divider only adds space between rows. With the next two lines, the
        // list also gets a 10dp gap above the first row. Turning clip-to-padding off lets rows
        // scroll through that top padding instead of being cut off at it.
        getRecyclerView().addItemDecoration(new RVItemDivider(ContextCompat.getColor(mActivity, R.color.transparent), DensityUtil.dp2px(mActivity, 10)));
        getRecyclerView().setClipToPadding(false);
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
    }

    @Override
    public List<Cell> convertData(PageResult<MyPlan> clientTransactionCollectedPageResult) {
        List<MyPlan> list = clientTransactionCollectedPageResult.getResult();
        // An empty or missing page gives null rather than an empty list, so the base class
        // receives null for such a page.
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<Cell> cellList = new ArrayList<>();
        for (int i = 0, n = list.size(); i < n; i++) {
            MyPlan bean = list.get(i);
            // Only the exact string "0" picks the normal layout. Any other value gets the disabled
            // layout, including null, because "0".equals(null) is false. For example, states "0",
            // "1" and null give normal, disabled and disabled rows.
            if (!"0".equals(bean.getTermplanstate())) {
                cellList.add(MultiCell.convert(
                        R.layout.item_my_fund_plan_disable, bean, unusualStateDataBinder));
            } else {
                cellList.add(MultiCell.convert(
                        R.layout.item_my_fund_plan, bean, normalStateDataBinder));
            }
        }

        return cellList;
    }

    @Override
    public void onRefreshSuccess(PageResult<MyPlan> myPlanPageResult) {
        super.onRefreshSuccess(myPlanPageResult);
        // Runs after the base handling of the refresh result, then hands the page's reported total
        // to the presenter.
        getPresenter().setTotalCount(myPlanPageResult.getTotal());
    }

    /**
     * Binder for state "0". It shows the product name, the cycle and the amount, plus the next
     * debit date derived from triggerworkdate by DateUtil.convertToNextDebitTime. Each bind sets a
     * new click listener that replaces the old one, so a recycled row opens the plan it is bound
     * to now.
     */
    DataBinder<MyPlan> normalStateDataBinder = new DataBinder<MyPlan>() {
        @Override
        public void bindData(IViewHolder holder, final MyPlan data) {
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_title, data.getProductname());
            holder.setText(R.id.tv_detail, StringUtil.format(context,
                    R.string.plan_simple_info, data.getTermplancircle(), data.getAppamount()));
            holder.setText(R.id.tv_next_debit_date, StringUtil.format(context,
                    R.string.next_debit_date, DateUtil.convertToNextDebitTime(data.getTriggerworkdate())));
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundPlanDetailActivity.newIntent(mActivity, data.getPlanno()));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "my_fund_plan_detail");
                }
            });
        }
    };

    /**
     * Binder for every state other than "0". It fills the title and detail the same way as the
     * normal binder, but the next debit date shows the invalid_data text instead of a date.
     */
    DataBinder<MyPlan> unusualStateDataBinder = new DataBinder<MyPlan>() {

        @Override
        public void bindData(IViewHolder holder, final MyPlan data) {
            // Only "1" and "2" set an iv_state image. Any other value other than "0" sets no image
            // in this binder.
            if ("1".equals(data.getTermplanstate())) {
                holder.setImageResource(R.id.iv_state, R.drawable.bt_yizanting);
            } else if ("2".equals(data.getTermplanstate())) {
                holder.setImageResource(R.id.iv_state, R.drawable.bt_yizhongzhi);
            }
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_title, data.getProductname());
            holder.setText(R.id.tv_detail, StringUtil.format(context,
                    R.string.plan_simple_info, data.getTermplancircle(), data.getAppamount()));
            holder.setText(R.id.tv_next_debit_date, StringUtil.format(context,
                    R.string.next_debit_date, getResources().getString(R.string.invalid_data)));
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundPlanDetailActivity.newIntent(mActivity, data.getPlanno()));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "my_fund_plan_detail");
                }
            });
        }
    };

}
