/*
 * Shows a fund's history of daily income as a paged, load-more list. The fund code travels in the
 * arguments bundle built by newInstance, is read back in onCreate and given to the presenter when
 * it is made. After each refresh the page total is handed to the presenter, and convertData turns
 * every page into cells while also pushing the page's carry-over date up to the hosting activity.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.FundHistoryIncomeItemBean;
import com.lormevio.fund.trade.bean.FundHistoryIncomePageResult;
import com.lormevio.fund.trade.gui.activity.fund.FundHistoryIncomeActivity;
import com.lormevio.fund.trade.gui.presenter.BaseRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundHistoryIncomePresenter;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

public class FundHistoryIncomeFragment extends BaseRVFragment<FundHistoryIncomePageResult> {
    private String fundCode;

    /**
     * The "fundCode" key must match the one read in onCreate; the framework keeps arguments when
     * it recreates the fragment.
     */
    public static Fragment newInstance(String fundCode) {
        FundHistoryIncomeFragment fragment = new FundHistoryIncomeFragment();
        Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
    }

    @Override
    public void onRefreshSuccess(FundHistoryIncomePageResult pageResult) {
        super.onRefreshSuccess(pageResult);
        // Hands the page total to the presenter after the base class has handled the refreshed
        // page.
        getPresenter().setTotalCount(pageResult.getTotal());
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<FundHistoryIncomePageResult, PullToRefreshContract.View<FundHistoryIncomePageResult>>
    onCreatePresenter() {
        return new FundHistoryIncomePresenter(fundCode);
    }

    /**
     * Casts mActivity, so the fragment must live in FundHistoryIncomeActivity; the carry-over date
     * is set again on every converted page, so the activity keeps the latest page's value.
     */
    @Override
    public List<Cell> convertData(FundHistoryIncomePageResult results) {
        ((FundHistoryIncomeActivity) mActivity).setComputeWay(results.getCarryoverdate());
        return MultiCell.convert2(R.layout.cell_fund_history_income, results.getResult(), dataBinder);
    }

    DataBinder<FundHistoryIncomeItemBean> dataBinder = new DataBinder<FundHistoryIncomeItemBean>() {
        @Override
        public void bindData(IViewHolder holder, FundHistoryIncomeItemBean data) {
            // The date is reformatted by DateUtil, unlike the net worth list, which shows its date
            // string as received.
            holder.setText(R.id.tv_date, DateUtil.toDayDate(data.getDate()));
            holder.setText(R.id.tv_ten_thousand_income, StringUtil.toNonNullString(mActivity, R.string.string_float_4, data.getDailyProfit()));
            holder.setText(R.id.tv_seven_day_year_income, StringUtil.toNonNullString(mActivity, R.string.string_percent_4, data
                    .getLatestWeeklyYield()));
        }
    };
}
