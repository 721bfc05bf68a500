/*
 * Lists all fund themes in a three-column grid, each cell showing the theme name and its yield for
 * the selected period. The radio buttons change the presenter's period and reload. Clicking a
 * theme opens its detail screen with the same stage code. When a refresh fails the grid drops to
 * one column, and the next convertData restores three.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundThemeBean;
import com.lormevio.fund.trade.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundThemeContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundThemePresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.rv.ThemeGridSpaceDecoration;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundTotalThemeFragment extends AbstractRVFragment<List<FundThemeBean>,
        PullToRefreshContract.View<List<FundThemeBean>>, FundThemeContract.Presenter> {

    /**
     * Only the daily button is kept as a field, to check it on start; the other buttons act
     * through clicks alone.
     */
    @BindView(R.id.rb_daily) RadioButton mRbDaily;
    /**
     * Stage code passed to the detail screen; it always matches the period last given to the
     * presenter.
     */
    private String mProfitStage = "1D";

    /**
     * Kept so convertData and onRefreshError can change the column count.
     */
    private GridLayoutManager mLayoutManager;

    public static FundTotalThemeFragment newInstance() {

        Bundle args = new Bundle();

        FundTotalThemeFragment fragment = new FundTotalThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FundThemeContract.Presenter onCreatePresenter() {
        return new FundThemePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_theme;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Automatic refresh is off; onViewCreated sets the period and starts the load itself.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutManager = new GridLayoutManager(mActivity, 3);
        getRecyclerView().setLayoutManager(mLayoutManager);
        // The decoration gets the same span count as the grid and a 10dp gap converted to pixels.
        getRecyclerView().addItemDecoration(new ThemeGridSpaceDecoration.Builder()
                .setSpanCount(mLayoutManager.getSpanCount())
                .setSpace(DensityUtil.dp2px(mActivity, 10.0F))
                .build());
        // The period is set before setRefreshing(true) so the first request uses "1D".
        getPresenter().setProfitPeriod("1D");
        mProfitStage = "1D";
        setRefreshing(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        mRbDaily.setChecked(true);
    }

    @Override
    public List<Cell> convertData(List<FundThemeBean> fundThemeBeen) {
        // Puts back three columns, undoing the single column set by onRefreshError.
        mLayoutManager.setSpanCount(3);
        List<Cell> infos = new ArrayList<>();
        // One grid cell is created per theme, in list order.
        for (int i = 0; i < fundThemeBeen.size(); i++) {
            infos.add(MultiCell.convert(R.layout.item_fund_theme, fundThemeBeen.get(i), new DataBinder<FundThemeBean>() {
                @Override
                public void bindData(IViewHolder holder, final FundThemeBean data) {
                    holder.setText(R.id.tv_theme_name, data.getFundTheme());
                    BigDecimal yieldRate = data.getYieldRate();
                    ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_profit), yieldRate, "+", R.string.string_percent_2);
                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mProfitStage is read at click time, so the detail screen opens on
                            // the period selected now, not the one at bind time.
                            startActivity(FundThemeDetailActivity.newIntent(mActivity, data.getId(), mProfitStage));
                        }
                    });
                }
            }));
        }
        return infos;
    }

    @Override
    public boolean onRefreshError(Throwable error) {
        // Switches to one column and redraws the adapter before the base class handles the error
        // and supplies the result.
        mLayoutManager.setSpanCount(1);
        getAdapter().notifyDataSetChanged();
        return super.onRefreshError(error);
    }

    /**
     * Same stage codes as the detail screen: rb_one is "1W", rb_two is "1M", rb_three is "3M".
     * Unlike the detail screen, no period label is kept here.
     */
    @OnClick({R.id.rb_daily, R.id.rb_one, R.id.rb_two, R.id.rb_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_daily: {
                getPresenter().setProfitPeriod("1D");
                mProfitStage = "1D";
                break;
            }
            case R.id.rb_one: {
                getPresenter().setProfitPeriod("1W");
                mProfitStage = "1W";
                break;
            }
            case R.id.rb_two: {
                getPresenter().setProfitPeriod("1M");
                mProfitStage = "1M";
                break;
            }
            case R.id.rb_three: {
                getPresenter().setProfitPeriod("3M");
                mProfitStage = "3M";
                break;
            }
        }
        // Reloads with the period just given to the presenter; convertData then restores the grid.
        setRefreshing(true);
    }
}
