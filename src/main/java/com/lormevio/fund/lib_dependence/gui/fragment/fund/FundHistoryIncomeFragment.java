/*
 * Shows a fund's history of daily income as a paged, pull-to-refresh list. The fund code arrives
 * in the fragment arguments, is read in onCreate and is handed to the presenter that loads the
 * pages. Each loaded page is turned into list cells by convertData, which also passes the page's
 * carry-over date up to the host activity. After a refresh, the reported total goes back to the
 * presenter so load-more paging knows how many rows exist.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.FundHistoryIncomeItemBean;
import com.lormevio.fund.lib_dependence.bean.FundHistoryIncomePageResult;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundHistoryIncomeActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.BaseRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundHistoryIncomePresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

public class FundHistoryIncomeFragment extends BaseRVFragment<FundHistoryIncomePageResult> {
    private String fundCode;

    /**
     * The code is stored under the "fundCode" key, which onCreate reads back, so the fragment
     * should be made here rather than with the bare constructor.
     */
    public static Fragment newInstance(String fundCode)  {
        FundHistoryIncomeFragment fragment = new FundHistoryIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so a fragment built without newInstance fails
        // here.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
    }

    @Override
    public void onRefreshSuccess(FundHistoryIncomePageResult result) {
        super.onRefreshSuccess(result);
        // Only a refresh updates the total, so load-more pages reuse the count from the last
        // refresh.
        getPresenter().setTotalCount(result.getTotal());
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<FundHistoryIncomePageResult, PullToRefreshContract.View<FundHistoryIncomePageResult>> onCreatePresenter() {
        // Uses the fundCode field, so it depends on onCreate having already stored it.
        return new FundHistoryIncomePresenter(fundCode);
    }

    @Override
    public List<Cell> convertData(FundHistoryIncomePageResult data) {
        ((FundHistoryIncomeActivity) mActivity).setComputeWay(data.getCarryoverdate());
        return MultiCell.convert2(R.layout.cell_fund_history_income, data.getResult(), dataBinder);
    }

    /**
     * Fills each row from one item: the date goes through DateUtil.toDayDate, and both numbers go
     * through toNonNullString with a format resource, so a null value still gives text instead of
     * an exception.
     */
    DataBinder<FundHistoryIncomeItemBean> dataBinder = new DataBinder<FundHistoryIncomeItemBean>() {
        @Override
        public void bindData(IViewHolder holder, FundHistoryIncomeItemBean item) {
            holder.setText(R.id.tv_date, DateUtil.toDayDate(item.getDate()));
            holder.setText(R.id.tv_ten_thousand_income,
                    StringUtil.toNonNullString(mActivity, R.string.string_float_4,item.getDailyProfit()));
            holder.setText(R.id.tv_seven_day_year_income,
                    StringUtil.toNonNullString(mActivity, R.string.string_percent_4,item.getLatestWeeklyYield()));
        }
    };
}
