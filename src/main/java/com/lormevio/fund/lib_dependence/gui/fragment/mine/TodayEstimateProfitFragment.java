/*
 * Shows today's estimated profit: a header cell with the estimated total and a market-trend line,
 * then a titled list of holdings and an explanatory footer. A refresh from the presenter goes
 * through `convertData`, which adds the reusable header once, rebinds it with the new data, and
 * builds the holding cells only when holdings exist. Separately, stock-index polling starts in
 * `onStart` and after each successful refresh, and stops in `onPause` and `onStop`. Each poll
 * result rewrites only the header's trend text through `onLoadStockDataSuccess`, without
 * rebuilding the list. The toolbar menu and the footer link both open the estimate-rule web page.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.mine.TodayEstimateProfitBean;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.lib_dependence.gui.contract.mine.TodayEstimateProfitContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.mine.TodayEstimateProfitPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.AnimUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TodayEstimateProfitFragment extends
        AbstractRVFragment<TodayEstimateProfitContract.Data,
                TodayEstimateProfitContract.View,
                TodayEstimateProfitContract.Presenter>
        implements TodayEstimateProfitContract.View {

    /**
     * The arguments bundle is empty; it is attached so `getArguments()` is non-null.
     */
    public static TodayEstimateProfitFragment newInstance() {
        Bundle args = new Bundle();
        TodayEstimateProfitFragment fragment = new TodayEstimateProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected TodayEstimateProfitContract.Presenter onCreatePresenter() {
        return new TodayEstimateProfitPresenter();
    }

    /**
     * Filled in by the generated view binding when the view is bound, so it is usable from
     * `onViewCreated` on.
     */
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * One header cell per fragment, reused across refreshes. Its binder runs with whatever data
     * `convertData` last passed to `setStateSuccess`.
     */
    private StateCell<TodayEstimateProfitContract.Data> mHeadCell = StateCell.convert(R.layout.cell_today_estimate_profit_head,
            new StateCellDataBinder<TodayEstimateProfitContract.Data>() {
                @Override
                public void bindData(StateCell<TodayEstimateProfitContract.Data> cell, RVViewHolder viewHolder, @NonNull TodayEstimateProfitContract.Data specialData) {
                    // A null estimate shows the invalid-data placeholder; otherwise the value is
                    // formatted with the two-decimal string resource.
                    BigDecimal estimatePrift = specialData.getEstimateProfit();
                    viewHolder.setText(R.id.tv_today_estimate_profit, estimatePrift == null ? getString(R.string.invalid_data) :
                            StringUtil.format(mActivity, R.string.string_float_2, estimatePrift));

                    // `shRank` stays null when the data carries no index bean, which leads to the
                    // placeholder text below.
                    BigDecimal shRank = null;
                    ShSzStockIndexBean shSzStockIndexBean = specialData.getShSzStockIndexBean();
                    if (shSzStockIndexBean != null) {
                        shRank = shSzStockIndexBean.getShRank();
                    }
                    String tips;
                    if (shRank == null) {
                        tips = StringUtil.format(mActivity, R.string.today_big_market_trend_with_value
                                , getString(R.string.invalid_data));
                    } else {
                        String value = StringUtil.format(mActivity, R.string.string_percent_2, shRank);
                        // `compareTo` is used so the check ignores `BigDecimal` scale: 0 and 0.00
                        // both count as not positive. Only positive values get the plus prefix, so
                        // 1.25 becomes the formatted percent with "+" in front, while 0 or -0.5
                        // are shown exactly as formatted.
                        if (shRank.compareTo(new BigDecimal(0)) > 0) {
                            value = StringUtil.format(mActivity, R.string.format_prefix_plus, value);
                        }
                        tips = StringUtil.format(mActivity, R.string.today_big_market_trend_with_value, value);
                    }
                    viewHolder.setText(R.id.tv_today_big_market_trend, tips);

                    viewHolder.setOnClickListener(R.id.iv_refresh, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the icon's spin and requests a refresh. The spin is stopped
                            // again in `onRefreshComplete` or `onRefreshError`.
                            AnimUtil.startRefresh(viewHolder.getView(R.id.iv_refresh));
                            setRefreshing(true);
                        }
                    });

                    viewHolder.setOnClickListener(R.id.iv_today_big_market_trend_explain,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Shows a one-button explanation dialog for the market-trend
                                    // figure.
                                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                                    params.setContent(getResources().getString(R.string.market_increase_desc));
                                    params.setButtonText(getResources().getString(R.string.known));
                                    params.setButtonTextColorRes(R.color.brownGolden);
                                    showSimpleAlertDialog(params);
                                }
                            });
                }
            }, null);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_today_estimate_profit;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, `onCreateOptionsMenu` and `onOptionsItemSelected` are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        // The bound toolbar becomes the action bar, so the menu inflated below appears on it.
        mActivity.setSupportActionBar(mTitleBar);
        mTitleBar.setAppTitle(R.string.today_estimate_income);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));
        // Header support must be on before `convertData` adds `mHeadCell` as a header.
        getAdapter().setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_today_estimate, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The rule item opens the web page, but the result from super is still returned for every
        // item.
        if (R.id.menu_estimate_rule == item.getItemId()) {
            navigateToWebView(UrlUtil.getEstimateProfitRuleUrl());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshSuccess(TodayEstimateProfitContract.Data data) {
        super.onRefreshSuccess(data);
        // Polling is restarted after each successful refresh, in addition to the start in
        // `onStart`.
        getPresenter().startGetShStockIndex();
        showToast(R.string.data_has_been_updated);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().startGetShStockIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling is stopped in both `onPause` and `onStop`, so it stays off while the fragment is
        // paused or stopped.
        getPresenter().stopGetShStockIndex();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().stopGetShStockIndex();
    }

    @Override
    public List<Cell> convertData(TodayEstimateProfitContract.Data data) {
        // The header is added only while the adapter has none, so repeated refreshes do not stack
        // copies of `mHeadCell`.
        if (getAdapter().getHeaderItemCount() == 0) {
            getAdapter().addHeaderCell(mHeadCell);
        }
        // Called on every refresh so the header rebinds with the newest estimate and index data.
        mHeadCell.setStateSuccess(data);

        List<Cell> cellList = new ArrayList<>();
        List<TodayEstimateProfitBean> holdingOfFunds = data.getTodayEstimateProfitBeans();
        // For null or empty holdings the returned list is empty, and only the header remains
        // visible.
        if (!ListUtil.isEmpty(holdingOfFunds)) {
            // Static title row: the data is an empty string and the binder is null.
            cellList.add(MultiCell.convert(R.layout.cell_today_estimate_holding_title, "", null));
            cellList.addAll(MultiCell.convert2(R.layout.cell_today_estimate_holding_item,
                    holdingOfFunds,
                    new DataBinder<TodayEstimateProfitBean>() {
                        @Override
                        public void bindData(IViewHolder viewHolder, final TodayEstimateProfitBean data) {
                            viewHolder.setText(R.id.tv_fund_name, data.getProductname());
                            // Growth text for each holding's estimated profit, with "+" as the
                            // prefix argument and the two-decimal format.
                            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_profit),
                                    data.getEstimateProfit(),
                                    "+", R.string.string_float_2);
                            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A holding whose name equals the `youyubao` string and whose
                                    // fund code is empty goes to `navigateToYouyubao`. Every other
                                    // holding opens `FundHoldingActivity` with its fund code.
                                    if (getString(R.string.youyubao).equals(data.getProductname())
                                            && StringUtil.isEmpty(data.getFundcode())) {
                                        navigateToYouyubao(false);
                                    } else {
                                        startActivity(FundHoldingActivity.newIntent(mActivity, data.getFundcode()));
                                    }
                                }
                            });
                        }
                    }));
            cellList.add(MultiCell.convert(R.layout.cell_todat_estimate_profit_footer,
                    getString(R.string.today_estimate_profit_footer_explain), new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder viewHolder, String data) {
                            TextView tvExplain = (TextView) viewHolder.getView(R.id.tv_explain);
                            // Every link in the HTML explanation opens the rule page; the clicked
                            // link's param is ignored.
                            ViewUtil.setHtmlText(tvExplain, data, new URLSpanWrapper.OnClickListener() {
                                @Override
                                public void onClick(View v, String param) {
                                    navigateToWebView(UrlUtil.getEstimateProfitRuleUrl());
                                }
                            });
                        }
                    }));
        }
        return cellList;
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // Stops the refresh-icon spin started from the header once a refresh finishes.
        AnimUtil.stopRefresh();
    }

    @Override
    public boolean onRefreshError(Throwable e) {
        // The spin is stopped before delegating, and the base class's return value is passed
        // through unchanged.
        AnimUtil.stopRefresh();
        return super.onRefreshError(e);
    }

    @Override
    public void onLoadStockDataSuccess(ShSzStockIndexBean data) {
        // The view holder is null when the header is not currently bound, and then the result is
        // dropped. It is not stored, so a later rebind shows the index bean carried by the last
        // refresh data.
        RVViewHolder viewHolder = mHeadCell.getAttachedViewHolder();
        if (viewHolder != null && data != null) {
            BigDecimal shRank = data.getShRank();
            String tips;
            // Same formatting rule as the header binder: placeholder for null, and a plus prefix
            // only for values above zero.
            if (shRank == null) {
                tips = StringUtil.format(mActivity, R.string.today_big_market_trend_with_value
                        , getString(R.string.invalid_data));
            } else {
                String value = StringUtil.format(mActivity, R.string.string_percent_2, shRank);
                if (shRank.compareTo(new BigDecimal(0)) > 0) {
                    value = StringUtil.format(mActivity, R.string.format_prefix_plus, value);
                }
                tips = StringUtil.format(mActivity, R.string.today_big_market_trend_with_value, value);
            }
            viewHolder.setText(R.id.tv_today_big_market_trend, tips);
        }
    }
}
