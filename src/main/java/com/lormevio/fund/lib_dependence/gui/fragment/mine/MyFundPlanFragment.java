/*
 * Shows the user's fund plans as a paged, pull-to-refresh list with load-more. The presenter
 * delivers each page, and `convertData` turns it into one cell per plan. The plan's state string
 * picks one of two layouts and binders. Both binders fill the title, the detail line and the
 * next-debit line, and both open the plan detail screen and log a statistics event on click. After
 * a refresh, `onRefreshSuccess` passes the page's total count to the presenter.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.gui.activity.fund.plan.FundPlanDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.MyFundPlanContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.mine.MyFundPlanPresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFundPlanFragment extends
        AbstractRVFragment<PageResult<MyPlan>,
                MyFundPlanContract.View,
                PullToRefreshContract.Presenter<PageResult<MyPlan>, MyFundPlanContract.View>>
        implements MyFundPlanContract.View {


    public static MyFundPlanFragment newInstance() {
        return new MyFundPlanFragment();
    }

    @Override
    public List<Cell> convertData(PageResult<MyPlan> result) {
        // Returns null, not an empty list, when the page's list is null or empty; otherwise it
        // returns exactly one cell per plan, in page order.
        List<MyPlan> plans = result.getResult();
        if (plans != null && !plans.isEmpty()) {
            List<Cell> cells = new ArrayList<>();
            int size = plans.size();
            for (int i = 0; i < size; i++) {
                MyPlan myPlan = plans.get(i);
                // Only the exact string "0" selects the normal layout, and any other value, null
                // included, gets the disabled layout. For example, states ["0", "2"] give a normal
                // cell followed by a disabled cell.
                if ("0".equals(myPlan.getTermplanstate())) {
                    cells.add(MultiCell.convert(R.layout.item_my_fund_plan, myPlan, normalStateDataBinder));
                } else {
                    cells.add(MultiCell.convert(R.layout.item_my_fund_plan_disable, myPlan, unusualStateDataBinder));
                }
            }
            return cells;
        }
        return null;
    }

    /**
     * Binder for state "0" plans; the next-debit line is derived from the plan's trigger work date
     * through `DateUtil`.
     */
    DataBinder<MyPlan> normalStateDataBinder = new DataBinder<MyPlan>() {
        @Override
        public void bindData(final IViewHolder viewHolder, final MyPlan data) {
            Context context = viewHolder.getView().getContext();
            viewHolder.setText(R.id.tv_title, data.getProductname());
            viewHolder.setText(R.id.tv_detail, StringUtil.format(context, R.string.plan_simple_info,
                    data.getTermplancircle(), data.getAppamount()));
            viewHolder.setText(R.id.tv_next_debit_date, StringUtil.format(context, R.string.next_debit_date,
                    DateUtil.convertToNextDebitTime(data.getTriggerworkdate())));
            // The listener is set on every bind, so a reused row always opens the plan it was most
            // recently bound to, since `data` is captured as final.
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundPlanDetailActivity.newIntent(mActivity, data.getPlanno()));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "my_fund_plan_detail");
                }
            });
        }
    };


    /**
     * Binder for plans whose state is not "0". It shows a state icon and a placeholder in place of
     * the next-debit date.
     */
    DataBinder<MyPlan> unusualStateDataBinder = new DataBinder<MyPlan>() {
        @Override
        public void bindData(final IViewHolder viewHolder, final MyPlan data) {
            // State "1" and state "2" each set their own icon; for any other value the `iv_state`
            // image is left as it was.
            if ("1".equals(data.getTermplanstate())) {
                viewHolder.setImageResource(R.id.iv_state, R.drawable.bt_yizanting);
            } else if ("2".equals(data.getTermplanstate())) {
                viewHolder.setImageResource(R.id.iv_state, R.drawable.bt_yizhongzhi);
            }
            Context context = viewHolder.getView().getContext();
            viewHolder.setText(R.id.tv_title, data.getProductname());
            viewHolder.setText(R.id.tv_detail, StringUtil.format(context, R.string.plan_simple_info,
                    data.getTermplancircle(), data.getAppamount()));

            // The invalid-data placeholder string stands in for the date, so `DateUtil` is never
            // called for these plans.
            viewHolder.setText(R.id.tv_next_debit_date, StringUtil.format(context, R.string.next_debit_date,
                    getResources().getString(R.string.invalid_data)));

            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundPlanDetailActivity.newIntent(mActivity, data.getPlanno()));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "my_fund_plan_detail");
                }
            });
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is enabled here so the list can fetch further pages after the first refresh.
        setLoadMoreEnable(true);
        // A transparent 10dp divider spaces the rows apart without drawing a visible line.
        getRecyclerView().addItemDecoration(new RVItemDivider(ContextCompat.getColor(mActivity,
                R.color.transparent), DensityUtil.dp2px(mActivity, 10)));
        // With `clipToPadding` off, the 10dp top padding gives the first row a gap, but rows still
        // scroll through the padded area.
        getRecyclerView().setClipToPadding(false);
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
    }

    @Override
    public void onRefreshSuccess(PageResult<MyPlan> data) {
        super.onRefreshSuccess(data);
        // The total is read from the refreshed page after the base class has handled it, and is
        // handed to the presenter.
        getPresenter().setTotalCount(data.getTotal());
    }

    @Override
    @NonNull
    protected PullToRefreshContract.Presenter<PageResult<MyPlan>, MyFundPlanContract.View> onCreatePresenter() {
        return new MyFundPlanPresenter();
    }
}
