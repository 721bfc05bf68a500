/*
 * Shows a fund's history of net worth as a paged, pull-to-refresh list with dividers. The fund
 * code comes from the arguments the first time the fragment is created; when it is recreated, the
 * argument read is skipped and the field is left to its @InstanceState annotation. The presenter
 * is built with that code, each page is turned into one cell per item by convertData, and a
 * refresh passes the page's total back to the presenter for paging.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.HistoryNetWorthItemBean;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.gui.presenter.BaseRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundHistoryNetWorthPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class FundHistoryNetWorthFragment extends BaseRVFragment<PageResult<HistoryNetWorthItemBean>> {

    @InstanceState
    private String fundCode;

    public static FundHistoryNetWorthFragment newInstance(String fundCode) {
        FundHistoryNetWorthFragment fragment = new FundHistoryNetWorthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments only on a fresh start keeps this from overwriting a code that was
        // restored with the saved state.
        if(savedInstanceState == null) {
            if (getArguments() != null) {
                fundCode = getArguments().getString("fundCode");
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public void onRefreshSuccess(PageResult<HistoryNetWorthItemBean> data) {
        super.onRefreshSuccess(data);
        // Only a refresh sets the total, so later load-more pages rely on the count from the last
        // refresh.
        getPresenter().setTotalCount(data.getTotal());
    }

    @Override
    public List<Cell> convertData(PageResult<HistoryNetWorthItemBean> data) {
        return MultiCell.convert2(R.layout.cell_fund_history_net_worth, data.getResult(), dataBinder);
    }

    DataBinder<HistoryNetWorthItemBean> dataBinder = new DataBinder<HistoryNetWorthItemBean>() {
        @Override
        public void bindData(IViewHolder holder, HistoryNetWorthItemBean item) {
            holder.setText(R.id.tv_date, item.getDate());
            // Unit and accumulated net worth use StringUtil.format with the same format resource,
            // while the date is shown as the item gives it.
            holder.setText(R.id.tv_unit_net_worth,
                    StringUtil.format(mActivity, R.string.string_float_4,item.getUnitnv()));
            holder.setText(R.id.tv_total_net_worth,
                    StringUtil.format(mActivity, R.string.string_float_4,item.getAccumulatedunitnv()));
            // The rate comes as a fraction and is scaled to a percent before display, for example
            // 0.0123 times 100 gives 1.2300; the scale of 100 is zero, so the result keeps the
            // rate's scale.
            BigDecimal dailyGrowthRate = item.getNvDailyGrowthRate();
            if(dailyGrowthRate != null){
                dailyGrowthRate = dailyGrowthRate.multiply(new BigDecimal(100));
            }
            // A null rate skips the scaling and is passed on as null, so setFundGrowthText decides
            // how a missing value looks; "+" is given as the sign for positive values.
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_daily_growth), dailyGrowthRate, "+", R.string.string_percent_2);
        }
    };

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<HistoryNetWorthItemBean>, PullToRefreshContract.View<PageResult<HistoryNetWorthItemBean>>> onCreatePresenter() {
        // Reads fundCode, so it must run after onCreate has set the field from the arguments or
        // saved state.
        return new FundHistoryNetWorthPresenter(fundCode);
    }
}
