package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.bean.BigEventItemBean;
import com.lormevio.fund.lib_dependence.bean.FundBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;
import com.lormevio.fund.lib_dependence.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.common.ClickablePhotoBean;
import com.lormevio.fund.lib_dependence.bean.common.ModuleTitleBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.HoldingBondBean;
import com.lormevio.fund.lib_dependence.bean.fund.HoldingStockAndBondBean;
import com.lormevio.fund.lib_dependence.bean.fund.NewFundInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitPotentialBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRateItem;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRule;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRateItem;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRule;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeThemesBean;
import com.lormevio.fund.lib_dependence.bean.fund.RingChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeRule;
import com.lormevio.fund.lib_dependence.event.AddDeleteFundSearchPageEvent;
import com.lormevio.fund.lib_dependence.event.AddDeleteSelfChooseEvent;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundHistoryIncomeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundHistoryNetWorthActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundNoticeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.company.FundCompanyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.compare.FundCompareResultActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.adapter.TabAdapter;
import com.lormevio.fund.lib_dependence.gui.cell.NetWorthFundLineChartCell;
import com.lormevio.fund.lib_dependence.gui.cell.YearIncomeFundLineCharCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.RxRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.SimpleStateCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.VisibilityStateCellDataBinder;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundDetailContract;
import com.lormevio.fund.lib_dependence.gui.dialog.FundIncomeCalculatorDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.FundPeriodIncomeDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.OverRiskDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ProductFeaturesDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundDetailPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.DialogUtil;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.MathUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.utils.RVUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;
import com.zq.widget.ringchart.RingChartView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FundDetailFragment
        extends AbstractRVFragment<FundDetailContract.Data, FundDetailContract.View, FundDetailContract.Presenter>
        implements FundDetailContract.View {
    private static final int FUND_BIG_EVENT_COLLAPSE_NUM = 4;

    /**
     * Packs the fund code and the two start-up flags into the fragment arguments under the keys
     * that onCreate reads back. The keys must match on both sides, and creating the fragment any
     * other way leaves getArguments() null, so onCreate would fail on its first read.
     */
    public static FundDetailFragment newInstance(String fundCode, boolean toBigEvents, boolean toEstimateNetWorth) {
        FundDetailFragment fragment = new FundDetailFragment();
        Bundle data = new Bundle();
        data.putString("fundCode", fundCode);
        data.putBoolean("toBigEvents", toBigEvents);
        data.putBoolean("toEstimateNetWorth", toEstimateNetWorth);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * The fixed tab strip shown at the top of the screen. Its current item is the selected tab for
     * the whole screen: convertData reads it to pick the initial tab, and the in-list indicator
     * cell copies it on every bind.
     */
    @BindView(R.id.m_indicator_view)
    FixedIndicatorView mIndicatorView;
    /**
     * Wrapper of the fixed tab strip; StickyIndicatorScrollListener shows it only once the list
     * has scrolled to or past the in-list indicator cell, so the tabs stay reachable at the top.
     */
    @BindView(R.id.view_indicator)
    View mViewIndicator;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    /**
     * Watchlist toggle. Its selected state stands for "already in the watchlist": updateTradeState
     * and the add/delete callbacks set it, and onViewClicked reads it to choose between adding and
     * deleting.
     */
    @BindView(R.id.tv_add_self_choose)
    TextView mTvAddSelfChoose;

    @BindView(R.id.ll_functions)
    LinearLayout llFunctions;

    /**
     * Holds the buy and regular-invest buttons; updateTradeState shows it only for funds open for
     * consignment that are not coin-purse funds, and sets its middle divider when both buttons are
     * usable.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.bt_not_sale)
    TextView btNotSale;

    @BindView(R.id.bt_wallet_recharge)
    TextView btWalletRecharge;

    @BindView(R.id.tv_bug_in)
    TextView tvBugIn;

    @BindView(R.id.tv_regular_invest)
    TextView tvRegularInvest;

    /**
     * Both chart cells are created once and reused across refreshes; convertData resets them and
     * reattaches their request listener before adding them, and chart results are pushed into them
     * by the presenter callbacks.
     */
    private NetWorthFundLineChartCell lineChartCell = new NetWorthFundLineChartCell();
    private YearIncomeFundLineCharCell yearIncomeLineChartCell = new YearIncomeFundLineCharCell();

    private String fundCode;

    /**
     * Per-tab cache of built cell lists, keyed by tab index. It is cleared at the start of every
     * successful refresh, so within one refresh switching back to a tab reuses the same cell
     * objects and their loaded state instead of building and resetting them again. A null list can
     * be stored, but SparseArray.get returns null for it, so such a tab is rebuilt on the next
     * lookup.
     */
    private SparseArray<List<Cell>> indicatorCells = new SparseArray<>();
    /**
     * Kept so that a later show or hide request can dismiss the dialog that is currently up.
     */
    private OverRiskDialog overRiskNoLoginDialog;
    /**
     * Set by convertData for templates 0 and 1. Click handlers, rule labels and statistics test
     * which of these two is non-null to tell a net-worth fund from an income-yield fund.
     */
    private NetWorthFundRecentlyInfo netWorthRecentlyInfo;
    private YearIncomeFundRecentlyInfo yearIncomeRecentlyInfo;
    /**
     * Copied from the refreshed data in onRefreshSuccess before the base class runs;
     * makeTradeCells reads it and builds nothing while it is null.
     */
    private BusinessAvailableBean businessAvailable;
    /**
     * Set by convertData for template 2; the fund-manager link uses it to pick its statistics
     * event when neither of the other two infos is set.
     */
    private NewFundInfoBean newFundInfoBean;

    /**
     * Turns the net-worth chart cell's tab and period keys into the codes the presenter expects.
     * The chart keys map income to "0", net_worth to "1" and daily_increase to "2", and
     * getNetWorthTabByChartType maps the codes back when results arrive, so both tables must
     * change together.
     */
    private NetWorthFundLineChartCell.OnDataRequestListener onDataRequestListener = new NetWorthFundLineChartCell
            .OnDataRequestListener() {
        @Override
        public void onRequestData(String chartType, String dateType) {
            // Example: a request for ("net_worth", "threeMonths") ends as
            // loadNetWorthLineChartData(fundCode, "1", "threeMonths").
            String _type = "income".equals(chartType) ? "0" :
                    "net_worth".equals(chartType) ? "1" :
                            "daily_increase".equals(chartType) ? "2" : null;
            // The estimated net worth tab has no type code and its own loader, so it returns here;
            // any other unknown chart key falls through and is requested with a null type.
            if (_type == null) {
                if ("estimate_net_worth".equals(chartType)) {
                    getPresenter().loadEstimateNetWorthChartData();
                    return;
                }
            }
            // Passes the date key through only when it is one of the four supported periods;
            // anything else becomes null before it reaches the presenter.
            String _fundPlot = "oneMonths".equals(dateType) ? "oneMonths" :
                    "threeMonths".equals(dateType) ? "threeMonths" :
                            "sixMonths".equals(dateType) ? "sixMonths" :
                                    "oneYears".equals(dateType) ? "oneYears" : null;
            getPresenter().loadNetWorthLineChartData(fundCode, _type, _fundPlot);
        }

        @Override
        public void openHistoryNetWorthActivity() {
            startActivity(FundHistoryNetWorthActivity.newIntent(mActivity, fundCode));
            // Logged after the history screen is started, for the history link inside the chart
            // cell.
            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_net_worth_chart_tab_history_net_worth");
        }

        @Override
        public void showEstimateNetWorthExplainDialog() {
            // The fragment is passed so the helper can host the explanation dialog on it.
            DialogUtil.showEstimateNetWorthExplainDialog(mActivity, FundDetailFragment.this);
        }
    };

    /**
     * Same job for the income-yield chart: seven_day_year_income maps to "0" and
     * ten_thousand_income to "1", the reverse of getYearIncomeTabByChartType. Unknown keys go to
     * the presenter as null.
     */
    private YearIncomeFundLineCharCell.OnDataRequestListener onIncomeDataRequestListener = new
            YearIncomeFundLineCharCell.OnDataRequestListener() {
                @Override
                public void onRequestData(String chartType, String dateType) {
                    String _type = "seven_day_year_income".equals(chartType) ? "0" :
                            "ten_thousand_income".equals(chartType) ? "1" : null;
                    // Same four-period whitelist as the net-worth listener; an unsupported period
                    // becomes null.
                    String _fundPlot = "oneMonths".equals(dateType) ? "oneMonths" :
                            "threeMonths".equals(dateType) ? "threeMonths" :
                                    "sixMonths".equals(dateType) ? "sixMonths" :
                                            "oneYears".equals(dateType) ? "oneYears" : null;
                    getPresenter().loadYearIncomeLineChartData(fundCode, _type, _fundPlot);
                }

                @Override
                public void openHistoryIncomeActivity() {
                    startActivity(FundHistoryIncomeActivity.newIntent(mActivity, fundCode));
                }
            };

    /**
     * Dividend and split history in the net-worth archives tab. It loads its list through the
     * presenter's loadBonusSend and counts as empty both when the base check says so and when the
     * list has no rows.
     */
    StateCell<List<DividendAndSplitBean>> bonusSendCell = SimpleStateCell.convert(R.layout.cell_bonus_send, new
            StateCellDataBinder<List<DividendAndSplitBean>>() {
        @Override
        public boolean isEmpty(List<DividendAndSplitBean> data) {
            return super.isEmpty(data) || ListUtil.isEmpty(data);
        }

        @Override
        public void bindData(StateCell<List<DividendAndSplitBean>> cell, RVViewHolder viewHolder, @NonNull List<DividendAndSplitBean> data) {
            LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
            // Inflates one item_bonus_send row per record into the cell's container.
            ViewUtil.smartFillViewGroup(llContainer, data, R.layout.item_bonus_send, new ViewUtil
                    .SmartDataBinder<DividendAndSplitBean>() {

                @Override
                public void onBindData(IViewHolder holder, @NonNull List<DividendAndSplitBean> data, int position,
                                       @NonNull DividendAndSplitBean itemData) {
                    Context context = holder.getView().getContext();

                    String type = itemData.getType();
                    // The record type picks the row format: "0" shows the execute date and the
                    // pre-tax amount per share, "1" shows the actual split day and the split
                    // ratio, each value with four decimals and orange. Any other type value binds
                    // nothing into the row.
                    if ("0".equals(type)) {
                        holder.setText(R.id.tv_date, DateUtil.toDayDate(itemData.getExecutedate()));
                        ViewUtil.setHtmlText(holder.getView(R.id.tv_content), StringUtil.format(context, R.string
                                        .every_share_send_money, StringUtil.format(context, R.string.string_orange,
                                StringUtil
                                        .toNonNullString
                                                (context,
                                                        R.string.string_float_4, itemData
                                                                .getDividendratiobeforetax()))));
                    } else if ("1".equals(type)) {
                        holder.setText(R.id.tv_date, DateUtil.toDayDate(itemData.getActualsplitday()));
                        ViewUtil.setHtmlText(holder.getView(R.id.tv_content), StringUtil.format(context, R.string
                                        .every_fund_share_change_to, StringUtil.format(context, R.string.string_orange,
                                StringUtil
                                        .toNonNullString(context,
                                                R.string
                                                        .string_float_4,
                                                itemData
                                                        .getSplitratio(
                                                        )))));
                    }
                }
            });
        }
    }, new RxRequestDataListener<List<DividendAndSplitBean>>() {
        @Override
        public Observable<List<DividendAndSplitBean>> getSource() {
            return getPresenter().loadBonusSend();
        }
    });

    /**
     * Header of the net-worth fund page: latest unit value and its daily change, period returns,
     * risk and type tags and the rating, plus click targets that open the history, period-income
     * and fund-type screens.
     */
    DataBinder<NetWorthFundRecentlyInfo> netWorthFundRecentlyInfoDataBinder = new DataBinder<NetWorthFundRecentlyInfo>() {
        @Override
        public void bindData(IViewHolder holder, final NetWorthFundRecentlyInfo data) {
            final Context context = holder.getView().getContext();
            holder.setText(R.id.tv_recently_net_worth, StringUtil.format(context, R.string.recently_net_worth, data
                    .getEnddate()));
            holder.setText(R.id.tv_latest_net_worth, StringUtil.format(context, R.string.string_float_4, data
                    .getUnitNV()));
            // The colour of the unit value follows the sign of the daily growth, not of the unit
            // value itself.
            int textColorResId = ResourceUtil.getFundGrowthTextColorRes(data.getDailygrowth());
            holder.setTextColorRes(R.id.tv_latest_net_worth, textColorResId);
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_net_worth_growth), data.getDailygrowth(), "+");
            // The daily growth rate comes as a fraction and is multiplied by 100 before the
            // two-decimal percent format, while the period returns below are formatted without
            // scaling.
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_net_worth_growth_percent), MathUtil
                    .safeMultiply100(data.getnVDailyGrowthRate()), "", R.string.string_percent_2);

            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_growth), data.getRrinsinglemonth(),
                    "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_three_month_growth), data.getrRInThreeMonth()
                    , "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_six_month_growth), data.getrRInSixMonth(), "",
                    R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_year_growth), data.getrRInSingleYear(),
                    "", R.string.string_percent_2);

            // The risk and fund-type tags hide themselves when their text is empty, so a missing
            // field leaves no blank chip.
            holder.setText(R.id.tv_risk_level, data.getRisk());
            holder.setVisibility(R.id.tv_risk_level, TextUtils.isEmpty(data.getRisk()) ? View.GONE : View.VISIBLE);
            holder.setText(R.id.tv_fund_type, data.getFundtype());
            holder.setVisibility(R.id.tv_fund_type, TextUtils.isEmpty(data.getFundtype()) ? View.GONE : View.VISIBLE);
            // A rating of 99 is treated as no rating: the rating bar is hidden and tv_flag is
            // shown in its place. The bar still receives the value even while it is hidden.
            int rating = data.getCgsrating();
            boolean hasRating = rating != 99;
            holder.setVisibility(R.id.rb_silver_level, hasRating ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.tv_flag, hasRating ? View.GONE : View.VISIBLE);
            ViewUtil.setFundRatingBar(holder.getView(R.id.rb_silver_level), rating);

            // The latest-value block opens the net-worth history for the same fund code the
            // fragment was created with.
            holder.setOnClickListener(R.id.rl_latest_net_worth, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundHistoryNetWorthActivity.newIntent(v.getContext(), fundCode));
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_latest_net_worth");
                }
            });

            // Both period-income blocks open the same dialog and log the same event, so either
            // half of the layout works as the tap target.
            holder.setOnClickListener(R.id.ll_latest_income2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FundPeriodIncomeDialog.newInstance(fundCode).show(getChildFragmentManager());
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_period_income");
                }
            });

            holder.setOnClickListener(R.id.ll_latest_income1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FundPeriodIncomeDialog.newInstance(fundCode).show(getChildFragmentManager());
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_period_income");
                }
            });

            holder.setOnClickListener(R.id.tv_fund_type, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type dialog gets the fund type value field, not the display text shown
                    // in the tag.
                    DialogUtil.showFundTypeDialog(v.getContext(), data.getFundtypevalue(), FundDetailFragment.this);
                }
            });
        }
    };

    /**
     * Basic fund facts in the archives tab of every template: code, start date, scale with its
     * reference date, manager, company and benchmark. The data comes from loadBaseInfo, which
     * runFeeCell also calls on its own.
     */
    StateCell<FundBaseInfoBean> baseInfoCell = SimpleStateCell.convert(R.layout.cell_fund_survey, new
            StateCellDataBinder<FundBaseInfoBean>() {
                @Override
                public void bindData(StateCell<FundBaseInfoBean> cell, RVViewHolder viewHolder, @NonNull
                        FundBaseInfoBean data) {
                    Context context = viewHolder.getView().getContext();
                    viewHolder.setText(R.id.tv_fund_code, data.getFundCode());
                    viewHolder.setText(R.id.tv_fund_establish_time, DateUtil.toDayDate(data.getEstablishmentDate()));
                    // Scale is shown with two decimals together with the date it refers to, both
                    // inside one formatted string.
                    viewHolder.setText(R.id.tv_fund_scale, StringUtil.format(context, R.string.fund_scale_info, StringUtil
                            .toNonNullString(context, R.string.string_float_2, data.getFoundedSize()), StringUtil
                            .toNonNullString(context, data.getEndDate())));
                    // The manager text is HTML with links. A tap on a link hands the URL to
                    // ProtocolHandler with an action handler built on the presenter, then logs an
                    // event chosen by fund kind, checking net-worth info first, then income-yield
                    // info, then new-fund info.
                    ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_fund_manager), StringUtil
                            .toNonNullString(context, data
                                    .getFundManager()), new URLSpanWrapper.OnClickListener() {
                        @Override
                        public void onClick(View v, String url) {
                            ProtocolHandler.handProtocol(url, context, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                            if (netWorthRecentlyInfo != null) {
                                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_fund_manager");
                            } else if (yearIncomeRecentlyInfo != null) {
                                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_currency_fund_manager");
                            } else if (newFundInfoBean != null) {
                                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_new_archives_fund_manager");
                            }
                        }
                    });
                    viewHolder.setText(R.id.tv_fund_company, StringUtil.toNonNullString(context, data.getCompanyName()));

                    viewHolder.setText(R.id.tv_fund_grade_compare_standard, StringUtil.toNonNullString(context, data
                            .getPerformanceBenchMark()));
                }
            }, new RxRequestDataListener<FundBaseInfoBean>() {
        @Override
        public Observable<FundBaseInfoBean> getSource() {
            return getPresenter().loadBaseInfo();
        }
    });

    /**
     * Section title from a string resource id; the function button on the right is always hidden.
     */
    DataBinder<Integer> subTitleDataBinder = new DataBinder<Integer>() {
        @Override
        public void bindData(IViewHolder holder, Integer data) {
            holder.setText(R.id.tv_title, data);
            holder.setVisibility(R.id.bt_function, View.GONE);
        }
    };

    /**
     * Section title that prefers literal text over the resource id and shows the function button
     * only when there is subtitle text. The distribution title cells use it so a date can appear
     * beside the title.
     */
    DataBinder<ModuleTitleBean> subTitleDataBinder2 = new DataBinder<ModuleTitleBean>() {
        @Override
        public void bindData(IViewHolder holder, ModuleTitleBean data) {
            if (!TextUtils.isEmpty(data.getTitleText())) {
                holder.setText(R.id.tv_title, data.getTitleText());
            } else {
                holder.setText(R.id.tv_title, data.getTitleRes());
            }
            holder.setVisibility(R.id.bt_function, TextUtils.isEmpty(data.getSubTitleText()) ? View.GONE : View
                    .VISIBLE);
            holder.setText(R.id.bt_function, data.getSubTitleText());
        }
    };

    /**
     * The ModuleTitleBean is created once with the fragment and then changed by
     * assetDistributionCell when data arrives, so this title cell and its content cell must stay
     * in the same list.
     */
    private MultiCell<ModuleTitleBean> assetsDistributionTitleCell = MultiCell.convert(R.layout
            .common_fund_detail_module_subtitle, new ModuleTitleBean(R.string.fund_asset_distribution, null),
            subTitleDataBinder2);
    /**
     * Asset distribution ring chart with a legend, loaded from loadAssetDistributionData for the
     * fund code. It counts as empty when the bean or its item list is missing or the list has no
     * entries.
     */
    private StateCell<RingChartBean> assetDistributionCell = SimpleStateCell.convert(R.layout
            .cell_asset_distribution, new StateCellDataBinder<RingChartBean>() {
        @Override
        public void bindData(StateCell<RingChartBean> cell, RVViewHolder viewHolder, @NonNull RingChartBean data) {
            Context context = viewHolder.getView().getContext();

            // The date lives in a separate title cell, so after setting it on that cell's bean the
            // title cell is rebound to show it; if the bean is missing only the rebind happens.
            ModuleTitleBean titleBean = assetsDistributionTitleCell.getData();
            if (titleBean != null) {
                titleBean.setSubTitleText(DateUtil.toDayDate(data.getDate()));
            }
            assetsDistributionTitleCell.rebindData();

            RingChartView mRingChartView = viewHolder.getView(R.id.m_ring_chart_view);
            LinearLayout llContainer = viewHolder.getView(R.id.ll_asset_distribution_container);
            viewHolder.setText(R.id.tv_title, data.getTitleResId());
            viewHolder.setText(R.id.tv_date, DateUtil.convert2(data.getDate()));
            // The ring chart and the legend rows come from the same bean, so each legend row
            // matches one arc in order.
            mRingChartView.setArcItemList(ChartViewUtil.makeArcItemList(context, data));
            ViewUtil.smartFillViewGroup(llContainer, data.getItems(), R.layout.item_asset_distribution, new ViewUtil
                    .SmartDataBinder<RingChartBean.RingChartItemBean>() {

                @Override
                public void onBindData(IViewHolder holder, @NonNull List<RingChartBean.RingChartItemBean> dataList,
                                       int position, @NonNull RingChartBean.RingChartItemBean itemData) {

                    Context context = holder.getView().getContext();
                    // Eight legend icons exist; the position is clamped to the last one, so item 8
                    // and every later item share label_industry_8. Example: position 10 gives
                    // min(7, 10) = 7.
                    int[] icons = new int[]{R.drawable.label_industry_1, R.drawable.label_industry_2, R.drawable
                            .label_industry_3, R.drawable.label_industry_4, R.drawable.label_industry_5, R.drawable
                            .label_industry_6, R.drawable.label_industry_7, R.drawable.label_industry_8};
                    int index = Math.min(icons.length - 1, position);
                    int resId = icons[index];
                    // The share of each item comes as a fraction and is multiplied by 100 before
                    // being placed, with the icon id and the description, into the ring_chart_desc
                    // string.
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_content), StringUtil.format(context, R
                            .string.ring_chart_desc, resId, itemData.getDesc(), MathUtil.safeMultiply100(itemData
                            .getPercent())));
                }
            });
        }

        @Override
        public boolean isEmpty(RingChartBean data) {
            return data == null || data.getItems() == null || data.getItems().isEmpty();
        }
    }, new RxRequestDataListener<RingChartBean>() {
        @Override
        public Observable<RingChartBean> getSource() {
            return getPresenter().loadAssetDistributionData(fundCode);
        }
    });

    /**
     * Industry distribution mirrors the asset distribution pair, with its own title bean and
     * loader, so a change to one binder usually has to be made in the other too.
     */
    private MultiCell<ModuleTitleBean> industryDistributionTitleCell = MultiCell.convert(R.layout
            .common_fund_detail_module_subtitle, new ModuleTitleBean(R.string.fund_industry_distribution, null),
            subTitleDataBinder2);
    private StateCell<RingChartBean> industryDistributionCell = SimpleStateCell.convert(R.layout
            .cell_asset_distribution, new StateCellDataBinder<RingChartBean>() {
        @Override
        public void bindData(StateCell<RingChartBean> cell, RVViewHolder viewHolder, @NonNull RingChartBean data) {
            Context context = viewHolder.getView().getContext();
            // As for assets, the report date is written into the title bean and the title cell is
            // rebound because it is a separate list item.
            ModuleTitleBean titleBean = industryDistributionTitleCell.getData();
            if (titleBean != null) {
                titleBean.setSubTitleText(DateUtil.toDayDate(data.getDate()));
            }
            industryDistributionTitleCell.rebindData();
            RingChartView mRingChartView = viewHolder.getView(R.id.m_ring_chart_view);
            LinearLayout llContainer = viewHolder.getView(R.id.ll_asset_distribution_container);
            viewHolder.setText(R.id.tv_title, data.getTitleResId());
            viewHolder.setText(R.id.tv_date, DateUtil.convert2(data.getDate()));
            mRingChartView.setArcItemList(ChartViewUtil.makeArcItemList(context, data));
            ViewUtil.smartFillViewGroup(llContainer, data.getItems(), R.layout.item_asset_distribution,
                    new ViewUtil.SmartDataBinder<RingChartBean.RingChartItemBean>() {

                        @Override
                        public void onBindData(IViewHolder holder, @NonNull List<RingChartBean.RingChartItemBean>
                                dataList, int position, @NonNull RingChartBean.RingChartItemBean itemData) {
                            Context context = holder.getView().getContext();
                            int[] icons = new int[]{R.drawable.label_industry_1, R.drawable.label_industry_2, R
                                    .drawable.label_industry_3, R.drawable.label_industry_4, R.drawable
                                    .label_industry_5, R.drawable.label_industry_6, R.drawable.label_industry_7, R
                                    .drawable.label_industry_8};
                            // Legend icons are clamped to the last of the eight in the same way as
                            // in the asset legend.
                            int index = Math.min(icons.length - 1, position);
                            int resId = icons[index];
                            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_content), StringUtil.format
                                    (context, R.string.ring_chart_desc, resId, itemData.getDesc(), MathUtil
                                            .safeMultiply100(itemData.getPercent())));
                        }
                    });
        }

        @Override
        public boolean isEmpty(RingChartBean data) {
            return data == null || data.getItems() == null || data.getItems().isEmpty();
        }
    }, new RxRequestDataListener<RingChartBean>() {
        @Override
        public Observable<RingChartBean> getSource() {
            return getPresenter().loadIndustryDistributionData(fundCode);
        }
    });

    /**
     * Announcement entry: the bound data is ignored, and a tap on the whole row opens the notice
     * screen on its notices tab for this fund.
     */
    DataBinder<String> announcementDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {

            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundNoticeActivity.newIntent(v.getContext(), fundCode, "tab_notices"));
                }
            });
        }
    };

    /**
     * Header of the income-yield fund page, bound with the whole refreshed data. It returns at
     * once when the income info is missing, leaving the views as the layout defines them.
     */
    DataBinder<FundDetailContract.Data> yearIncomeHeaderDataBinder = new DataBinder<FundDetailContract.Data>() {
        @Override
        public void bindData(IViewHolder holder, final FundDetailContract.Data data) {
            final YearIncomeFundRecentlyInfo yearIncomeInfo = data.getYearIncomeFundRecentlyInfo();
            if (yearIncomeInfo == null) {
                return;
            }
            Context context = holder.getView().getContext();
            // The seven-day yield label carries the trading day as month and day, and the figures
            // use four decimals: ten-thousand income as a number, seven-day yield as a percent.
            holder.setText(R.id.tv_seven_day_year_income, StringUtil.toNonNullString(context, R.string
                    .seven_day_year_income_date3, DateUtil.toMonthDay(yearIncomeInfo.getTradingday())));
            holder.setText(R.id.tv_recently_ten_thousand_income, StringUtil.toNonNullString(context, R.string
                    .string_float_4, yearIncomeInfo.getDailyprofit()));
            holder.setText(R.id.tv_recently_seven_day_year_income, StringUtil.toNonNullString(context, R.string
                    .string_percent_4, yearIncomeInfo.getLatestweeklyyield()));
            holder.setText(R.id.tv_risk_level, yearIncomeInfo.getRisk());
            holder.setVisibility(R.id.tv_risk_level, TextUtils.isEmpty(yearIncomeInfo.getRisk()) ? View.GONE : View
                    .VISIBLE);
            holder.setText(R.id.tv_fund_type, yearIncomeInfo.getFundtype());
            holder.setVisibility(R.id.tv_fund_type, TextUtils.isEmpty(yearIncomeInfo.getFundtype()) ? View.GONE : View
                    .VISIBLE);
            // The minimum-purchase text hides itself when empty, like the risk and type tags
            // above.
            holder.setText(R.id.tv_min_buy_money, yearIncomeInfo.getMingentrustdesc());
            if (TextUtils.isEmpty(yearIncomeInfo.getMingentrustdesc())) {
                holder.setVisibility(R.id.tv_min_buy_money, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_min_buy_money, View.VISIBLE);
            }
            // The closed-period row appears only when the fund is open for consignment and its
            // term type is known. With the financial-fund flag "1" it shows the period built by
            // makeClosePeriod; otherwise it says the fund can be sold at any time.
            BusinessAvailableBean business = data.getBusinessAvailableBean();
            boolean isConsignflag = business != null && business.isConsignflag();
            FundTermTypeBean termTypeBean = data.getFundTermType();
            if (isConsignflag && termTypeBean != null) {
                holder.setVisibility(R.id.tv_closed_period, View.VISIBLE);

                if ("1".equals(termTypeBean.getFinancialfundflag())) {
                    CharSequence closePeriod = StringUtil.makeClosePeriod(yearIncomeInfo);
                    holder.setText(R.id.tv_closed_period, StringUtil.format(context, R.string.close_period_data,
                            StringUtil.toNonNullString(context, closePeriod)));
                } else {
                    holder.setText(R.id.tv_closed_period, R.string.sale_at_anytime);
                }
            } else {
                holder.setVisibility(R.id.tv_closed_period, View.GONE);
            }

            // Each figure block opens a plain explanation alert; the seven-day yield one also logs
            // a statistics event.
            holder.setOnClickListener(R.id.ll_container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(getResources().getString(R.string.seven_day_year_income));
                    params.setContent(getResources().getString(R.string.seven_day_year_income_desc));
                    params.setButtonText(getResources().getString(R.string.known));
                    showSimpleAlertDialog(params);
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_currency_seven_day_year_income");
                }
            });
            holder.setOnClickListener(R.id.ll_container2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(getResources().getString(R.string.ten_thousand_income_label));
                    // The ten-thousand income explanation inserts the daily profit twice into its
                    // string.
                    params.setContent(StringUtil.format(v.getContext(), R.string.ten_thousand_income_desc, StringUtil
                            .toNonNullString(v.getContext(), yearIncomeInfo.getDailyprofit()), StringUtil
                            .toNonNullString(v.getContext(), yearIncomeInfo.getDailyprofit())));
                    params.setButtonText(getResources().getString(R.string.known));
                    showSimpleAlertDialog(params);
                }
            });

            holder.setOnClickListener(R.id.tv_fund_type, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showFundTypeDialog(v.getContext(), yearIncomeInfo.getFundtypevalue(), FundDetailFragment.this);
                }
            });
        }
    };

    /**
     * Calculator row for income-yield funds. It shows the one-year return as a money amount:
     * invalid_data when missing, a black 0 when exactly zero, orange when positive and green when
     * negative, using computeMoney below for the amount.
     */
    DataBinder<YearIncomeFundRecentlyInfo> yearIncomeCalculatorDataBinder = new DataBinder<YearIncomeFundRecentlyInfo>() {
        @Override
        public void bindData(IViewHolder holder, YearIncomeFundRecentlyInfo data) {
            Context context = holder.getView().getContext();
            BigDecimal incomeNumber = data.getRrinsingleyear();
            String incomeDisplay;
            if (incomeNumber == null) {
                incomeDisplay = context.getResources().getString(R.string.invalid_data);
            } else {
                // compareTo is used rather than equals so that 0, 0.00 and 0.0000 all count as
                // zero regardless of scale.
                if (incomeNumber.compareTo(new BigDecimal(0)) == 0) {
                    incomeDisplay = StringUtil.format(context, R.string.string_text_black, 0);
                } else if (incomeNumber.compareTo(new BigDecimal(0)) > 0) {
                    incomeDisplay = StringUtil.format(context, R.string.string_orange, computeMoney(incomeNumber));
                } else {
                    incomeDisplay = StringUtil.format(context, R.string.string_green, computeMoney(incomeNumber));
                }
            }
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income_display), StringUtil.format(context, R
                    .string.income_calculator_explain, incomeDisplay));

            // The calculator dialog gets the one, three, six and twelve-month returns of the same
            // info object this row shows.
            holder.setOnClickListener(R.id.rl_income_calculator, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showIncomeCalculatorDialog(data.getRrinsinglemonth(), data.getRrinthreemonth(), data
                            .getRrinsixmonth(), data.getRrinsingleyear());
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_currency_income_calculator");
                }
            });
        }

        // Converts a rate into the amount shown in the calculator row. It multiplies by 100000,
        // divides by 100 (scale kept, rounded down), then truncates to 2 decimals.
        // For example, 0.1234 gives 12340.0000, then 123.4000, then 123.40. A negative rate
        // truncates toward zero: -0.056789 gives -56.78.
        private BigDecimal computeMoney(BigDecimal incomeNumber) {
            return incomeNumber.multiply(new BigDecimal(100000)).divide(new BigDecimal(100), BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN);
        }
    };

    /**
     * Product feature entry for income-yield funds: the coin-purse flag "1" picks the wallet
     * explanation, any other value the general one, and a tap opens the features dialog with the
     * same term bean.
     */
    DataBinder<FundTermTypeBean> productFeaturesDataBinder = new DataBinder<FundTermTypeBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundTermTypeBean data) {
            if (!"1".equals(data.getCoinpursefundflag())) {
                ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_content), R.string.product_features_explain);
            } else {
                ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_content), R.string
                        .product_wallet_features_explain);
            }

            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductFeaturesDialog.newInstance(data).show(getChildFragmentManager());
                }
            });
        }
    };

    /**
     * Calculator row for net-worth funds, working like the income-yield one but reading the
     * net-worth getters and logging its own event name.
     */
    DataBinder<NetWorthFundRecentlyInfo> netWorthCalculatorDataBinder = new
            DataBinder<NetWorthFundRecentlyInfo>() {
                @Override
                public void bindData(IViewHolder holder, final NetWorthFundRecentlyInfo data) {
                    Context context = holder.getView().getContext();
                    // Zero, positive and negative returns get black, orange and green text; a null
                    // return shows invalid_data.
                    BigDecimal incomeNumber = data.getrRInSingleYear();
                    String incomeDisplay;
                    if (incomeNumber == null) {
                        incomeDisplay = context.getResources().getString(R.string.invalid_data);
                    } else {
                        if (incomeNumber.compareTo(new BigDecimal(0)) == 0) {
                            incomeDisplay = StringUtil.format(context, R.string.string_text_black, 0);
                        } else if (incomeNumber.compareTo(new BigDecimal(0)) > 0) {
                            incomeDisplay = StringUtil.format(context, R.string.string_orange, computeMoney
                                    (incomeNumber));
                        } else {
                            incomeDisplay = StringUtil.format(context, R.string.string_green, computeMoney
                                    (incomeNumber));
                        }
                    }
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income_display), StringUtil.format
                            (context, R.string.income_calculator_explain, incomeDisplay));

                    holder.setOnClickListener(R.id.rl_income_calculator, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showIncomeCalculatorDialog(data.getRrinsinglemonth(), data.getrRInThreeMonth(), data
                                    .getrRInSixMonth(), data.getrRInSingleYear());
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_income_calculator");
                        }
                    });
                }

                // Same conversion as the money-fund calculator. Both steps round down, so
                // 0.019999 becomes 19.999 and shows as 19.99, not 20.00.
                private BigDecimal computeMoney(BigDecimal incomeNumber) {
                    return incomeNumber.multiply(new BigDecimal(100000)).divide(new BigDecimal(100), BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN);
                }
            };

    /**
     * Purchase rules in the trade tab: the buy, confirm and income steps, the minimum purchase,
     * the fee table and the holding tips. The data comes from loadPurchaseInfo.
     */
    StateCell<PurchaseRule> purchaseRuleCell = SimpleStateCell.convert(R.layout.cell_buy_rule, new
            StateCellDataBinder<PurchaseRule>() {
        @Override
        public void bindData(StateCell<PurchaseRule> cell, RVViewHolder viewHolder, @NonNull PurchaseRule data) {
            Context context = viewHolder.getView().getContext();
            // The labels of steps two and three depend on fund kind; when neither info is set, as
            // for a new fund, they keep their layout text.
            if (netWorthRecentlyInfo != null) {
                viewHolder.setText(R.id.tv_title2, R.string.confirm_share);
                viewHolder.setText(R.id.tv_title3, R.string.look_up_win_or_lose);
            } else if (yearIncomeRecentlyInfo != null) {
                viewHolder.setText(R.id.tv_title2, R.string.produce_income);
                viewHolder.setText(R.id.tv_title3, R.string.look_up_income);
            }

            // Each step date falls back to invalid_data when empty, and all three do when the
            // server sends no procedure at all.
            TradeRule.TradeProcedureBean procedureBean = data.getTradeProcedure();
            if (procedureBean != null) {
                String purchaseOrRedemptDate = procedureBean.getPurchaseOrRedemptDate();
                if (TextUtils.isEmpty(purchaseOrRedemptDate)) {
                    purchaseOrRedemptDate = context.getResources().getString(R.string.invalid_data);
                }
                // The apply date is set as HTML, while the confirm and income dates are set as
                // plain text.
                ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_apply_buy_time)), purchaseOrRedemptDate);
                String confirmDate = procedureBean.getConfirmDate();
                if (TextUtils.isEmpty(confirmDate)) {
                    confirmDate = context.getResources().getString(R.string.invalid_data);
                }
                viewHolder.setText(R.id.tv_confirm_share_time, confirmDate);
                String incomeDate = procedureBean.getIncomeDate();
                if (TextUtils.isEmpty(incomeDate)) {
                    incomeDate = context.getResources().getString(R.string.invalid_data);
                }
                viewHolder.setText(R.id.tv_get_income_time, incomeDate);
            } else {
                String text = context.getResources().getString(R.string.invalid_data);
                viewHolder.setText(R.id.tv_apply_buy_time, text);
                viewHolder.setText(R.id.tv_confirm_share_time, text);
                viewHolder.setText(R.id.tv_get_income_time, text);
            }

            // For a coin-purse fund (flag "1") the minimum is converted through
            // FundTradeUtil.computeYouyubaoMinRechargeMoney before display; other funds show the
            // raw minimum purchase.
            viewHolder.setText(R.id.tv_min_buy_money, StringUtil.format(context, R.string.string_money_yuan_2,
                    (data.getFundTermTypeBean() != null && "1".equals(data.getFundTermTypeBean()
                            .getCoinpursefundflag())) ? FundTradeUtil.computeYouyubaoMinRechargeMoney(data
                            .getMiniPurchase()) : data.getMiniPurchase()));

            LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
            ChargeRateInfoBean chargeRateInfoBean = data.getChargeRateInfo();
            // The rate list is normalised by FundTradeUtil, which receives null when the response
            // has no charge rate info.
            List<PurchaseRateItem> dataList = FundTradeUtil.fixPurchaseRateList(context, chargeRateInfoBean == null ?
                    null : chargeRateInfoBean.getChargeRateList());
            ViewUtil.smartFillViewGroup(llContainer, dataList, R.layout.item_buy_fee, new ViewUtil
                    .SmartDataBinder<PurchaseRateItem>() {

                @Override
                public void onBindData(IViewHolder holder, @NonNull List<PurchaseRateItem> dataList, int position,
                                       @NonNull PurchaseRateItem itemData) {
                    Context context = holder.getView().getContext();
                    BigDecimal rawFee = itemData.getRawRate();
                    BigDecimal belnorexFee = itemData.getBelnorexRate();

                    holder.setText(R.id.tv_buy_fee, itemData.getMoneyDisplay());
                    // A discounted fee is one below the raw fee: then the raw fee is struck
                    // through and the discounted fee is shown in orange. Example: raw 0.015 and
                    // discounted 0.0015 compare below zero, so both show; an equal or missing
                    // discounted fee shows only the plain raw fee.
                    if (belnorexFee != null && belnorexFee.compareTo(rawFee) < 0) {
                        ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_raw_fee), StringUtil.format(context, R
                                .string.string_delete_line, itemData.getRawRateDisplay()));
                        holder.setVisibility(R.id.tv_belnorex_fee, View.VISIBLE);
                        ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_belnorex_fee), StringUtil.format(context, R
                                .string.string_orange, itemData.getBelnorexRateDisplay()));
                    } else {
                        ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_raw_fee), itemData.getRawRateDisplay());
                        holder.setVisibility(R.id.tv_belnorex_fee, View.GONE);
                    }
                }
            });

            FundTermTypeBean typeBean = data.getFundTermTypeBean();
            CharSequence closePeriod = StringUtil.makeClosePeriod(yearIncomeRecentlyInfo);
            // Tip rows: the first tip shows for currency-flag or financial-flag funds, the second
            // and third only for financial-flag funds, and the closed-period text always comes
            // from the income-yield info.
            boolean hasFlag1 = typeBean != null && "1".equals(typeBean.getCurrencyfundflag());
            boolean hasFlag2 = typeBean != null && "1".equals(typeBean.getFinancialfundflag());
            viewHolder.setVisibility(R.id.ll_tips, hasFlag1 || hasFlag2 ? View.VISIBLE : View.GONE);
            viewHolder.setVisibility(R.id.ll_tips_child1, hasFlag1 || hasFlag2 ? View.VISIBLE : View.GONE);
            viewHolder.setVisibility(R.id.ll_tips_child2, hasFlag2 ? View.VISIBLE : View.GONE);
            viewHolder.setVisibility(R.id.ll_tips_child3, hasFlag2 ? View.VISIBLE : View.GONE);
            ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_closed_period)),
                    StringUtil.format(context, R.string.hold_date_tips
                            , StringUtil.toNonNullString(context, closePeriod)));
        }
    }, new RxRequestDataListener<PurchaseRule>() {
        @Override
        public Observable<PurchaseRule> getSource() {
            return getPresenter().loadPurchaseInfo();
        }
    });

    /**
     * Redemption rules in the trade tab, loaded from loadRedeemRuleInfo: the step dates with the
     * same invalid_data fallbacks as the purchase rule, and a fee table by holding period.
     */
    StateCell<RedeemRule> redeemRuleCell = SimpleStateCell.convert(R.layout.cell_sell_rule, new
            StateCellDataBinder<RedeemRule>() {
        @Override
        public void bindData(StateCell<RedeemRule> cell, RVViewHolder viewHolder, @NonNull RedeemRule data) {
            Context context = viewHolder.getView().getContext();
            TradeRule.TradeProcedureBean procedureBean = data.getTradeProcedure();
            if (procedureBean != null) {
                String purchaseOrRedemptDate = procedureBean.getPurchaseOrRedemptDate();
                if (TextUtils.isEmpty(purchaseOrRedemptDate)) {
                    purchaseOrRedemptDate = context.getResources().getString(R.string.invalid_data);
                }
                viewHolder.setText(R.id.tv_apply_sale_time, purchaseOrRedemptDate);
                String confirmDate = procedureBean.getConfirmDate();
                if (TextUtils.isEmpty(confirmDate)) {
                    confirmDate = context.getResources().getString(R.string.invalid_data);
                }
                viewHolder.setText(R.id.tv_confirm_share_time, confirmDate);
                String incomeDate = procedureBean.getIncomeDate();
                if (TextUtils.isEmpty(incomeDate)) {
                    incomeDate = context.getResources().getString(R.string.invalid_data);
                }
                viewHolder.setText(R.id.tv_get_income_time, incomeDate);
            } else {
                String text = context.getResources().getString(R.string.invalid_data);
                viewHolder.setText(R.id.tv_apply_sale_time, text);
                viewHolder.setText(R.id.tv_confirm_share_time, text);
                viewHolder.setText(R.id.tv_get_income_time, text);
            }
            LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
            // Fee rows are normalised by FundTradeUtil and bound as HTML, holding period and rate
            // side by side.
            List<RedeemRateItem> dataList = FundTradeUtil.fixRedeemRateList(context, data.getChargeRateList());
            ViewUtil.smartFillViewGroup(llContainer, dataList, R.layout.item_sale_fee2, new ViewUtil
                    .SmartDataBinder<RedeemRateItem>() {
                @Override
                public void onBindData(IViewHolder holder, @NonNull List<RedeemRateItem> dataList, int position,
                                       @NonNull RedeemRateItem itemData) {
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_hold_period), itemData
                            .getHoldDateDisplay());
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_raw_fee), itemData.getRawRateDisplay());
                }
            });
        }
    }, new RxRequestDataListener<RedeemRule>() {
        @Override
        public Observable<RedeemRule> getSource() {
            return getPresenter().loadRedeemRuleInfo();
        }
    });

    /**
     * Analysis message list at the top of the analysis tab. It is built with StateCell.convert,
     * and its loading, empty and error states all collapse the row, so it takes space only when
     * there are messages.
     */
    StateCell<List<FundAnalysisBean>> fundMsgCell = StateCell.convert(R.layout.cell_fund_msg, new
            StateCellDataBinder<List<FundAnalysisBean>>() {
                @Override
                public boolean isEmpty(List<FundAnalysisBean> data) {
                    return super.isEmpty(data) || ListUtil.isEmpty(data);
                }

                @Override
                public void bindEmptyData(StateCell<List<FundAnalysisBean>> cell, RVViewHolder viewHolder) {
                    super.bindEmptyData(cell, viewHolder);
                    setVisibility(viewHolder, false);
                }

                @Override
                public void bindWidthStateError(StateCell<List<FundAnalysisBean>> cell, RVViewHolder viewHolder) {
                    super.bindWidthStateError(cell, viewHolder);
                    setVisibility(viewHolder, false);
                }

                @Override
                public void bindWidthStateLoading(StateCell<List<FundAnalysisBean>> cell, RVViewHolder viewHolder) {
                    super.bindWidthStateLoading(cell, viewHolder);
                    setVisibility(viewHolder, false);
                }

                // Each message is a row whose tap hands its URL to ProtocolHandler with a
                // presenter-backed action handler.
                @Override
                public void bindData(StateCell<List<FundAnalysisBean>> cell, RVViewHolder viewHolder, @NonNull
                        List<FundAnalysisBean> data) {
                    setVisibility(viewHolder, true);
                    LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
                    ViewUtil.smartFillViewGroup(llContainer, data, R.layout.item_fund_msg, new ViewUtil
                            .SmartDataBinder<FundAnalysisBean>() {
                        @Override
                        public void onBindData(IViewHolder holder, @NonNull List<FundAnalysisBean> dataList, int
                                position, @NonNull final FundAnalysisBean itemData) {
                            holder.setText(R.id.tv_title, itemData.getDesc());
                            holder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ProtocolHandler.handProtocol(itemData.getUrl(), v.getContext(), new
                                            ProtocolHandler.ActionHandlerImpl(getPresenter()));
                                }
                            });
                        }
                    });
                }

                // Hides or shows the whole item: hiding sets the item height to 0 and GONE,
                // showing restores WRAP_CONTENT and VISIBLE, and setLayoutParams applies the
                // height either way.
                private void setVisibility(IViewHolder viewHolder, boolean show) {
                    View view = viewHolder.getView();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (show) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view.setVisibility(View.VISIBLE);
                    } else {
                        layoutParams.height = 0;
                        view.setVisibility(View.GONE);
                    }
                    view.setLayoutParams(layoutParams);
                }
            }, new RxRequestDataListener<List<FundAnalysisBean>>() {
        @Override
        public Observable<List<FundAnalysisBean>> getSource() {
            return getPresenter().loadFundMsg();
        }
    });

    /**
     * Latest major events: only the first two entries are shown. The first fills the cell's own
     * views and the second the ll_container block, which is visible only with at least two
     * entries.
     */
    StateCell<List<BigEventItemBean>> latestBigEventCell = SimpleStateCell.convert(R.layout.cell_latest_big_events, new
            StateCellDataBinder<List<BigEventItemBean>>() {
                @Override
                public void bindData(final StateCell<List<BigEventItemBean>> cell, RVViewHolder viewHolder, @NonNull
                        List<BigEventItemBean> data) {
                    int length = data.size();
                    if (length > 0) {
                        BigEventItemBean item = data.get(0);
                        viewHolder.setText(R.id.tv_date, item.getOccurdate());
                        viewHolder.setText(R.id.tv_title, item.getTitle());
                        ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_content), item.getContent());
                        // A row is tappable only when its event has an announcement id. Without
                        // one the listener is set to null and the arrow is hidden, which also
                        // clears a listener left from an earlier bind.
                        final String noticeId = item.getAnnoucementid();
                        if (TextUtils.isEmpty(noticeId)) {
                            viewHolder.getView().setOnClickListener(null);
                            viewHolder.setVisibility(R.id.iv_more, View.GONE);
                        } else {
                            viewHolder.setVisibility(R.id.iv_more, View.VISIBLE);
                            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the notice detail page in the web view, then logs an
                                    // event chosen by fund kind; a new fund logs nothing.
                                    startActivity(WebViewActivity.newIntent(mActivity, Uri.parse(UrlUtil
                                            .getFundNoticeDetailUrl(noticeId, null)), null));
                                    if (netWorthRecentlyInfo != null) {
                                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_net_worth_big_evnet_report");
                                    } else if (yearIncomeRecentlyInfo != null) {
                                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_currency_big_envent_report");
                                    }
                                }
                            });
                        }
                    }
                    viewHolder.setVisibility(R.id.ll_container, length > 1 ? View.VISIBLE : View.GONE);
                    if (length > 1) {
                        BigEventItemBean item = data.get(1);

                        viewHolder.setText(R.id.tv_date2, item.getOccurdate());
                        viewHolder.setText(R.id.tv_title2, item.getTitle());
                        ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_content2), item.getContent());
                        final String noticeId = item.getAnnoucementid();
                        if (TextUtils.isEmpty(noticeId)) {
                            viewHolder.getView(R.id.ll_container).setOnClickListener(null);
                            viewHolder.setVisibility(R.id.iv_more2, View.GONE);
                        } else {
                            viewHolder.setVisibility(R.id.iv_more2, View.VISIBLE);
                            viewHolder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(WebViewActivity.newIntent(mActivity, Uri.parse(UrlUtil
                                            .getFundNoticeDetailUrl(noticeId, null)), null));
                                    if (netWorthRecentlyInfo != null) {
                                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_net_worth_big_evnet_report");
                                    } else if (yearIncomeRecentlyInfo != null) {
                                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_currency_big_envent_report");
                                    }
                                }
                            });
                        }
                    }
                    // The "look more" button opens the notice screen on its big-events tab.
                    viewHolder.setOnClickListener(R.id.bt_look_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(FundNoticeActivity.newIntent(v.getContext(), fundCode, "tab_big_events"));
                        }
                    });
                }
            }, new RxRequestDataListener<List<BigEventItemBean>>() {
        @Override
        public Observable<List<BigEventItemBean>> getSource() {
            return getPresenter().loadLatestBigEvents();
        }
    });

    /**
     * Related themes with three period tabs. The cell counts as empty only when the week,
     * one-month and three-month lists are all empty.
     */
    StateCell<RelativeThemesBean> relativeThemesCell = SimpleStateCell.convert(R.layout.cell_relative_theme, new
            StateCellDataBinder<RelativeThemesBean>() {
                @Override
                public boolean isEmpty(RelativeThemesBean data) {
                    return super.isEmpty(data) || ListUtil.isEmpty(data.getNearHebdomadEarnings()) && ListUtil
                            .isEmpty(data.getNearJanuaryEarnings()) && ListUtil.isEmpty(data.getNearMarchEarnings());
                }

                // Two themes per row; bean2 is null when the list has an odd length.
                class DoubleBean {
                    RelativeThemesBean.ThemeBean bean1;
                    RelativeThemesBean.ThemeBean bean2;

                    public DoubleBean(RelativeThemesBean.ThemeBean bean1, RelativeThemesBean.ThemeBean bean2) {
                        this.bean1 = bean1;
                        this.bean2 = bean2;
                    }
                }

                @Override
                public void bindData(final StateCell<RelativeThemesBean> cell, RVViewHolder viewHolder, @NonNull
                        final RelativeThemesBean data) {
                    CompoundButton rb1 = viewHolder.getView(R.id.rb_latest_one_week_income);
                    CompoundButton rb2 = viewHolder.getView(R.id.rb_latest_one_month_income);
                    CompoundButton rb3 = viewHolder.getView(R.id.rb_latest_three_month_income);
                    // The list shown follows whichever radio button is checked when binding, and
                    // the change listeners below refill the same container when another period is
                    // picked.
                    List<RelativeThemesBean.ThemeBean> dataList = rb1.isChecked() ?
                            data.getNearHebdomadEarnings() :
                            rb2.isChecked() ? data.getNearJanuaryEarnings() :
                                    rb3.isChecked() ? data.getNearMarchEarnings() : null;
                    final LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
                    fillData(llContainer, dataList);
                    viewHolder.setOnCheckedChangeListener(R.id.rb_latest_one_week_income, new CompoundButton
                            .OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                fillData(llContainer, data.getNearHebdomadEarnings());
                            }
                        }
                    });
                    viewHolder.setOnCheckedChangeListener(R.id.rb_latest_one_month_income, new CompoundButton
                            .OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                fillData(llContainer, data.getNearJanuaryEarnings());
                            }
                        }
                    });
                    viewHolder.setOnCheckedChangeListener(R.id.rb_latest_three_month_income, new CompoundButton
                            .OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                fillData(llContainer, data.getNearMarchEarnings());
                            }
                        }
                    });
                }

                void fillData(LinearLayout llContainer, List<RelativeThemesBean.ThemeBean> dataList) {
                    // A null period list clears the container; an empty list is passed on to
                    // smartFillViewGroup.
                    if (dataList == null) {
                        llContainer.removeAllViews();
                        return;
                    }
                    int length = dataList.size();
                    // Row count is the list length halved and rounded up. Example: 5 themes give 3
                    // rows: (0, 1), (2, 3) and (4, null).
                    int doubleLength = length % 2 == 0 ? length / 2 : length / 2 + 1;
                    List<DoubleBean> doubleDataList = new ArrayList<>();
                    for (int i = 0; i < doubleLength; i++) {
                        int j = i * 2;
                        int k = i * 2 + 1;
                        if (k < length) {
                            doubleDataList.add(new DoubleBean(dataList.get(j), dataList.get(k)));
                        } else {
                            doubleDataList.add(new DoubleBean(dataList.get(j), null));
                        }
                    }
                    ViewUtil.smartFillViewGroup(llContainer, doubleDataList, R.layout.item_relate_theme, new ViewUtil
                            .SmartDataBinder<DoubleBean>() {
                        @Override
                        public void onBindData(IViewHolder holder, @NonNull List<DoubleBean> dataList, int position,
                                               @NonNull DoubleBean itemData) {
                            final Context context = holder.getView().getContext();
                            final RelativeThemesBean.ThemeBean item1 = itemData.bean1;
                            final RelativeThemesBean.ThemeBean item2 = itemData.bean2;
                            // A missing half is made INVISIBLE, not GONE, so it keeps its space
                            // and a lone last theme stays in the left column.
                            holder.setVisibility(R.id.fl_container, item1 == null ? View.INVISIBLE : View.VISIBLE);
                            holder.setVisibility(R.id.fl_container2, item2 == null ? View.INVISIBLE : View.VISIBLE);
                            if (item1 != null) {
                                holder.setText(R.id.tv_title, StringUtil.toNonNullString(context, item1.getName()));
                                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_content), item1
                                        .getYieldRate(), "", R.string.string_percent_2);

                                // Each half opens the theme detail screen for its own theme id.
                                holder.setOnClickListener(R.id.fl_container, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(FundThemeDetailActivity.newIntent(v.getContext(), item1.getId()));
                                    }
                                });
                            }
                            if (item2 != null) {
                                holder.setText(R.id.tv_title2, StringUtil.toNonNullString(context, item2.getName()));
                                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_content2), item2
                                        .getYieldRate(), "", R.string
                                        .string_percent_2);

                                holder.setOnClickListener(R.id.fl_container2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(FundThemeDetailActivity.newIntent(v.getContext(), item2.getId()));
                                    }
                                });
                            }
                        }
                    });
                }
            }, new RxRequestDataListener<RelativeThemesBean>() {
        @Override
        public Observable<RelativeThemesBean> getSource() {
            return getPresenter().loadRelativeThemes();
        }
    });

    /**
     * Subscription timeline of a new fund, one row per period with title and content.
     */
    DataBinder<List<NewFundInfoBean.SubscriptionPeriodBean>> subscriptionPeriodDataBinder = new DataBinder<List<NewFundInfoBean
            .SubscriptionPeriodBean>>() {
        @Override
        public void bindData(IViewHolder holder, List<NewFundInfoBean.SubscriptionPeriodBean> data) {
            LinearLayout linearLayout = holder.getView(R.id.ll_container);
            ViewUtil.smartFillViewGroup(linearLayout, data, R.layout.item_new_fund_subscribe_precess, new ViewUtil
                    .SmartDataBinder<NewFundInfoBean.SubscriptionPeriodBean>() {
                @Override
                public void onBindData(IViewHolder holder, @NonNull List<NewFundInfoBean.SubscriptionPeriodBean>
                        dataList, int position, @NonNull NewFundInfoBean.SubscriptionPeriodBean itemData) {
                    // The connector line above the first step is hidden, and every step except the
                    // last gets 26dp of bottom padding, so the timeline ends flush.
                    holder.setVisibility(R.id.top_line, position == 0 ? View.INVISIBLE : View.VISIBLE);
                    holder.setText(R.id.tv_title, itemData.getTitle());
                    holder.setText(R.id.tv_content, itemData.getContent());
                    View view = holder.getView(R.id.ll_container);
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), position ==
                            dataList.size() - 1 ? 0 : DensityUtil.dp2px(mActivity, 26));
                }
            });
        }
    };

    /**
     * Top stock and bond holdings on two tabs inside the cell. The visibility binder switches
     * between the four child views given below for the loading, empty, error and content states.
     */
    StateCell<HoldingStockAndBondBean> holdingStockAndBondCell = StateCell.convert(R.layout.cell_hold_stocks_and_bond,
            new VisibilityStateCellDataBinder<HoldingStockAndBondBean>() {
                @Override
                public View getLoadingView(IViewHolder viewHolder) {
                    return viewHolder.getView(R.id.view_loading);
                }

                @Override
                public View getEmptyView(IViewHolder viewHolder) {
                    return viewHolder.getView(R.id.view_empty);
                }

                @Override
                public View getErrorView(IViewHolder viewHolder) {
                    return viewHolder.getView(R.id.view_error);
                }

                @Override
                public View getContentView(IViewHolder viewHolder) {
                    return viewHolder.getView(R.id.view_content);
                }

                @Override
                public void bindWidthStateLoading(StateCell<HoldingStockAndBondBean> cell, RVViewHolder viewHolder) {
                    super.bindWidthStateLoading(cell, viewHolder);

                    Context context = viewHolder.getView().getContext();
                    FixedIndicatorView mIndicatorView = viewHolder.getView(R.id.m_indicator_view);
                    // The inner tab strip gets its adapter and scroll bar only once, when it has
                    // no adapter yet, so rebinding keeps the tab the user picked.
                    if (mIndicatorView.getIndicatorAdapter() == null) {
                        mIndicatorView.setAdapter(new TabAdapter(R.string.holding_stock, R.string.holding_bond));
                        mIndicatorView.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
                    }
                }

                @Override
                public void bindWidthStateError(final StateCell<HoldingStockAndBondBean> cell, RVViewHolder viewHolder) {
                    super.bindWidthStateError(cell, viewHolder);
                    // In the error state a tap on the error view reloads this cell's request.
                    getErrorView(viewHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cell.reload();
                        }
                    });
                }

                @Override
                public boolean isEmpty(HoldingStockAndBondBean data) {
                    // A bond bean that is null or has an empty list counts as empty only while the
                    // stock side is also empty.
                    return super.isEmpty(data) || (data.getHoldingBondBean() == null || ListUtil.isEmpty(data
                            .getHoldingBondBean().getList()))
                            && (data.getHeadLoadedStockInfo() == null || ListUtil.isEmpty(data.getHeadLoadedStockInfo
                            ().getList()));
                }

                @Override
                public void bindData(StateCell<HoldingStockAndBondBean> cell, final RVViewHolder viewHolder, @NonNull
                        final HoldingStockAndBondBean data) {
                    super.bindData(cell, viewHolder, data);
                    HeadLoadedStockInfo stockInfo = data.getHeadLoadedStockInfo();
                    HoldingBondBean bondBean = data.getHoldingBondBean();
                    final boolean hasStockData = stockInfo != null && !ListUtil.isEmpty(stockInfo.getList());
                    final boolean hasBondData = bondBean != null && !ListUtil.isEmpty(bondBean.getList());
                    FixedIndicatorView mIndicatorView = viewHolder.getView(R.id.m_indicator_view);
                    // Keeps the user's tab, except that the default first tab moves to bonds when
                    // there are no stocks but there are bonds. Example: current 0, no stocks,
                    // bonds present gives 1; current 1 stays 1 even with no bonds.
                    int index = mIndicatorView.getCurrentItem();
                    index = index == 0 ? hasStockData ? 0 : hasBondData ? 1 : 0 : index;
                    mIndicatorView.setCurrentItem(index);
                    // The listener is replaced on every bind so that it fills from the latest
                    // data.
                    mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(View selectItemView, int select, int preSelect) {
                            fillData(viewHolder, select, data);
                        }
                    });
                    fillData(viewHolder, index, data);
                }

                void fillData(IViewHolder viewHolder, int index, HoldingStockAndBondBean data) {
                    final Context context = viewHolder.getView().getContext();
                    // Tab 0 shows stocks and tab 1 bonds. Each side shows the empty placeholder
                    // when its list is missing or empty, and a date only when the publication date
                    // is non-zero.
                    if (index == 0) {
                        HeadLoadedStockInfo stockInfo = data.getHeadLoadedStockInfo();
                        final boolean hasStockData = stockInfo != null && !ListUtil.isEmpty(stockInfo.getList());
                        if (hasStockData) {
                            viewHolder.setVisibility(R.id.view_empty_holding, View.GONE);
                        } else {
                            viewHolder.setVisibility(R.id.view_empty_holding, View.VISIBLE);
                        }
                        viewHolder.setVisibility(R.id.view_holding_stock, View.VISIBLE);
                        viewHolder.setVisibility(R.id.view_holding_bond, View.GONE);
                        viewHolder.setText(R.id.tv_date, stockInfo != null && stockInfo.getInfopubldate() != 0 ?
                                DateUtil.toDayDate(stockInfo.getInfopubldate()) : null);
                        LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
                        ViewUtil.smartFillViewGroup(llContainer, stockInfo != null ? stockInfo.getList() : null,
                                R.layout.item_holding_stock, new ViewUtil
                                        .SmartDataBinder<HeadLoadedStockInfo.Item>() {

                                    @Override
                                    public void onBindData(IViewHolder holder, @NonNull List<HeadLoadedStockInfo.Item>
                                            dataList, int position, @NonNull HeadLoadedStockInfo.Item itemData) {
                                        // Rows alternate backgrounds, with odd positions dark.
                                        holder.getView().setBackgroundResource(position % 2 == 1 ?
                                                R.color.colorItemBackgroundDark : R.color.colorWhite);
                                        holder.setText(R.id.tv_stock_name, StringUtil.toNonNullString(context,
                                                itemData.getSecuabbr()));
                                        holder.setText(R.id.tv_industry, StringUtil.toNonNullString(context,
                                                itemData.getIndustry()));
                                        // The stock ratio is formatted as given, while the bond
                                        // ratio below is multiplied by 100 first.
                                        holder.setText(R.id.tv_hold_percent, StringUtil.toNonNullString
                                                (context, R.string.string_percent_2, itemData.getRatioinnv()));
                                    }
                                });
                    } else {
                        HoldingBondBean bondBean = data.getHoldingBondBean();
                        final boolean hasBondData = bondBean != null && !ListUtil.isEmpty(bondBean.getList());
                        if (hasBondData) {
                            viewHolder.setVisibility(R.id.view_empty_holding, View.GONE);
                        } else {
                            viewHolder.setVisibility(R.id.view_empty_holding, View.VISIBLE);
                        }

                        viewHolder.setVisibility(R.id.view_holding_stock, View.GONE);
                        viewHolder.setVisibility(R.id.view_holding_bond, View.VISIBLE);

                        viewHolder.setText(R.id.tv_date, bondBean != null && bondBean.getInfopubldate() != 0 ?
                                DateUtil.toDayDate(bondBean.getInfopubldate()) : null);
                        LinearLayout llContainer2 = viewHolder.getView(R.id.ll_container2);
                        ViewUtil.smartFillViewGroup(llContainer2, bondBean != null ? bondBean.getList() : null,
                                R.layout.item_holding_bond, new ViewUtil
                                        .SmartDataBinder<HoldingBondBean.ItemBean>() {
                                    @Override
                                    public void onBindData(IViewHolder holder, @NonNull List<HoldingBondBean.ItemBean>
                                            dataList, int position, @NonNull HoldingBondBean.ItemBean itemData) {
                                        holder.getView().setBackgroundResource(position % 2 == 1 ?
                                                R.color.colorItemBackgroundDark : R.color.colorWhite);
                                        holder.setText(R.id.tv_bond_name, StringUtil.toNonNullString(context,
                                                itemData.getSecuabbr()));
                                        holder.setText(R.id.tv_hold_percent, StringUtil.toNonNullString
                                                (context, R.string.string_percent_2, MathUtil.safeMultiply100
                                                        (itemData.getRatioinnv())));
                                    }
                                });
                    }
                }
            }, new RxRequestDataListener<HoldingStockAndBondBean>() {
        @Override
        public Observable<HoldingStockAndBondBean> getSource() {
            return getPresenter().loadHoldingStockAndBond();
        }
    });

    /**
     * Management and trustee fees in the trade tab, each a two-decimal percent inside the
     * fund_fee_rate text. It calls loadBaseInfo on its own, separately from baseInfoCell.
     */
    StateCell<FundBaseInfoBean> runFeeCell = SimpleStateCell.convert(R.layout.cell_run_fee, new
            StateCellDataBinder<FundBaseInfoBean>() {
                @Override
                public void bindData(StateCell<FundBaseInfoBean> cell, RVViewHolder viewHolder, @NonNull
                        FundBaseInfoBean data) {
                    Context context = viewHolder.getView().getContext();
                    viewHolder.setText(R.id.tv_manage_rate, StringUtil.format(context, R.string.fund_fee_rate,
                            StringUtil.toNonNullString(context, R.string.string_percent_2, data.getManageFee())));
                    viewHolder.setText(R.id.tv_deposit_rate, StringUtil.format(context, R.string.fund_fee_rate,
                            StringUtil.toNonNullString(context, R.string.string_percent_2, data.getTrusteeshipFee())));
                }
            }, new RxRequestDataListener<FundBaseInfoBean>() {
        @Override
        public Observable<FundBaseInfoBean> getSource() {
            return getPresenter().loadBaseInfo();
        }
    });

    /**
     * Related content tab: a horizontal strip of clickable photos and groups of related funds. The
     * cell is empty only when the photos and all four fund lists are empty.
     */
    StateCell<FundDetailContract.RelativeData> relativeCell = SimpleStateCell.convert(R.layout.cell_fund_detail_relative, new
            StateCellDataBinder<FundDetailContract.RelativeData>() {

                @Override
                public boolean isEmpty(FundDetailContract.RelativeData data) {
                    return super.isEmpty(data) || ListUtil.isEmpty(data.getClickablePhotos()) && ListUtil.isEmpty
                            (data.getSameTypeFunds()) && ListUtil.isEmpty(data.getSameThemeFunds()) && ListUtil
                            .isEmpty(data.getSameCompanyFunds()) && ListUtil.isEmpty(data.getSameManagerFunds());
                }

                @Override
                public void bindData(StateCell<FundDetailContract.RelativeData> cell, RVViewHolder viewHolder, @NonNull
                        FundDetailContract.RelativeData data) {
                    final Context context = viewHolder.getView().getContext();
                    RecyclerView mRecyclerView = viewHolder.getView(R.id.m_recycler_view);
                    List<ClickablePhotoBean> clickablePhotos = data.getClickablePhotos();
                    // The strip gets a new layout manager and a new CellAdapter on each bind with
                    // photos, and is hidden when there are none.
                    if (ListUtil.isEmpty(clickablePhotos)) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                                .HORIZONTAL, false));
                        CellAdapter adapter = new CellAdapter(context);
                        adapter.setDataList(MultiCell.convert2(R.layout.cell_clickable_photo, clickablePhotos, new
                                DataBinder<ClickablePhotoBean>() {
                                    @Override
                                    public void bindData(IViewHolder holder, final ClickablePhotoBean data) {
                                        final Context context = holder.getView().getContext();
                                        // Each photo is loaded with Glide, and a tap hands its URL
                                        // to ProtocolHandler.
                                        Glide.with(context).load(data.getPhoto()).into((ImageView) holder.getView
                                                (R.id.iv_image));
                                        holder.setText(R.id.tv_title, data.getTitle());
                                        holder.getView().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ProtocolHandler.handProtocol(data.getUrl(), context, new
                                                        ProtocolHandler.ActionHandlerImpl(getPresenter()));
                                            }
                                        });
                                    }
                                }));
                        mRecyclerView.setAdapter(adapter);
                    }

                    // 设置相关基金
                    List<FundDetailContract.RelativeFundGroupBean> list = new ArrayList<>();
                    // Groups are added in a fixed order: same type, same theme, same company, same
                    // manager. An empty list skips its group, so no empty header appears.
                    List<RelativeFundBean> sameTypeFunds = data.getSameTypeFunds();
                    if (!ListUtil.isEmpty(sameTypeFunds)) {
                        FundDetailContract.RelativeFundGroupBean bean = new FundDetailContract
                                .RelativeFundGroupBean();
                        bean.setTitleRes(R.string.same_type_fund);
                        bean.setRelativeFundBeans(sameTypeFunds);
                        list.add(bean);
                    }
                    List<RelativeFundBean> sameThemeFunds = data.getSameThemeFunds();
                    if (!ListUtil.isEmpty(sameThemeFunds)) {
                        FundDetailContract.RelativeFundGroupBean bean = new FundDetailContract
                                .RelativeFundGroupBean();
                        bean.setTitleRes(R.string.same_theme_fund);
                        bean.setRelativeFundBeans(sameThemeFunds);
                        list.add(bean);
                    }
                    List<RelativeFundBean> sameCompanyFunds = data.getSameCompanyFunds();
                    if (!ListUtil.isEmpty(sameCompanyFunds)) {
                        FundDetailContract.RelativeFundGroupBean bean = new FundDetailContract
                                .RelativeFundGroupBean();
                        bean.setTitleRes(R.string.same_company_fund);
                        bean.setRelativeFundBeans(sameCompanyFunds);
                        list.add(bean);
                    }
                    List<RelativeFundBean> sameManagerFunds = data.getSameManagerFunds();
                    if (!ListUtil.isEmpty(sameManagerFunds)) {
                        FundDetailContract.RelativeFundGroupBean bean = new FundDetailContract
                                .RelativeFundGroupBean();
                        bean.setTitleRes(R.string.same_manager_fund);
                        bean.setRelativeFundBeans(sameManagerFunds);
                        list.add(bean);
                    }
                    LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
                    ViewUtil.smartFillViewGroup(llContainer, list, R.layout.item_relate_fund_group, new ViewUtil
                            .SmartDataBinder<FundDetailContract.RelativeFundGroupBean>() {
                        @Override
                        public void onBindData(IViewHolder holder, @NonNull
                                List<FundDetailContract.RelativeFundGroupBean> dataList, int position, @NonNull
                                                       FundDetailContract.RelativeFundGroupBean itemData) {
                            holder.setText(R.id.tv_title, itemData.getTitleRes());
                            LinearLayout llContainer = holder.getView(R.id.ll_container);
                            ViewUtil.smartFillViewGroup(llContainer, itemData.getRelativeFundBeans(), R.layout
                                    .item_relate_fund, new ViewUtil.SmartDataBinder<RelativeFundBean>() {
                                @Override
                                public void onBindData(IViewHolder holder, @NonNull List<RelativeFundBean> dataList,
                                                       int position, @NonNull final RelativeFundBean itemData) {
                                    String productTypeCode = itemData.getProducttypecode();
                                    // Product type codes "1109" and "1106" show the profit with
                                    // four decimals and no plus sign; every other code gets two
                                    // decimals and a leading "+" for gains.
                                    if ("1109".equals(productTypeCode) || "1106".equals(productTypeCode)) {
                                        ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_income)),
                                                itemData.getProfit(), "", R.string.string_percent_4);
                                    } else {
                                        ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_income)),
                                                itemData.getProfit(), "+", R.string.string_percent_2);
                                    }
                                    holder.setText(R.id.tv_income_date, itemData.getProfittype());
                                    holder.setText(R.id.tv_fund_name, itemData.getProductname());
                                    // The reason line is the risk level, followed by a space and
                                    // the fund title when the title is not empty.
                                    String fundTitle = itemData.getFundtitle();
                                    if (TextUtils.isEmpty(fundTitle)) {
                                        holder.setText(R.id.tv_reason, StringUtil.toNonNullString(context, itemData
                                                .getRisklevel()));
                                    } else {
                                        holder.setText(R.id.tv_reason, StringUtil.toNonNullString(context, itemData
                                                .getRisklevel()) + " " + fundTitle);
                                    }
                                    holder.getView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Navigation to the product goes through the presenter
                                            // with the code of the tapped fund.
                                            getPresenter().requestNavigateToProductDetail(itemData.getProdcode(), 0);
                                        }
                                    });
                                }
                            });
                        }
                    });

                }
            }, new RxRequestDataListener<FundDetailContract.RelativeData>() {
        @Override
        public Observable<FundDetailContract.RelativeData> getSource() {
            return getPresenter().loadRelativeData();
        }
    });

    /**
     * Compare-fund list under the header. Template 1 shows each fund's profit as a seven-day yield
     * with four decimals; other templates show it as the three-month return with two decimals,
     * coloured by sign.
     */
    DataBinder<FundDetailContract.Data> relativeCompareFundDataBinder = new DataBinder<FundDetailContract.Data>() {

        @Override
        public void bindData(IViewHolder holder, final FundDetailContract.Data data) {
            final boolean isCurrency = data.getTemplate() == 1;
            List<RelativeFundBean> relativeFundList = data.getCompareFunds();
            LinearLayout mLlContainer = holder.getView(R.id.ll_container);
            ViewUtil.smartFillViewGroup(mLlContainer, relativeFundList, R.layout.item_compare_fund, new ViewUtil
                    .SmartDataBinder<RelativeFundBean>() {
                @Override
                public void onBindData(IViewHolder holder, @NonNull List<RelativeFundBean> dataList, int position,
                                       @NonNull final RelativeFundBean itemData) {
                    Context context = holder.getView().getContext();
                    holder.setText(R.id.tv_title, itemData.getProductname());
                    BigDecimal income = itemData.getProfit();
                    if (isCurrency) {
                        ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_latest_three_month_income), StringUtil
                                .format(context, R.string.seven_day_year_income_data, StringUtil.format(context,
                                        ResourceUtil.getFundGrowthTextRes(income), StringUtil.toNonNullString(context,
                                                R.string.string_percent_4, income))));
                    } else {
                        ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_latest_three_month_income), StringUtil
                                .format(context, R.string.latest_three_month_income, StringUtil.format(context,
                                        ResourceUtil.getFundGrowthTextRes(income), StringUtil.toNonNullString(context,
                                                R.string.string_percent_2, income))));
                    }
                    holder.setOnClickListener(R.id.bt_compare, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The compare screen gets this fund's code first and the tapped fund's
                            // code second.
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(fundCode);
                            strings.add(itemData.getProdcode());
                            startActivity(FundCompareResultActivity.newIntent(context, strings));
                        }
                    });

                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().requestNavigateToProductDetail(itemData.getProdcode(), 0);
                        }
                    });
                }
            });
        }
    };

    /**
     * Message for funds that cannot be traded. Its bound data is the template, and the link in the
     * text jumps to the last tab (related content).
     */
    DataBinder<Integer> notSaleDataBinder = new DataBinder<Integer>() {
        @Override
        public void bindData(IViewHolder holder, final Integer data) {
            Context context = holder.getView().getContext();
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_content), context.getResources().getString(R
                    .string.fund_not_sell_click_to_see_relative_fund), new URLSpanWrapper.OnClickListener() {
                @Override
                public void onClick(View v, String url) {
                    // Example: template 0 has four tabs, so index 3 is used and the related cells
                    // replace the current tab's cells. The fixed strip is updated without its
                    // listener and the in-list indicator cell is rebound to match.
                    int index = mIndicatorView.getCount() - 1;
                    updateIndicatorSilently(index);
                    updateCellsAtTab(index, data);
                    int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
                    getAdapter().notifyItemChanged(firstIndex);
                }
            });
        }
    };

    /**
     * Profit potential by holding period. The cell is empty only when the one, three and six-month
     * analyses are all null by ProfitAnalysisBean.isNUll.
     */
    StateCell<ProfitPotentialBean> profitAnalysisCell = SimpleStateCell.convert(R.layout.cell_profit_potential, new
            StateCellDataBinder<ProfitPotentialBean>() {
                @Override
                public boolean isEmpty(ProfitPotentialBean data) {
                    return super.isEmpty(data) || ProfitAnalysisBean.isNUll(data.getOneMonth()) && ProfitAnalysisBean
                            .isNUll(data.getThreeMonth()) && ProfitAnalysisBean.isNUll(data.getSixMonth());
                }

                @Override
                public void bindData(StateCell<ProfitPotentialBean> cell, final RVViewHolder viewHolder, @NonNull
                        final ProfitPotentialBean data) {
                    CompoundButton rb1 = viewHolder.getView(R.id.rb_hold_one_month);
                    CompoundButton rb2 = viewHolder.getView(R.id.rb_hold_three_month);
                    CompoundButton rb3 = viewHolder.getView(R.id.rb_hold_six_month);
                    // The period shown follows the checked radio button; with none checked, null
                    // is passed and fillData shows the empty view.
                    ProfitAnalysisBean oriBean = rb1.isChecked() ? data.getOneMonth() :
                            rb2.isChecked() ? data.getThreeMonth() :
                                    rb3.isChecked() ? data.getSixMonth() :
                                            null;
                    fillData(viewHolder, oriBean);
                    rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                fillData(viewHolder, data.getOneMonth());
                            }
                        }
                    });
                    rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                fillData(viewHolder, data.getThreeMonth());
                            }
                        }
                    });
                    rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                fillData(viewHolder, data.getSixMonth());
                            }
                        }
                    });
                }

                // A null analysis hides the figures and shows the empty view. Otherwise the win
                // and loss probabilities and the six bucket values are multiplied by 100, shown as
                // two-decimal percents, and the ring chart is built from the same bean.
                private void fillData(IViewHolder viewHolder, ProfitAnalysisBean data) {
                    if (ProfitAnalysisBean.isNUll(data)) {
                        viewHolder.setVisibility(R.id.ll_container, View.GONE);
                        viewHolder.setVisibility(R.id.view_empty_profit_potential, View.VISIBLE);
                        return;
                    }
                    viewHolder.setVisibility(R.id.ll_container, View.VISIBLE);
                    viewHolder.setVisibility(R.id.view_empty_profit_potential, View.GONE);

                    Context context = viewHolder.getView().getContext();
                    ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_win_probability), StringUtil.format
                            (context, R.string.profit_probability, StringUtil.format(context, R.string.string_orange,
                                    StringUtil.toNonNullString(context, R.string.string_percent_2, MathUtil
                                            .safeMultiply100(data.getWin())))));
                    ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_lose_probability), StringUtil.format
                            (context, R.string.loss_probability, StringUtil.format(context, R.string.string_green,
                                    StringUtil.toNonNullString(context, R.string.string_percent_2, MathUtil
                                            .safeMultiply100(data.getLoss())))));
                    viewHolder.setText(R.id.tv_win1, StringUtil.toNonNullString(context, R.string.string_percent_2,
                            MathUtil.safeMultiply100(data.getWin0())));
                    viewHolder.setText(R.id.tv_win2, StringUtil.toNonNullString(context, R.string.string_percent_2,
                            MathUtil.safeMultiply100(data.getWin5())));
                    viewHolder.setText(R.id.tv_win3, StringUtil.toNonNullString(context, R.string.string_percent_2,
                            MathUtil.safeMultiply100(data.getWin10())));
                    viewHolder.setText(R.id.tv_lose1, StringUtil.toNonNullString(context, R.string.string_percent_2,
                            MathUtil.safeMultiply100(data.getLoss0())));
                    viewHolder.setText(R.id.tv_lose2, StringUtil.toNonNullString(context, R.string.string_percent_2,
                            MathUtil.safeMultiply100(data.getLoss5())));
                    viewHolder.setText(R.id.tv_lose3, StringUtil.toNonNullString(context, R.string.string_percent_2,
                            MathUtil.safeMultiply100(data.getLoss10())));
                    RingChartView mRingChartView = viewHolder.getView(R.id.m_ring_chart_view);
                    mRingChartView.setArcItemList(ChartViewUtil.makeArcItemList(context, data));
                }
            }, new RxRequestDataListener<ProfitPotentialBean>() {
        @Override
        public Observable<ProfitPotentialBean> getSource() {
            return getPresenter().loadProfitAnalysis();
        }
    });

    /**
     * Tab strip inside the list, bound with the template: four tabs (analysis, trade, archives,
     * relative) for 0, three tabs (trade, archives, relative) for 1 and 2.
     */
    DataBinder<Integer> indicatorDataBinder = new DataBinder<Integer>() {
        @Override
        public void bindData(IViewHolder holder, final Integer data) {
            FixedIndicatorView mIndicatorView = holder.getView(R.id.m_indicator_view);
            if (data == 0) {
                mIndicatorView.setAdapter(new TabAdapter(R.string.analysis, R.string.trade, R.string.fund_archives,
                        R.string.relative));
            } else if (data == 1 || data == 2) {
                mIndicatorView.setAdapter(new TabAdapter(R.string.trade, R.string.fund_archives, R.string.relative));
            }
            mIndicatorView.setScrollBar(new DrawableBar(mActivity, R.drawable.btn_line_bar));
            // The listener is removed before copying the fixed strip's current tab, so the copy
            // does not fire a tab switch; then a listener is attached that swaps the cells and
            // moves the fixed strip silently.
            mIndicatorView.setOnItemSelectListener(null);
            mIndicatorView.setCurrentItem(FundDetailFragment.this.mIndicatorView.getCurrentItem());
            mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View selectItemView, int select, int preSelect) {
                    updateCellsAtTab(select, data);
                    updateIndicatorSilently(select);
                }
            });
        }
    };

    /**
     * Trade reminder text, set as HTML; the bound data is ignored.
     */
    DataBinder<String> tradeRuleDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            Context context = holder.getView().getContext();
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_flag), context.getResources().getString(R.string.fund_trade_remind));
        }
    };

    /**
     * Makes checkRisk run only on the first successful refresh of this fragment instance.
     */
    private boolean hasCheckRisk;
    private boolean toBigEvents;
    private boolean hasMoveToBigEvents;
    /**
     * When set, initView preselects the estimated net worth tab of the chart.
     */
    private boolean toEstimateNetWorth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fundCode must be read here before onCreatePresenter runs, since the presenter is built
        // with it.
        fundCode = getArguments().getString("fundCode");
        toBigEvents = getArguments().getBoolean("toBigEvents");
        toEstimateNetWorth = getArguments().getBoolean("toEstimateNetWorth");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));
        // Each chart's drag listener is given the pull-to-refresh layout of the list.
        lineChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        yearIncomeLineChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener
                (getSwipeRefreshLayout()));
        if (toEstimateNetWorth) {
            lineChartCell.setCurrentTab("estimate_net_worth");
        }

        // 滑动至指示器所在位置时显示顶部指示器
        getRecyclerView().addOnScrollListener(new StickyIndicatorScrollListener());
        // Turns off the RecyclerView item animator through RVUtil, since tab switches remove and
        // re-add many rows.
        RVUtil.closeDefaultAnimator(getRecyclerView());

        // The watchlist button is shown only when the app package name equals the one checked
        // here.
        if ("com.lormevio.fund.trade".equals(getAppPackageName())) {
            mTvAddSelfChoose.setVisibility(View.VISIBLE);
        } else {
            mTvAddSelfChoose.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_detail;
    }

    /**
     * Order matters: the trade bar and fixed tab strip are set first, the tab cache is cleared and
     * businessAvailable is stored before super.onRefreshSuccess, so any cell building reached from
     * that call sees this refresh's data and no cached lists from the last one.
     */
    @Override
    public void onRefreshSuccess(final FundDetailContract.Data data) {
        if (!hasCheckRisk) {
            hasCheckRisk = true;
            getPresenter().checkRisk();
        }
        updateTradeState(data);

        // 清空各 tab 缓存的单元
        indicatorCells.clear();
        final int template = data.getTemplate();
        // The fixed strip gets the same tab sets as the in-list indicator cell, four for template
        // 0 and three for 1 and 2.
        if (template == 0) {
            mIndicatorView.setAdapter(new TabAdapter(R.string.analysis, R.string.trade, R.string.fund_archives,
                    R.string.relative));
        } else if (template == 1 || template == 2) {
            mIndicatorView.setAdapter(new TabAdapter(R.string.trade, R.string.fund_archives, R.string.relative));
        }
        mIndicatorView.setScrollBar(new DrawableBar(mActivity, R.drawable.btn_line_bar));
        // A tab tap here swaps the tab's cells and rebinds the in-list indicator cell, which
        // copies this strip's current tab.
        mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                updateCellsAtTab(select, template);
                int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
                getAdapter().notifyItemChanged(firstIndex);
            }
        });


        businessAvailable = data.getBusinessAvailableBean();
        super.onRefreshSuccess(data);
    }

    /**
     * Builds the full list for one refresh: header cells for the template, an indicator cell, then
     * the cells of the starting tab. The starting tab comes from computeInitTabPosition, and the
     * fixed strip is moved to it silently.
     */
    @Override
    public List<Cell> convertData(FundDetailContract.Data data) {
        List<Cell> list = new ArrayList<>();
        final int template = data.getTemplate();
        if (template == 0) { // 净值型
            // Storing the info here is what lets click handlers and rule labels elsewhere tell the
            // fund kind; the title is set only when the info is present.
            netWorthRecentlyInfo = data.getNetWorthFundRecentlyInfo();
            if (netWorthRecentlyInfo != null) {
                setFundStateTitle();
            }

            list.add(MultiCell.convert(R.layout.cell_net_worth_fund_info, netWorthRecentlyInfo,
                    netWorthFundRecentlyInfoDataBinder));

            // Plain spacer cells take an empty string and no binder.
            list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            // The reused chart cell is reset and its request listener reattached before it goes
            // into the new list.
            lineChartCell.reset();
            lineChartCell.setOnDataRequestListener(onDataRequestListener);
            list.add(lineChartCell);

            list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            list.add(MultiCell.convert(R.layout.cell_income_calculator, netWorthRecentlyInfo,
                    netWorthCalculatorDataBinder));

            // The compare block and its divider are added only when there are compare funds.
            if (!ListUtil.isEmpty(data.getCompareFunds())) {
                list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
                list.add(MultiCell.convert(R.layout.cell_relarive_funds, data, relativeCompareFundDataBinder));
            }

            list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            list.add(MultiCell.convert(R.layout.cell_indicator, template, indicatorDataBinder));

            // Example: on the first load the fixed strip is at 0, so a net-worth fund opens on the
            // analysis tab.
            int currentItemInit = computeInitTabPosition(data, mIndicatorView.getCurrentItem());
            list.addAll(getCellListAtTab(currentItemInit, template));

            updateIndicatorSilently(currentItemInit);

            // Notifies the indicator cell's position in the adapter's current contents so its tab
            // follows the fixed strip.
            int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
            getAdapter().notifyItemChanged(firstIndex);
        } else if (template == 1) { //货币型
            yearIncomeRecentlyInfo = data.getYearIncomeFundRecentlyInfo();
            if (yearIncomeRecentlyInfo != null) {
                setFundStateTitle();
            }

            list.add(MultiCell.convert(R.layout.cell_year_income_fund_info, data, yearIncomeHeaderDataBinder));

            list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            yearIncomeLineChartCell.reset();
            yearIncomeLineChartCell.setOnDataRequestListener(onIncomeDataRequestListener);
            list.add(yearIncomeLineChartCell);

            list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            FundTermTypeBean typeBean = data.getFundTermType();
            // The product feature entry is added only when the term type is known and the
            // financial-fund flag is not "1".
            if (typeBean != null && !"1".equals(typeBean.getFinancialfundflag())) {
                list.add(MultiCell.convert(R.layout.cell_product_characteristic, typeBean, productFeaturesDataBinder));
            }

            list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
            list.add(MultiCell.convert(R.layout.cell_income_calculator, yearIncomeRecentlyInfo,
                    yearIncomeCalculatorDataBinder));

            if (!ListUtil.isEmpty(data.getCompareFunds())) {
                list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
                list.add(MultiCell.convert(R.layout.cell_relarive_funds, data, relativeCompareFundDataBinder));
            }

            list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            list.add(MultiCell.convert(R.layout.cell_indicator, template, indicatorDataBinder));

            int currentItemInit = computeInitTabPosition(data, mIndicatorView.getCurrentItem());
            list.addAll(getCellListAtTab(currentItemInit, template));
            updateIndicatorSilently(currentItemInit);

            int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
            getAdapter().notifyItemChanged(firstIndex);

        } else if (template == 2) { // 新发型
            // New funds take their title from the new-fund bean, and the subscription process rows
            // exist only when that bean is present.
            newFundInfoBean = data.getNewFundInfoBean();
            if (newFundInfoBean != null) {
                titleBar.setAppSubTitle(newFundInfoBean.getFundCode() + " " + newFundInfoBean.getState());
                titleBar.setAppMainTitle(newFundInfoBean.getFundName());

                list.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string
                        .new_fund_subscribe_process, subTitleDataBinder));
                list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
                list.add(MultiCell.convert(R.layout.item_new_fund_process, newFundInfoBean.getSubscriptionPeriod(),
                        subscriptionPeriodDataBinder));
            }
            ClickablePhotoBean clickablePhotoBean = data.getClickablePhotoBean();
            // The advert cell is added only when the photo bean has a non-empty URL; a tap hands
            // that URL to ProtocolHandler.
            if (clickablePhotoBean != null && !TextUtils.isEmpty(clickablePhotoBean.getUrl())) {
                list.add(MultiCell.convert(R.layout.cell_new_fund_ad, data.getClickablePhotoBean(), new DataBinder<ClickablePhotoBean>() {
                    @Override
                    public void bindData(IViewHolder holder, final ClickablePhotoBean photo) {
                        final Context context = holder.getView().getContext();
                        Glide.with(context).load(photo.getPhoto()).into((ImageView) holder.getView(R.id.iv_ad));
                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProtocolHandler.handProtocol(photo.getUrl(), context, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                            }
                        });
                    }
                }));
            }
            list.add(MultiCell.convert(R.layout.cell_indicator, 2, indicatorDataBinder));

            int currentItemInit = computeInitTabPosition(data, mIndicatorView.getCurrentItem());
            list.addAll(getCellListAtTab(currentItemInit, template));
            updateIndicatorSilently(currentItemInit);

            int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
            getAdapter().notifyItemChanged(firstIndex);
        } else {
            // Any other template shows a toast and returns an empty list.
            showToast("未知类型的基金");
        }
        return list;
    }

    /**
     * Picks the starting tab. For templates 1 and 2, tab 0 is the trade tab: when the fund is not
     * open for consignment and the current tab is 0, the archives tab (1) is used instead.
     * Example: template 1, not consignable, current 0 gives 1; consignable or template 0 keeps the
     * current tab.
     */
    private int computeInitTabPosition(FundDetailContract.Data data, int currentItem) {
        int template = data.getTemplate();
        if (template == 1 || template == 2) {
            BusinessAvailableBean _bean = data.getBusinessAvailableBean();
            if (_bean != null && _bean.isConsignflag()) {
                return currentItem;
            }

            if (currentItem == 0) {
                return 1;
            }
        }
        return currentItem;
    }

    /**
     * Subtitle is the fund code and its buy/sell state (invalid_data when empty) in brownish grey,
     * and the main title is the fund name. If both infos are set, the income-yield one is applied
     * last and wins.
     */
    private void setFundStateTitle() {
        if (netWorthRecentlyInfo != null) {
            titleBar.setAppSubTitleTextColor(ContextCompat.getColor(mActivity, R.color.brownishGrey));
            String fundStateText = netWorthRecentlyInfo.getBuySellState();
            if (TextUtils.isEmpty(fundStateText)) {
                fundStateText = getResources().getString(R.string.invalid_data);
            }
            titleBar.setAppSubTitle(netWorthRecentlyInfo.getSecucode() + " " + fundStateText);
            titleBar.setAppMainTitle(netWorthRecentlyInfo.getChiname());
        }

        if (yearIncomeRecentlyInfo != null) {
            titleBar.setAppSubTitleTextColor(ContextCompat.getColor(mActivity, R.color.brownishGrey));
            String fundStateText = yearIncomeRecentlyInfo.getBuySellState();
            if (TextUtils.isEmpty(fundStateText)) {
                fundStateText = getResources().getString(R.string.invalid_data);
            }
            titleBar.setAppSubTitle(yearIncomeRecentlyInfo.getSecucode() + " " + fundStateText);
            titleBar.setAppMainTitle(yearIncomeRecentlyInfo.getChiname());
        }
    }

    private void setFundIncomeTitle() {
        if (netWorthRecentlyInfo != null) {
            titleBar.setAppSubTitleTextColor(ResourceUtil.getFundGrowthTextColor(mActivity, netWorthRecentlyInfo
                    .getnVDailyGrowthRate()));

            BigDecimal nVDailyGrowthRate = netWorthRecentlyInfo.getnVDailyGrowthRate();
            String nVDailyGrowthRate_str = null;
            if (nVDailyGrowthRate == null) {
                nVDailyGrowthRate_str = getResources().getString(R.string.invalid_data);
            } else {
                nVDailyGrowthRate_str = StringUtil.format(mActivity, R.string.string_percent_2, nVDailyGrowthRate.multiply(new BigDecimal(100)));
            }

            titleBar.setAppSubTitle(StringUtil.toNonNullString(mActivity, R.string
                    .string_float_4, netWorthRecentlyInfo.getUnitNV()) + "    " + StringUtil.toNonNullString(mActivity,
                    R.string
                            .string_float_4, netWorthRecentlyInfo.getDailygrowth()) + "    " +
                    nVDailyGrowthRate_str);
            titleBar.setAppMainTitle(netWorthRecentlyInfo.getChiname());
        }

        if (yearIncomeRecentlyInfo != null) {
            titleBar.setAppSubTitleTextColor(ResourceUtil.getFundGrowthTextColor(mActivity, yearIncomeRecentlyInfo
                    .getDailyprofit()));
            titleBar.setAppSubTitle(StringUtil.toNonNullString(mActivity, R.string.string_float_4,
                    yearIncomeRecentlyInfo.getDailyprofit()) + "  " + StringUtil.toNonNullString(mActivity, R.string
                    .string_float_4, yearIncomeRecentlyInfo.getLatestweeklyyield()));
            titleBar.setAppMainTitle(yearIncomeRecentlyInfo.getChiname());
        }
    }

    /**
     * Reverse of the net-worth request mapping: "0" to income, "1" to net_worth, "2" to
     * daily_increase, anything else null.
     */
    private static String getNetWorthTabByChartType(String chartType) {
        return "0".equals(chartType) ? "income" :
                "1".equals(chartType) ? "net_worth" :
                        "2".equals(chartType) ? "daily_increase" : null;
    }

    /**
     * Same four-period whitelist as on the request side.
     */
    private static String getNetWorthSelectionByDateType(String dateType) {
        return "oneMonths".equals(dateType) ? "oneMonths" :
                "threeMonths".equals(dateType) ? "threeMonths" :
                        "sixMonths".equals(dateType) ? "sixMonths" :
                                "oneYears".equals(dateType) ? "oneYears" : null;
    }

    /**
     * Reverse of the income-yield request mapping: "0" to seven_day_year_income, "1" to
     * ten_thousand_income.
     */
    private static String getYearIncomeTabByChartType(String chartType) {
        return "0".equals(chartType) ? "seven_day_year_income" :
                "1".equals(chartType) ? "ten_thousand_income" : null;
    }

    private static String getYearIncomeSelectionByDateType(String dateType) {
        return "oneMonths".equals(dateType) ? "oneMonths" :
                "threeMonths".equals(dateType) ? "threeMonths" :
                        "sixMonths".equals(dateType) ? "sixMonths" :
                                "oneYears".equals(dateType) ? "oneYears" : null;
    }

    /**
     * The result is offered to both chart cell classes, and each update is skipped when findCell
     * returns null. The same code maps differently per cell, for example "0" becomes income for
     * one and seven_day_year_income for the other.
     */
    @Override
    public void onLoadLineChartDataSuccess(FundDetailChartBean netWorthChartBean, String chartType, String dateType) {
        NetWorthFundLineChartCell chartCell = getAdapter().findCell(NetWorthFundLineChartCell.class);
        if (chartCell != null) {
            chartCell.setData(getNetWorthTabByChartType(chartType), getNetWorthSelectionByDateType(dateType),
                    netWorthChartBean);
        }

        YearIncomeFundLineCharCell yearCell = getAdapter().findCell(YearIncomeFundLineCharCell.class);
        if (yearCell != null) {
            yearCell.setData(getYearIncomeTabByChartType(chartType), getYearIncomeSelectionByDateType(dateType),
                    netWorthChartBean);
        }
    }

    /**
     * Errors follow the same lookup and mapping as results, so the failing tab and period of
     * either chart can show their error state.
     */
    @Override
    public void onLoadLineChartDataError(Throwable error, String chartType, String dateType) {
        NetWorthFundLineChartCell chartCell = getAdapter().findCell(NetWorthFundLineChartCell.class);
        if (chartCell != null) {
            chartCell.setError(getNetWorthTabByChartType(chartType), getNetWorthSelectionByDateType(dateType));
        }

        YearIncomeFundLineCharCell yearCell = getAdapter().findCell(YearIncomeFundLineCharCell.class);
        if (yearCell != null) {
            yearCell.setError(getYearIncomeTabByChartType(chartType), getYearIncomeSelectionByDateType(dateType));
        }
    }

    /**
     * Updates the toggle to "delete" and posts two events so other screens can refresh their
     * watchlist and search state.
     */
    @Override
    public void addSelfChooseSuccess() {
        showToast("添加成功");
        mTvAddSelfChoose.setSelected(true);
        mTvAddSelfChoose.setText(R.string.delete_self_chosen_fund);
        EventBus.getDefault().post(new AddDeleteSelfChooseEvent());
        EventBus.getDefault().post(new AddDeleteFundSearchPageEvent());
    }

    /**
     * Mirror of the add case: the toggle goes back to "add" and the same two events are posted.
     */
    @Override
    public void deleteSelfChooseSuccess() {
        showToast("删除成功");
        mTvAddSelfChoose.setSelected(false);
        mTvAddSelfChoose.setText(R.string.add_self_choose);
        EventBus.getDefault().post(new AddDeleteSelfChooseEvent());
        EventBus.getDefault().post(new AddDeleteFundSearchPageEvent());
    }

    @Override
    public void deleteSelfChooseFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Both buttons dismiss the alert first and then forward to the listener when one was given.
     */
    @Override
    public void showOverRiskLoginDialog(String text, final FundDetailContract.OverRiskDialogListener listener) {
        showAlert(null, text, getResources().getString(R.string.confirm_scan), getResources().getString(R.string
                .back), false, R.color.brownGolden, R.color.brownishGrey, new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Any previous dialog is dismissed first so only one instance is held. The new one cannot be
     * cancelled by the user, and its test button maps to onTestRiskLevel.
     */
    @Override
    public void showOverRiskNoLoginDialog(String fundSector, final FundDetailContract.OverRiskDialogListener2 listener) {
        hideOverRiskNoLoginDialog();
        overRiskNoLoginDialog = OverRiskDialog.newInstance(fundSector);
        overRiskNoLoginDialog.setCancelable(false);
        overRiskNoLoginDialog.setListener(new OverRiskDialog.Listener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onGoTest() {
                if (listener != null) {
                    listener.onTestRiskLevel();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        overRiskNoLoginDialog.show(getChildFragmentManager());
    }

    /**
     * Uses dismissAllowingStateLoss so dismissal still works after the host's state has been
     * saved.
     */
    @Override
    public void hideOverRiskNoLoginDialog() {
        if (overRiskNoLoginDialog != null) {
            overRiskNoLoginDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Estimated net worth data goes straight to the lineChartCell field instead of being looked up
     * in the adapter.
     */
    @Override
    public void setupEstimateNetWorthData(FundDetailChartBean bean) {
        lineChartCell.setData("estimate_net_worth", null, bean);
    }

    @Override
    public void setLoadEstimateNetWorthStateError() {
        lineChartCell.setError("estimate_net_worth", null);
    }

    @NonNull
    @Override
    protected FundDetailContract.Presenter onCreatePresenter() {
        // Uses the fund code read in onCreate.
        return new FundDetailPresenter(fundCode);
    }


    /**
     * One handler for the bottom bar and header buttons; each action also logs a statistics event,
     * except the recharge button.
     */
    @OnClick({R.id.tv_fund_company, R.id.tv_regular_invest, R.id.tv_bug_in, R.id.tv_add_self_choose, R.id
            .bt_wallet_recharge, R.id.bt_not_sale})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fund_company:
                startActivity(FundCompanyActivity.newIntent(mActivity, fundCode));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detail_fund_company");
                break;
            case R.id.tv_regular_invest:
                getPresenter().requestCreatePlan(fundCode);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detail_create_plane");
                break;
            case R.id.tv_bug_in:
                getPresenter().requestPurchase(fundCode, null);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detail_purchase");
                break;
            case R.id.bt_wallet_recharge:
                // Recharge is requested only when exactly one of the two fund infos is set;
                // otherwise the tap does nothing.
                if (netWorthRecentlyInfo != null && yearIncomeRecentlyInfo == null) {
                    getPresenter().requestRecharge(null, fundCode, netWorthRecentlyInfo.getChiname());
                } else if (yearIncomeRecentlyInfo != null && netWorthRecentlyInfo == null) {
                    getPresenter().requestRecharge(null, fundCode, yearIncomeRecentlyInfo.getChiname());
                }
                break;
            case R.id.tv_add_self_choose:
                // The selected state decides the action, so the toggle must match the real
                // watchlist state set by updateTradeState.
                if (mTvAddSelfChoose.isSelected()) {
                    getPresenter().deleteFromSelfChoose(fundCode);
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detail_delete_self_choose");
                } else {
                    getPresenter().addFundToSelfChoose(fundCode);
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detail_add_self_choose");
                }
                break;
            // The not-for-sale button only logs the tap.
            case R.id.bt_not_sale:
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detail_not_sale");
                break;
        }
    }

    /**
     * The purchase listener is attached after show; a confirmed amount is passed to
     * requestPurchase together with the fund code.
     */
    private void showIncomeCalculatorDialog(BigDecimal oneMonth, BigDecimal threeMonth, BigDecimal sixMonth, final
    BigDecimal oneYear) {
        FundIncomeCalculatorDialog dialog = FundIncomeCalculatorDialog.newInstance(oneMonth, threeMonth, sixMonth,
                oneYear);
        dialog.show(getChildFragmentManager());
        dialog.setOnBuyConfirmListener(new FundIncomeCalculatorDialog.OnBuyConfirmListener() {
            @Override
            public void onBuyConfirm(BigDecimal buyMoney, FundIncomeCalculatorDialog dialog) {
                getPresenter().requestPurchase(fundCode, buyMoney);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_detial_net_worth_income_calculator_buy");
            }
        });
    }

    /**
     * Sets up the bottom bar from the business flags. Example: consignable and not coin-purse
     * shows the buy bar; consignable and coin-purse shows the recharge button; not consignable
     * shows only the not-for-sale button.
     */
    private void updateTradeState(final FundDetailContract.Data data) {
        llFunctions.setVisibility(View.VISIBLE);

        mTvAddSelfChoose.setEnabled(true);
        boolean isAddedAToSelfChoose = data.isAddedAToSelfChoose();
        mTvAddSelfChoose.setSelected(isAddedAToSelfChoose);
        mTvAddSelfChoose.setText(isAddedAToSelfChoose ? R.string.delete_self_chosen_fund : R.string.add_self_choose);

        BusinessAvailableBean _availableBean = data.getBusinessAvailableBean();

        boolean canBuy = false;
        boolean canRegularInvest = false;
        boolean canAccount = _availableBean != null && _availableBean.isConsignflag();
        boolean canRecharge = _availableBean != null && _availableBean.isCoinpurseflag();
        llContainer.setVisibility(canAccount && !canRecharge ? View.VISIBLE : View.GONE);
        btNotSale.setVisibility(canAccount ? View.GONE : View.VISIBLE);
        btWalletRecharge.setVisibility(canAccount && canRecharge ? View.VISIBLE : View.GONE);

        List<BusinessAvailableBean.ItemBean> list = _availableBean == null ? null : _availableBean.getBusinessrules();
        if (list != null && !list.isEmpty()) {
            // Business codes "1001" and "1007" are OR-ed into canBuy, so either one allowing it is
            // enough; for "1010" the last matching rule decides regular investing.
            for (BusinessAvailableBean.ItemBean bean : list) {
                if ("1001".equals(bean.getBusincode()) || "1007".equals(bean.getBusincode())) {
                    canBuy |= bean.isAllowable();
                } else if ("1010".equals(bean.getBusincode())) {
                    canRegularInvest = bean.isAllowable();
                }
            }
        }

        // With both buy and regular invest allowed, the two buttons get transparent backgrounds
        // and a middle divider; otherwise each keeps the selector background and the divider is
        // off.
        tvBugIn.setBackgroundResource(canRegularInvest && canBuy ? R.color.transparent : R.drawable
                .selector_button);
        tvBugIn.setEnabled(canBuy);
        llContainer.setShowDividers(canRegularInvest && canBuy ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout
                .SHOW_DIVIDER_NONE);

        tvRegularInvest.setEnabled(canRegularInvest);
        tvRegularInvest.setBackgroundResource(canRegularInvest && canBuy ? R.color.transparent : R.drawable
                .selector_button);

        // Recharge is enabled only when the fund is a coin-purse fund and a buy rule allows
        // buying.
        btWalletRecharge.setEnabled(canRecharge && canBuy);
    }

    /**
     * Trade tab cells. Returns null until businessAvailable is set, and for a fund not open for
     * consignment returns only the not-for-sale cell bound with the template.
     */
    private List<Cell> makeTradeCells(final int template) {
        if (businessAvailable == null) {
            return null;
        }
        List<Cell> cellList = new ArrayList<>();
        boolean isAvailable = businessAvailable.isConsignflag();
        if (!isAvailable) {
            cellList.add(MultiCell.convert(R.layout.cell_fund_not_sale, template, notSaleDataBinder));
        } else {
            // 购买规则
            cellList.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string
                    .buy_rule, subTitleDataBinder));
            cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
            // Each reused state cell is reset before being added, so a freshly built tab reloads
            // its data.
            purchaseRuleCell.reset();
            cellList.add(purchaseRuleCell);

            // 卖出规则
            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            cellList.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string
                    .sale_rule, subTitleDataBinder));
            cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
            redeemRuleCell.reset();
            cellList.add(redeemRuleCell);

            // 运营费率
            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            cellList.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string
                    .run_fee, subTitleDataBinder));
            cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
            runFeeCell.reset();
            cellList.add(runFeeCell);

            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            cellList.add(MultiCell.convert(R.layout.cell_fund_trade_explain, "", tradeRuleDataBinder));
            cellList.add(MultiCell.convert(R.layout.cell_risk_remind, "", null));
        }
        return cellList;
    }

    /**
     * Related tab: the related-content cell, reset for reloading, followed by the risk reminder.
     */
    private List<Cell> makeRelativeCells() {
        List<Cell> cellList = new ArrayList<>();
        relativeCell.reset();
        cellList.add(relativeCell);
        cellList.add(MultiCell.convert(R.layout.cell_risk_remind, "", null));
        return cellList;
    }

    /**
     * Analysis tab, used only by template 0: messages, latest events, related themes, holdings and
     * profit potential, each state cell reset before use.
     */
    private List<Cell> makeAnalysisCells() {
        List<Cell> cellList = new ArrayList<>();
        fundMsgCell.reset();
        cellList.add(fundMsgCell);

        cellList.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string.latest_big_event,
                subTitleDataBinder));
        cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        latestBigEventCell.reset();
        cellList.add(latestBigEventCell);

        // 相关主题
        cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        cellList.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string
                .relative_theme, subTitleDataBinder));
        cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        relativeThemesCell.reset();
        cellList.add(relativeThemesCell);

        // 持股债券
        cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        holdingStockAndBondCell.reset();
        cellList.add(holdingStockAndBondCell);

        // 盈利潜力
        cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        cellList.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string
                .profit_potential, subTitleDataBinder));
        cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        profitAnalysisCell.reset();
        cellList.add(profitAnalysisCell);

        cellList.add(MultiCell.convert(R.layout.cell_risk_remind, "", null));
        return cellList;
    }

    /**
     * Archives tab for net-worth funds: base info, dividends, asset and industry distribution with
     * their shared title cells, announcements and the risk reminder.
     */
    private List<Cell> makeNetWorthArchivesCells() {
        List<Cell> list = new ArrayList<>();
        list.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string.base_info,
                subTitleDataBinder));
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        baseInfoCell.reset();
        list.add(baseInfoCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string.bonus_send,
                subTitleDataBinder));
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        bonusSendCell.reset();
        list.add(bonusSendCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(assetsDistributionTitleCell);
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        assetDistributionCell.reset();
        list.add(assetDistributionCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(industryDistributionTitleCell);
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        industryDistributionCell.reset();
        list.add(industryDistributionCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(MultiCell.convert(R.layout.cell_fund_announcement, "", announcementDataBinder));

        list.add(MultiCell.convert(R.layout.cell_risk_remind, "", null));
        return list;
    }

    /**
     * Archives tab for income-yield funds: base info, asset distribution and announcements,
     * without dividends or industry data.
     */
    private List<Cell> makeYearIncomeArchivesCells() {
        List<Cell> list = new ArrayList<>();

        list.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string.base_info,
                subTitleDataBinder));
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        baseInfoCell.reset();
        list.add(baseInfoCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(assetsDistributionTitleCell);
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        assetDistributionCell.reset();
        list.add(assetDistributionCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(MultiCell.convert(R.layout.cell_fund_announcement, "", announcementDataBinder));

        list.add(MultiCell.convert(R.layout.cell_risk_remind, "", null));
        return list;
    }

    /**
     * Archives tab for new funds: base info and announcements only.
     */
    private List<Cell> makeNewFundArchivesCells() {
        List<Cell> list = new ArrayList<>();

        list.add(MultiCell.convert(R.layout.common_fund_detail_module_subtitle, R.string.base_info,
                subTitleDataBinder));
        list.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
        baseInfoCell.reset();
        list.add(baseInfoCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        list.add(MultiCell.convert(R.layout.cell_fund_announcement, "", announcementDataBinder));

        list.add(MultiCell.convert(R.layout.cell_risk_remind, "", null));
        return list;
    }

    /**
     * Returns the cached list for a tab or builds and caches it. Template 0 maps tabs 0 to 3 to
     * analysis, trade, archives and relative; templates 1 and 2 map 0 to 2 to trade, archives and
     * relative. An index outside these gives null.
     */
    private List<Cell> getCellListAtTab(final int index, final int template) {
        List<Cell> result = indicatorCells.get(index);
        if (result != null) {
            return result;
        }

        if (template == 0) {
            if (index == 0) {
                result = makeAnalysisCells();

            } else if (index == 1) {
                result = makeTradeCells(template);
            } else if (index == 2) {
                result = makeNetWorthArchivesCells();
            } else if (index == 3) {
                result = makeRelativeCells();
            }
        } else if (template == 1) {
            if (index == 0) {
                result = makeTradeCells(template);

            } else if (index == 1) {
                result = makeYearIncomeArchivesCells();
            } else if (index == 2) {
                result = makeRelativeCells();
            }
        } else if (template == 2) {
            if (index == 0) {
                result = makeTradeCells(template);

            } else if (index == 1) {
                result = makeNewFundArchivesCells();
            } else if (index == 2) {
                result = makeRelativeCells();
            }
        }
        indicatorCells.put(index, result);
        return result;
    }

    /**
     * Moves the fixed strip to a tab with its listener detached and then restored, so no tab
     * switch is triggered.
     */
    private void updateIndicatorSilently(int position) {
        Indicator.OnItemSelectedListener itemSelectedListener = mIndicatorView.getOnItemSelectListener();
        mIndicatorView.setOnItemSelectListener(null);
        mIndicatorView.setCurrentItem(position);
        mIndicatorView.setOnItemSelectListener(itemSelectedListener);
    }

    /**
     * Removes every row after the in-list indicator cell and appends the tab's list. Cached lists
     * hold the same cell objects, so returning to a tab within one refresh shows cells that have
     * already loaded.
     */
    private void updateCellsAtTab(int position, int template) {
        List<Cell> list = getCellListAtTab(position, template);
        int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
        getAdapter().removeDataFrom(firstIndex + 1);
        getAdapter().addDataListAtLast(list);
    }


    /**
     * Shows the fixed tab strip once the first visible row is at or below the indicator cell's
     * position, and hides it while that row is above it.
     */
    class StickyIndicatorScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstIndex = getAdapter().findFirstPositionOfView(R.layout.cell_indicator);
            // The cast assumes the list uses a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstItemPosition < firstIndex) {
                mViewIndicator.setVisibility(View.GONE);
            } else {
                mViewIndicator.setVisibility(View.VISIBLE);
            }
        }
    }
}
