/*
 * Lists all fund themes in a three-column grid, each with its yield for the period chosen by four
 * radio buttons. Tapping a theme opens its detail screen with that same period code. The code is
 * pushed to the presenter and mirrored in mProfitStage, which each click listener reads at tap
 * time. Empty or failed results switch the grid to one column, and the next conversion restores
 * three columns.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundThemeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundThemePresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.rv.ThemeGridSpaceDecoration;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundTotalThemeFragment extends AbstractRVFragment<List<FundThemeBean>,
        PullToRefreshContract.View<List<FundThemeBean>>, FundThemeContract.Presenter>
{

    /**
     * Only the daily button is bound as a field; it is needed to check it at start. The other
     * three buttons reach onViewClicked through their clicks alone.
     */
    @BindView(R.id.rb_daily)
    RadioButton mRbDaily;

    /**
     * Period code passed on to the detail screen; it always matches the last value sent to the
     * presenter.
     */
    private String mProfitStage = "1D";

    private GridLayoutManager mLayoutManager;

    public static FundTotalThemeFragment newInstance()
    {
        Bundle args = new Bundle();
        FundTotalThemeFragment fragment = new FundTotalThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FundThemeContract.Presenter onCreatePresenter()
    {
        return new FundThemePresenter();
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_fund_theme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The item decoration is given the same span count, with 10 dp of spacing.
        mLayoutManager = new GridLayoutManager(mActivity, 3);
        getRecyclerView().setLayoutManager(mLayoutManager);
        getRecyclerView().addItemDecoration(new ThemeGridSpaceDecoration.Builder()
                .setSpanCount(mLayoutManager.getSpanCount())
                .setSpace(DensityUtil.dp2px(mActivity, 10.0F))
                .build());
        // The default period is set on the presenter before setRefreshing(true) starts the first
        // load; automatic refresh was turned off in onCreate.
        getPresenter().setProfitPeriod("1D");
        mProfitStage = "1D";
        setRefreshing(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // setChecked does not fire the click listener, so this marks "1D" without starting a
        // second refresh.
        mRbDaily.setChecked(true);
    }

    @Override
    public List<Cell> convertData(List<FundThemeBean> data)
    {
        // Restores three columns in case an earlier empty or failed load left the grid at one.
        mLayoutManager.setSpanCount(3);
        final List<Cell> cells = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            final FundThemeBean fundThemeBean = data.get(i);
            cells.add(MultiCell.convert(R.layout.item_fund_theme, fundThemeBean, new DataBinder<FundThemeBean>()
            {
                @Override
                public void bindData(IViewHolder holder, final FundThemeBean data) {
                    holder.setText(R.id.tv_theme_name, data.getFundTheme());
                    BigDecimal yieldRate = data.getYieldRate();
                    ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_profit), yieldRate, "+", R.string.string_percent_2);
                    holder.getView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // mProfitStage is read when the item is tapped, not when it is bound,
                            // so the detail screen opens with the period currently selected.
                            startActivity(FundThemeDetailActivity.newIntent(mActivity,
                                    data.getId(), mProfitStage));

                        }
                    });
                }
            }));
        }
        return cells;
    }

    @Override
    public void onRefreshSuccess(List<FundThemeBean> data)
    {
        super.onRefreshSuccess(data);
        // An empty result drops the grid to one column, and notifyDataSetChanged re-lays out the
        // items under the new span count.
        if (ListUtil.isEmpty(data)){
            mLayoutManager.setSpanCount(1);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean onRefreshError(Throwable error)
    {
        // The span count changes before the parent handles the error, and the parent's result is
        // returned unchanged.
        mLayoutManager.setSpanCount(1);
        getAdapter().notifyDataSetChanged();
        return super.onRefreshError(error);
    }

    /**
     * Unlike the detail screen, only the period code changes here. An unrecognized id still
     * refreshes with the previous period.
     */
    @OnClick({R.id.rb_daily, R.id.rb_one, R.id.rb_two, R.id.rb_three})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.rb_daily) {
            getPresenter().setProfitPeriod("1D");
            mProfitStage = "1D";
        }
        else if (id == R.id.rb_one) {
            getPresenter().setProfitPeriod("1W");
            mProfitStage = "1W";
        }
        else if (id == R.id.rb_two) {
            getPresenter().setProfitPeriod("1M");
            mProfitStage = "1M";
        }
        else if (id == R.id.rb_three) {
            getPresenter().setProfitPeriod("3M");
            mProfitStage = "3M";
        }
        setRefreshing(true);
    }
}
