/*
 * Shows today's estimated profit. A header cell holds the total estimate and the market trend
 * figure, followed by a title row, one row per holding and an explanatory footer. Each refresh
 * result goes through convertData, which attaches the header once and rebuilds the holding rows.
 * Separately, the presenter's stock index fetching starts in onStart and after every successful
 * refresh, and stops in onPause and onStop. Its results arrive in onLoadStockDataSuccess, which
 * rewrites only the header's trend text. A refresh icon in the header starts a spin animation,
 * which stops when the refresh completes or fails.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.mine.TodayEstimateProfitBean;
import com.lormevio.fund.trade.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.trade.gui.cell.state.StateCell;
import com.lormevio.fund.trade.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.trade.gui.contract.mine.TodayEstimateProfitContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.mine.TodayEstimateProfitPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.AnimUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.span.URLSpanWrapper;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TodayEstimateProfitFragment extends AbstractRVFragment<TodayEstimateProfitContract.Data,
        TodayEstimateProfitContract.View, TodayEstimateProfitContract.Presenter>
        implements TodayEstimateProfitContract.View {
    /**
     * Set by TodayEstimateProfitFragment_ViewBinding, which requires title_bar to exist in
     * fragment_today_estimate_profit.
     */
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    /**
     * A single header cell reused across refreshes. It is created without data, and convertData
     * supplies each new result through setStateSuccess.
     */
    private StateCell<TodayEstimateProfitContract.Data> mHeadCell = StateCell
            .convert(R.layout.cell_today_estimate_profit_head, new
                    StateCellDataBinder<TodayEstimateProfitContract.Data>() {

                @Override
                public void bindData(StateCell<TodayEstimateProfitContract.Data> stateCell,
                                     final RVViewHolder viewHolder, @NonNull final TodayEstimateProfitContract.Data data) {
                    BigDecimal estimateProfit = data.getEstimateProfit();
                    // A missing estimate shows the invalid_data text instead of a number.
                    viewHolder.setText(R.id.tv_today_estimate_profit, estimateProfit == null ?
                            getString(R.string.invalid_data) : StringUtil.format(mActivity,
                            R.string.string_float_2, estimateProfit));
                    String s = null;
                    ShSzStockIndexBean shSzStockIndexBean = data.getShSzStockIndexBean();
                    // Either a missing index bean or a missing rank falls back to the invalid_data
                    // text.
                    BigDecimal shRank = shSzStockIndexBean != null ? shSzStockIndexBean.getShRank() : null;
                    if (shRank == null) {
                        s = StringUtil.format(mActivity,
                                R.string.today_big_market_trend_with_value, getString(R.string.invalid_data));
                    } else {
                        String format = StringUtil.format(mActivity,
                                R.string.string_percent_2, shRank);
                        // BigDecimal.compareTo ignores scale, so 0 and 0.00 both count as zero and
                        // get no plus prefix. For example, 1.5 is formatted by string_percent_2
                        // and then wrapped by format_prefix_plus, while -0.8 goes only through
                        // string_percent_2.
                        if (shRank.compareTo(new BigDecimal(0)) > 0) {
                            //大于0增加前缀
                            format = StringUtil.format(mActivity,
                                    R.string.format_prefix_plus, format);
                        }
                        s = StringUtil.format(mActivity,
                                R.string.today_big_market_trend_with_value, format);
                    }
                    viewHolder.setText(R.id.tv_today_big_market_trend, s);

                    // Tapping the refresh icon spins it and puts the list into the refreshing
                    // state. The spin is stopped in onRefreshComplete or onRefreshError.
                    viewHolder.setOnClickListener(R.id.iv_refresh, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnimUtil.startRefresh(viewHolder.getView(R.id.iv_refresh));
                            setRefreshing(true);
                        }
                    });

                    // The explain icon opens a one-button dialog that shows the
                    // market_increase_desc text.
                    viewHolder.setOnClickListener(R.id.iv_today_big_market_trend_explain, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialogView.SimpleAlertParams builder = new AlertDialogView.SimpleAlertParams();
                            builder.setContent(getResources().getString(R.string.market_increase_desc));
                            builder.setButtonText(getResources().getString(R.string.known));
                            builder.setButtonTextColorRes(R.color.brownGolden);
                            showSimpleAlertDialog(builder);
                        }
                    });
                }
            }, null);

    public static TodayEstimateProfitFragment newInstance() {
        // The fragment is created with an empty arguments Bundle.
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

    @Override
    protected int getLayoutResId() {
        // The layout must contain title_bar, because the view binding looks it up as a required
        // view.
        return R.layout.fragment_today_estimate_profit;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needed for onCreateOptionsMenu to be called. The toolbar becomes the support action bar
        // just below, so the inflated menu shows on it.
        setHasOptionsMenu(true);

        mActivity.setSupportActionBar(mTitleBar);
        mTitleBar.setAppTitle(R.string.today_estimate_income);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));

        // Headers are enabled here so that the header cell added in convertData can be shown.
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
        // Opens the estimate rule page for the rule item. The base result is still returned for
        // every item, including this one.
        if (R.id.menu_estimate_rule == item.getItemId()) {
            navigateToWebView(UrlUtil.getEstimateProfitRuleUrl());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshSuccess(TodayEstimateProfitContract.Data todayEstimateProfitData) {
        super.onRefreshSuccess(todayEstimateProfitData);
        // Starts stock index fetching again after each successful refresh, so the trend figure is
        // requested alongside the new profit data.
        getPresenter().startGetShStockIndex();
        showToast(R.string.data_has_been_updated);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching starts each time the fragment becomes visible.
        getPresenter().startGetShStockIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing in this class restarts fetching on resume. It starts again only in onStart or
        // after a successful refresh.
        getPresenter().stopGetShStockIndex();
    }

    @Override
    public void onStop() {
        super.onStop();
        // In the normal lifecycle this runs right after the stop call in onPause, so the presenter
        // gets two stop calls in a row.
        getPresenter().stopGetShStockIndex();
    }

    @Override
    public List<Cell> convertData(TodayEstimateProfitContract.Data estimateData) {
        // The header is added only when none exists yet, so repeated refreshes reuse mHeadCell
        // instead of stacking extra headers. Its content is then replaced with the new data on
        // every call.
        if (getAdapter().getHeaderItemCount() == 0) {
            getAdapter().addHeaderCell(mHeadCell);
        }
        mHeadCell.setStateSuccess(estimateData);

        List<Cell> dataList = new ArrayList<>();
        List<TodayEstimateProfitBean> todayEstimateProfitBeanList = estimateData
                .getTodayEstimateProfitBeans();
        // With no holdings the returned list is empty and only the header shows. Otherwise the
        // list is a title, one row per holding and a footer, so three holdings give five cells.
        if (!ListUtil.isEmpty(todayEstimateProfitBeanList)) {
            // The title row is static: its data is an empty string and it has no binder.
            dataList.add(MultiCell.convert(R.layout.cell_today_estimate_holding_title, "", null));
            dataList.addAll(MultiCell.convert2(R.layout.cell_today_estimate_holding_item,
                    todayEstimateProfitBeanList, new DataBinder<TodayEstimateProfitBean>() {
                        @Override
                        public void bindData(IViewHolder viewHolder, final TodayEstimateProfitBean data) {
                            viewHolder.setText(R.id.tv_fund_name, data.getProductname());

                            ViewUtil.setFundGrowthText(viewHolder.<TextView>getView(R.id.tv_profit),
                                    data.getEstimateProfit(), "+", R.string.string_float_2);

                            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A row whose name equals the youyubao string and that has no
                                    // fund code opens the youyubao page. Every other row opens the
                                    // holding screen for its fund code, including a youyubao-named
                                    // row that does have a fund code.
                                    if (getString(R.string.youyubao).equals(data.getProductname()) && StringUtil.isEmpty(data.getFundcode())) {
                                        navigateToYouyubao(false);
                                    } else {
                                        startActivity(FundHoldingActivity.newIntent(mActivity,
                                                data.getFundcode()));
                                    }
                                }
                            });
                        }
                    }));
            // The footer shows the explain text as HTML. Any link in it, whatever its url, opens
            // the estimate rule page.
            dataList.add(MultiCell.convert(R.layout.cell_todat_estimate_profit_footer,
                    getString(R.string.today_estimate_profit_footer_explain), new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder viewHolder, String data) {
                            ViewUtil.setHtmlText(viewHolder.<TextView>getView(R.id.tv_explain),
                                    data, new URLSpanWrapper.OnClickListener() {
                                        @Override
                                        public void onClick(View v, String url) {
                                            navigateToWebView(UrlUtil.getEstimateProfitRuleUrl());
                                        }
                                    });
                        }
                    }));
        }
        return dataList;
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // Stops the header icon spin that the refresh click listener started.
        AnimUtil.stopRefresh();
    }

    @Override
    public boolean onRefreshError(Throwable e) {
        // The spin is stopped before the base error handling runs, and the base method's return
        // value is passed through.
        AnimUtil.stopRefresh();
        return super.onRefreshError(e);
    }

    @Override
    public void onLoadStockDataSuccess(ShSzStockIndexBean shSzStockIndexBean) {
        // Updates the header's visible text in place instead of rebuilding cells. The update is
        // dropped when the header has no attached view holder or the bean is null. The data held
        // by mHeadCell is not changed, so a later rebind shows the trend from the last refresh
        // result.
        RVViewHolder viewHolder = mHeadCell.getAttachedViewHolder();
        if (viewHolder != null && shSzStockIndexBean != null) {
            String s = null;
            // Uses the same formatting as the header binder: a null rank shows invalid_data, and
            // positive ranks get the plus prefix.
            BigDecimal shRank = shSzStockIndexBean.getShRank();
            if (shRank == null) {
                s = StringUtil.format(mActivity,
                        R.string.today_big_market_trend_with_value, getString(R.string.invalid_data));
            } else {
                String format = StringUtil.format(mActivity,
                        R.string.string_percent_2, shRank);
                if (shRank.compareTo(new BigDecimal(0)) > 0) {
                    //大于0增加前缀
                    format = StringUtil.format(mActivity,
                            R.string.format_prefix_plus, format);
                }
                s = StringUtil.format(mActivity,
                        R.string.today_big_market_trend_with_value, format);
            }
            viewHolder.setText(R.id.tv_today_big_market_trend, s);
        }
    }

}
