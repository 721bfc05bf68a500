/*
 * Lists the funds of one theme for one month period on top of the pull-to-refresh list base.
 * Automatic refresh is off. Loading starts when the hosting FundThemeActivity reports a theme
 * through its selected-theme listener, which sets the theme on the presenter and refreshes.
 * convertData turns each result into one row per fund and adds the month header when none exists;
 * an empty result shows the empty cell. Tapping a fund opens its detail screen for that fund code.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundsByThemeBean;
import com.lormevio.fund.trade.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundThemeActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundsByThemeContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundsByThemePresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundsByThemeFragment extends AbstractRVFragment<FundsByThemeBean, FundsByThemeContract.View, FundsByThemeContract.Presenter> implements FundsByThemeContract.View {
    private static final String MONTH_PARAM = "month_param";
    private static final String THEME_ID = "theme_id";
    /**
     * mMonthParam and mThemeId are marked for instance-state saving.
     */
    @InstanceState
    private String mMonthParam;
    @InstanceState
    private String mThemeId;

    public FundsByThemeFragment() {
    }

    /**
     * Takes the theme id first, then the month, the opposite order to
     * FundThemeFragment.newInstance.
     */
    public static FundsByThemeFragment newInstance(String themeId, String month) {
        Bundle args = new Bundle();
        args.putString(THEME_ID, themeId);
        args.putString(MONTH_PARAM, month);
        FundsByThemeFragment fragment = new FundsByThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    protected FundsByThemePresenter onCreatePresenter() {
        return new FundsByThemePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read on every create, not only on a fresh start.
        if (getArguments() != null) {
            mThemeId = getArguments().getString(THEME_ID);
            mMonthParam = getArguments().getString(MONTH_PARAM);
        }
        // With automatic refresh off, the list stays unloaded until the listener below calls
        // refresh.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdapter().setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // The month is fixed here; the theme id arrives later through the listener.
        getPresenter().setMonth(mMonthParam);

        ((FundThemeActivity) mActivity).addSelectedThemeListener(new FundThemeActivity.OnSelectedThemeListener() {
            @Override
            public void onSelectedTheme(String themeId) {
                if (StringUtil.isEmpty(themeId)) {
                    return;
                }
                getPresenter().setThemeId(themeId);
                getPresenter().refresh();
            }
        });
    }

    /**
     * Adds a header whose label follows the month: "1", "3" and "6" get their own strings. Any
     * other value leaves the layout's default text.
     */
    private void addHeadView() {
        getAdapter().addHeaderCell(MultiCell.convert(
                R.layout.cell_themes_fund_head, "", new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder viewHolder, String data) {
                        switch (mMonthParam) {
                            case "1":
                                viewHolder.setText(R.id.tv_month, R.string.recent_one_month);
                                break;
                            case "3":
                                viewHolder.setText(R.id.tv_month, R.string.recent_three_month);
                                break;
                            case "6":
                                viewHolder.setText(R.id.tv_month, R.string.recent_six_month);
                                break;
                            default:
                                break;
                        }
                    }
                }
        ));
    }

    @Override
    public List<Cell> convertData(FundsByThemeBean data) {
        // The header is added only when none exists. For example, on the first refresh the count
        // is 0 and the header is added, and later refreshes skip it.
        if (getAdapter().getHeaderItemCount() == 0) {
            addHeadView();
        }
        List<Cell> cells = new ArrayList<>();
        // Each fund in the result becomes one row.
        cells.addAll(MultiCell.convert2(R.layout.cell_funds_by_theme_item, data.getThemeFunds(),
                new DataBinder<FundsByThemeBean.ThemeFundsBean>() {
                    @Override
                    public void bindData(IViewHolder viewHolder, final FundsByThemeBean.ThemeFundsBean bean) {
                        viewHolder.setText(R.id.tv_fund_name, bean.getFundName())
                                .setText(R.id.tv_fund_code, bean.getFundCode());
                        ViewUtil.setFundGrowthText(viewHolder.<TextView>getView(R.id.tv_profit), bean.getYieldRate(), "+", R.string.string_percent_2);
                        viewHolder.setOnClickListener(R.id.ll_fund_theme_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen for the tapped fund's code.
                                startActivity(FundDetailActivity.newIntent(mActivity, bean.getFundCode()));
                            }
                        });
                    }
                }));
        return cells;
    }

    @Override
    public void onRefreshSuccess(FundsByThemeBean data) {
        super.onRefreshSuccess(data);
        // The base refresh handling runs first. An empty or missing fund list then shows the empty
        // cell.
        if (ListUtil.isEmpty(data.getThemeFunds())) {
            showEmptyCell();
        }
    }

    @Override
    public void onLoadHotThemesSuccess() {
        getAdapter().removeAll();
        getAdapter().removeHeaderCellAt(0);
        getAdapter().addDataAtLast(MultiCell.convert(R.layout.common_empty, "", null));
    }
}
