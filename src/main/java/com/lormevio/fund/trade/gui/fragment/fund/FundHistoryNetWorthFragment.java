/*
 * Shows a fund's historical net worth as a paged, load-more list with dividers. The fund code
 * comes from the arguments on a fresh start, is marked @InstanceState, and the presenter is built
 * around it. Each refresh hands the page total to the presenter, and each item becomes a cell
 * showing its date, unit and accumulated net worth, and its daily growth as a percentage.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.HistoryNetWorthItemBean;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.gui.presenter.BaseRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundHistoryNetWorthPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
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
        Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when there is no saved state; on recreation the field is left to
        // the @InstanceState handling, and with no arguments at all it stays null.
        if (savedInstanceState == null && getArguments() != null){
            fundCode = getArguments().getString("fundCode");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public void onRefreshSuccess(PageResult<HistoryNetWorthItemBean> pageResult) {
        super.onRefreshSuccess(pageResult);
        // Hands the page total to the presenter after the base class has handled the refreshed
        // page.
        getPresenter().setTotalCount(pageResult.getTotal());
    }

    @Override
    public List<Cell> convertData(PageResult<HistoryNetWorthItemBean> results) {
        return MultiCell.convert2(R.layout.cell_fund_history_net_worth, results.getResult(), dataBinder);
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<HistoryNetWorthItemBean>, PullToRefreshContract.View<PageResult<HistoryNetWorthItemBean>>>
    onCreatePresenter() {
        return new FundHistoryNetWorthPresenter(fundCode);
    }

    DataBinder<HistoryNetWorthItemBean> dataBinder = new DataBinder<HistoryNetWorthItemBean>() {
        @Override
        public void bindData(IViewHolder holder, HistoryNetWorthItemBean data) {
            // The date string is shown as received, with no reformatting.
            holder.setText(R.id.tv_date, data.getDate());
            holder.setText(R.id.tv_unit_net_worth,
                    StringUtil.format(mActivity, R.string.string_float_4, data.getUnitnv()));
            holder.setText(R.id.tv_total_net_worth,
                    StringUtil.format(mActivity, R.string.string_float_4, data.getAccumulatedunitnv()));
            // The growth rate is scaled by 100 before the percent format, e.g. 0.0123 times 100
            // gives 1.2300, which is then shown through string_percent_2.
            BigDecimal nvDailyGrowthRate = data.getNvDailyGrowthRate();
            // Stays null when the rate is missing, so setFundGrowthText receives null rather than
            // a zero.
            BigDecimal mul = null;
            if (nvDailyGrowthRate != null){
                mul = nvDailyGrowthRate.multiply(new BigDecimal(100));
            }
            // Passes the "+" prefix and the percent format resource along with the scaled value;
            // how a null or negative value is shown is left to ViewUtil.
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_daily_growth), mul, "+", R.string
                    .string_percent_2);
        }
    };
}
