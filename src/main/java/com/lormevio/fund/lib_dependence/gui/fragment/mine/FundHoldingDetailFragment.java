/*
 * Shows the holdings of one fund as a list of cells built from a HoldingFundInfo. onRefreshSuccess
 * keeps the info in data, and convertData turns it into cells after enabling the buy, sale,
 * convert and plan buttons from the business rules. convertData builds either the net-worth layout
 * (fund type "0") or the money-market layout (fund type "1"), each with an optional dividend tip,
 * header, detail block, functions row, in-transit trade rows and a chart cell. The two chart cells
 * are long-lived fields: chart-button taps go to the presenter through the two listener fields,
 * and the presenter's chart results come back through the setup/error view methods. Bottom-button
 * taps ask the presenter to buy, plan, sell or convert, and the dialog and navigation methods
 * below carry out its answers.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundDividentBean;
import com.lormevio.fund.lib_dependence.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.YearIncomeFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.mine.HoldingFundDetailBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundHistoryIncomeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.bonus.SetBonusTypeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.convert.FundConvertActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.sale.ChoosePaymentMethodActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.TradeQuerySingleFundActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.MyFundPlanActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.TodayEstimatedProfitActivity;
import com.lormevio.fund.lib_dependence.gui.cell.NetWorthFundHoldingChartCell;
import com.lormevio.fund.lib_dependence.gui.cell.YearIncomeFundHoldingChartCell;
import com.lormevio.fund.lib_dependence.gui.contract.mine.FundHoldingDetailContract;
import com.lormevio.fund.lib_dependence.gui.contract.mine.FundHoldingDetailContract.HoldingFundInfo;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseSaleShareDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseSaleShortTermFinancingShareDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.EstimateTotalAssetsDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.HoldingFundBonusRemindDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.HoldingFundDividentRemindDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.NoAvailableShareDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.NoAvailableShortTermShareDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.mine.FundHoldingDetailPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DialogUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的基金持仓详情Fragment
 */

public class FundHoldingDetailFragment extends AbstractRVFragment<FundHoldingDetailContract.HoldingFundInfo,
        FundHoldingDetailContract.View, FundHoldingDetailContract.Presenter> implements FundHoldingDetailContract.View {

    /**
     * Bottom action buttons bound by ButterKnife; convertData sets each one enabled or disabled on
     * every conversion, so a click only reaches onViewClicked when the matching business rule
     * allowed it.
     */
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.bt_sale)
    TextView btSale;
    @BindView(R.id.bt_convert)
    TextView btConvert;
    /**
     * llContainer and ivShadow are set INVISIBLE in initView and become VISIBLE only once
     * convertData runs, so the bottom bar stays hidden until holding data exists.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    @BindView(R.id.bt_create_new_plan)
    TextView btCreateNewPlan;

    /**
     * Fund code read from the "fundCode" argument in onCreate; it stays null if the fragment was
     * created without arguments, and getFundCode then returns null to every caller.
     */
    private String fundCode;
    /**
     * Single chart cell kept for the fragment's whole life: each net-worth conversion resets it
     * and adds it to the new cell list, so results pushed later by setupNetWorthIncomeIncreaseData
     * or setupEstimateNetWorthData land in the cell that is on screen.
     */
    private NetWorthFundHoldingChartCell netWorthFundHoldingChartCell= new NetWorthFundHoldingChartCell();
    /**
     * Same reuse rule as the net-worth chart cell, for money-market funds; setupYearIncomeData and
     * setYearIncomeError write into this instance.
     */
    private YearIncomeFundHoldingChartCell yearIncomeFundHoldingChartCell = new YearIncomeFundHoldingChartCell();
    /**
     * Last HoldingFundInfo passed to onRefreshSuccess; null until the first successful load, which
     * is why showEstimateTotalAssetsDialog and handFundDividentRemind both return early on null.
     */
    private HoldingFundInfo data;
    /**
     * 净值型基金持仓估计图表数据回调
     */
    NetWorthFundHoldingChartCell.OnRequestChartDataListener netWorthRequestChartDataListener = new NetWorthFundHoldingChartCell.OnRequestChartDataListener() {
        @Override
        public void onRequestChartData(String type, String btnId) {
            // Two request types are handled: "income_increase" asks for a line chart over a
            // period, "estimate_net_worth" asks for estimate data with no period; any other type
            // string does nothing.
            if ("income_increase".equals(type)) {
                String date = null;

                // Only the four known period ids pass through unchanged; any other button id, for
                // example "fiveYears", leaves date null and the presenter is still called with
                // that null.
                if ("oneMonths".equals(btnId))
                    date = "oneMonths";
                else if ("threeMonths".equals(btnId))
                    date = "threeMonths";
                else if ("sixMonths".equals(btnId))
                    date = "sixMonths";
                else if ("oneYears".equals(btnId))
                    date = "oneYears";

                // The view methods setupNetWorthIncomeIncreaseData and
                // setNetWorthIncomeIncreaseError below are the ones that write such a line-chart
                // result or failure back into the net-worth chart cell.
                getPresenter().loadNetWorthLineChartData(date);
            } else if ("estimate_net_worth".equals(type)) {
                getPresenter().loadEstimateNetWorthData();
            }
        }

        @Override
        public void showEstimateNetWorthExplainDialog() {
            // The explanation dialog is shown through DialogUtil with this fragment passed as its
            // second argument.
            DialogUtil.showEstimateNetWorthExplainDialog(mActivity, FundHoldingDetailFragment.this);
        }
    };

    /**
     * 货币型基金持仓估计图表数据回调
     */
    YearIncomeFundHoldingChartCell.OnRequestChartDataListener yearIncomeChartDataListener = new YearIncomeFundHoldingChartCell.OnRequestChartDataListener() {

        @Override
        public void onRequestChartData(String type, String btnId) {
            // Only "seven_day_year_income" is handled here; the money-market chart has no estimate
            // branch, so any other type is dropped.
            if ("seven_day_year_income".equals(type)) {
                String date = null;

                // Same period filter as the net-worth listener: an unknown button id reaches the
                // presenter as a null period.
                if ("oneMonths".equals(btnId))
                    date = "oneMonths";
                else if ("threeMonths".equals(btnId))
                    date = "threeMonths";
                else if ("sixMonths".equals(btnId))
                    date = "sixMonths";
                else if ("oneYears".equals(btnId))
                    date = "oneYears";

                getPresenter().loadYearIncomeLineChartData(date);
            }
        }

        @Override
        public void openHistoryIncomeActivity() {
            // Opens the income history for the current fund code, which is null if no arguments
            // were supplied.
            startActivity(FundHistoryIncomeActivity.newIntent(mActivity, getFundCode()));
        }
    };


    /**
     * Factory that stores the fund code under "fundCode"; onCreate reads the same key, so both
     * strings must stay in step.
     */
    public static FundHoldingDetailFragment newInstance(String fundCode) {
        FundHoldingDetailFragment fragment = new FundHoldingDetailFragment();
        Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments bundle fundCode keeps its default null rather than failing here.
        if (bundle != null) {
            fundCode = bundle.getString("fundCode");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Hidden (not GONE) so the layout keeps its space while no data has been converted yet.
        llContainer.setVisibility(View.INVISIBLE);
        ivShadow.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_fund_holding;
    }

    @Override
    public void onRefreshSuccess(HoldingFundInfo holdingFundInfo) {
        // data must be assigned before handFundDividentRemind runs, since that method reads this
        // field; it is set before the super call as well.
        this.data = holdingFundInfo;
        super.onRefreshSuccess(holdingFundInfo);
        // Each successful refresh re-checks the first-dividend popup; the repository flags set
        // after showing stop repeats for the same fund code.
        handFundDividentRemind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        handFundDividentRemind();
    }

    @Override
    public List<Cell> convertData(HoldingFundInfo data) {
        // First point where the bottom bar and its shadow become visible.
        llContainer.setVisibility(View.VISIBLE);
        ivShadow.setVisibility(View.VISIBLE);
        BusinessAvailableBean availableBeans = data.getAvailableBeans();
        boolean allowBuy = false;
        boolean allowSale = false;
        boolean allowConvert = false;
        boolean allowPlan = false;
        // consignFlag is false when availableBeans is null, which keeps all four buttons disabled.
        boolean consignFlag = availableBeans != null && availableBeans.isConsignflag();

        // businessrules is null when availableBeans is null, so the loop below is skipped.
        List<BusinessAvailableBean.ItemBean> businessrules = availableBeans == null? null: availableBeans.getBusinessrules();

        // The loop runs only when consignFlag is true and there is at least one rule; otherwise
        // every allow flag stays false.
        if(consignFlag && businessrules != null && !businessrules.isEmpty()){
            for(BusinessAvailableBean.ItemBean itemBean: businessrules)
            {
                // Buy is OR-accumulated over codes "1001" and "1007": rules 1001=false then
                // 1007=true give true, and 1007=true then 1001=false still give true. Any code
                // other than the four checked here is ignored.
                if("1001".equals(itemBean.getBusincode()) || "1007".equals(itemBean.getBusincode())){
                    allowBuy |= itemBean.isAllowable();
                }
                else if("1002".equals(itemBean.getBusincode())){
                    // Sale, plan and convert use plain assignment, so the last matching rule wins:
                    // two "1002" rules true then false leave sale disabled.
                    allowSale = itemBean.isAllowable();
                }
                else if("1010".equals(itemBean.getBusincode())){
                    allowPlan = itemBean.isAllowable();
                }
                else if("1018".equals(itemBean.getBusincode())){
                    allowConvert = itemBean.isAllowable();
                }
            }
        }

        //买入、转换、赎回、创建计划按钮是否可点击根据 BusinessAvailableBean 判断
        btBuy.setEnabled(allowBuy);
        // Each flag goes straight to its button, so a false flag disables the button even if it
        // was enabled by an earlier refresh.
        btSale.setEnabled(allowSale);
        btConvert.setEnabled(allowConvert);
        btCreateNewPlan.setEnabled(allowPlan);

        //根据fundTypeBean判断净值型基金（fundType == 0）和货币型基金（fundType == 1）
        String fundType = data.getFundTypeBean().getFundType();
        // getFundTypeBean is dereferenced without a check; fund type "0" builds the net-worth
        // cells, "1" the money-market cells.
        if ("0".equals(fundType)) {
            return setupNetWorthFundHolding(data);
        } else if ("1".equals(fundType)) {
            return setupYearIncomeFundHolding(data);
        }
        // Any other fund type string, including null, returns null instead of a cell list.
        return null;
    }


    @NonNull
    @Override
    protected FundHoldingDetailContract.Presenter onCreatePresenter() {
        // Presenter for this view; the view methods below are the callbacks its requests are
        // answered through.
        return new FundHoldingDetailPresenter();
    }

    /**
     * Builds cells in a fixed order: optional dividend tip, header, divider, net-worth details,
     * functions row, divider, in-transit trades, module divider, chart, module divider.
     */
    private List<Cell> setupNetWorthFundHolding(final HoldingFundInfo data) {
        List<Cell> cells = new ArrayList<>();
        //净值型基金持仓头部
        //红利再投分红提醒
        setupCommonHeader(data, cells);
        // The header is bound to the EstimateAssetsBean alone, not to the whole HoldingFundInfo.
        Cell headerCell = MultiCell.convert(R.layout.item_fund_holding_header, data.getEstimateAssetsBean(),
                holdingDataBinder);
        cells.add(headerCell);
        //头部与下方中间的分割线
        cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        //净值型基金持仓详情部分
        cells.add(MultiCell.convert(R.layout.item_fund_holding_net_worth_estimate_info, data, new NetWorthHoldingInfoDataBinder()));
        // The functions row shares the single functionsDataBinder field with the money-market
        // layout.
        cells.add(MultiCell.convert(R.layout.item_fund_holding_functions, data, functionsDataBinder));
        //中下空分割线
        cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        // Adds one row per in-transit trade, with dividers only between rows.
        setupCommonRunningTrade(data, cells);
        cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        // reset comes first because the same cell object is reused on every refresh; the drag and
        // request listeners are then set again before the new data goes in.
        netWorthFundHoldingChartCell.reset();
        // A new drag listener is built around the current swipe-refresh layout on each conversion.
        netWorthFundHoldingChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        netWorthFundHoldingChartCell.setOnRequestChartDataListener(netWorthRequestChartDataListener);
        // Initial chart data is the "daily_income" type with no period, taken from the info's
        // chart bean.
        netWorthFundHoldingChartCell.setData("daily_income", null, data.getChartBean());
        cells.add(netWorthFundHoldingChartCell);
        cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        return cells;
    }

    /**
     * 货币型
     */
    private List<Cell> setupYearIncomeFundHolding(final HoldingFundInfo data) {
        //货币型基金持仓头部
        //红利再投分红提醒
        List<Cell> cells = new ArrayList<>();
        // Same cell order as the net-worth layout; only the detail block and the chart cell
        // differ.
        setupCommonHeader(data, cells);
        Cell headerCell = MultiCell.convert(R.layout.item_fund_holding_header, data.getEstimateAssetsBean(),
                holdingDataBinder);
        cells.add(headerCell);
        //头部与下方中间的分割线
        cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        //货币型基金持仓
        cells.add(MultiCell.convert(R.layout.item_fund_holding_year_income_estimate_info, data, new YearIncomeHoldingInfoDataBinder()));
        cells.add(MultiCell.convert(R.layout.item_fund_holding_functions, data, functionsDataBinder));
        //中下空分割线
        cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        setupCommonRunningTrade(data, cells);
        cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        // Reset before reuse, then the money-market listener and the initial "daily_income" chart
        // data are set.
        yearIncomeFundHoldingChartCell.reset();
        yearIncomeFundHoldingChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        yearIncomeFundHoldingChartCell.setOnRequestChartDataListener(yearIncomeChartDataListener);
        yearIncomeFundHoldingChartCell.setData("daily_income", null, data.getChartBean());
        cells.add(yearIncomeFundHoldingChartCell);
        cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        return cells;
    }

    /**
     * 货币型
     */
    class YearIncomeHoldingInfoDataBinder implements DataBinder<HoldingFundInfo> {

        /**
         * Binds the money-market detail block; yearIncomeFundIncomeBean, holdingFundDetailBean and
         * estimateAssetsBean are read without null checks.
         */
        @Override
        public void bindData(final IViewHolder viewHolder, final HoldingFundInfo data) {
            final Context context = viewHolder.getView().getContext();
            final HoldingFundDetailBean holdingFundDetailBean = data.getHoldingFundDetailBean();
            final YearIncomeFundIncomeBean yearIncomeFundIncomeBean = data.getYearIncomeFundIncomeBean();
            EstimateAssetsBean estimateAssetsBean = data.getEstimateAssetsBean();
            // Seven-day yield uses the four-decimal percent format together with the trading day
            // shown as month and day.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_seven_day_year_income), StringUtil.format(context, R.string.seven_day_year_income_date2,
                    StringUtil.toNonNullString(context, R.string.string_percent_4, yearIncomeFundIncomeBean.getLatestweeklyyield())
                    , DateUtil.toMonthDay(yearIncomeFundIncomeBean.getTradingday())));
            // Income per ten thousand uses a four-decimal float format.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_ten_thousand_income), StringUtil.format(context, R.string.ten_thousand_income2,
                    StringUtil.toNonNullString(context, R.string.string_float_4, yearIncomeFundIncomeBean.getDailyprofit())));
            // Unpaid income goes through getFundGrowthText with a "+" prefix argument and two
            // decimals, the same call used for today's estimated income.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_no_pay_income), StringUtil.format(context, R.string.not_pay_income_data
                    , ViewUtil.getFundGrowthText(context, estimateAssetsBean.getUndostributAmount(), R.string.string_float_2, "+")));
            // Held shares and estimated assets use two decimals.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_hold_share), StringUtil.format(context, R.string.hold_share_value, StringUtil.toNonNullString(context, R.string.string_float_2,
                    holdingFundDetailBean.getShareHoldings())));
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_estimate_assets), StringUtil.format(context, R.string.estimate_assets,
                    StringUtil.toNonNullString(context, R.string.string_float_2, estimateAssetsBean.getEstimateAsset())));
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_estimate_today_income), StringUtil.format(context, R.string.today_estimate_income_data,
                    ViewUtil.getFundGrowthText(context, estimateAssetsBean.getEstimateProfit(), R.string.string_float_2, "+")));
            // The per-ten-thousand tooltip formats the daily profit into its description twice,
            // once for each placeholder of the string resource.
            viewHolder.setOnClickListener(R.id.tv_ten_thousand_income, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
                    simpleAlertParams.setTitle(context.getResources().getString(R.string.ten_thousand_income_label));
                    simpleAlertParams.setContent(StringUtil.format(context, R.string.ten_thousand_income_desc, StringUtil.toNonNullString(context, R.string.string_float_4,
                            yearIncomeFundIncomeBean.getDailyprofit()), StringUtil.toNonNullString(context, R.string.string_float_4, yearIncomeFundIncomeBean.getDailyprofit())));
                    simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
                    simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
                    simpleAlertParams.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(simpleAlertParams);
                }
            });
            // Unpaid-income tooltip with a fixed title and description and no formatted values.
            viewHolder.setOnClickListener(R.id.tv_no_pay_income, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
                    simpleAlertParams.setTitle(context.getResources().getString(R.string.not_pay_income));
                    simpleAlertParams.setContent(context.getResources().getString(R.string.not_pay_income_desc));
                    simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
                    simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
                    simpleAlertParams.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(simpleAlertParams);
                }
            });
            // Holding tooltip shows total, available and frozen shares, with available derived
            // here on each click.
            viewHolder.setOnClickListener(R.id.tv_hold_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigDecimal shareHoldings = holdingFundDetailBean.getShareHoldings();
                    BigDecimal freezeShare = holdingFundDetailBean.getFreezeShare();

                    BigDecimal availableShare = null;

                    // Available = holdings minus frozen: 1000.00 held with 200.00 frozen gives
                    // 800.00; no frozen value gives the whole holding; null holdings with a frozen
                    // value leave it null.
                    if(freezeShare == null)
                        availableShare = shareHoldings;
                    else if(shareHoldings != null)
                        availableShare = shareHoldings.subtract(freezeShare);

                    AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
                    simpleAlertParams.setTitle(context.getResources().getString(R.string.hold_share2));
                    simpleAlertParams.setContent(StringUtil.format(context, R.string.hold_share2_detail,
                            StringUtil.toNonNullString(context, R.string.string_float_2, shareHoldings),
                            StringUtil.toNonNullString(context, R.string.string_float_2, availableShare),
                            StringUtil.toNonNullString(context, R.string.string_float_2, freezeShare)));
                    simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
                    simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
                    simpleAlertParams.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(simpleAlertParams);
                }
            });
            // Tapping estimated assets opens the dialog built from the stored data field rather
            // than from this binder's info.
            viewHolder.setOnClickListener(R.id.tv_estimate_assets, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEstimateTotalAssetsDialog();
                }
            });
            // Checked means collapsed: the box is checked when the cache says the holding is not
            // expanded.
            final CompoundButton compoundButton = viewHolder.getView(R.id.cb_expand_collapse);
            //先移除监听，避免setChecked触发回调
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, null);
            // The listener was removed just before, so this setChecked cannot write back to the
            // cache during binding.
            viewHolder.setChecked(R.id.cb_expand_collapse, !DataManager.getInstance().getCacheRepo().isHoldingExpand());
            // Both containers follow the same rule: GONE when checked, VISIBLE when unchecked.
            viewHolder.setVisibility(R.id.ll_container, compoundButton.isChecked() ? View.GONE : View.VISIBLE);
            viewHolder.setVisibility(R.id.ll_container2, !compoundButton.isChecked() ? View.VISIBLE : View.GONE);
            // User toggles update both containers and store the inverse of isChecked as the
            // expanded state, which this binder and the net-worth binder read from the same shared
            // cache on the next bind.
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    viewHolder.setVisibility(R.id.ll_container, isChecked ? View.GONE : View.VISIBLE);
                    viewHolder.setVisibility(R.id.ll_container2, isChecked ? View.GONE : View.VISIBLE);
                    DataManager.getInstance().getCacheRepo().updateHoldingExpandState(!isChecked);
                }
            });
        }
    }

    /**
     * Binds the net-worth detail block: latest NAV, daily growth, cost price, held shares,
     * estimated assets and today's estimated income, plus their tooltips and the expand toggle.
     */
    class NetWorthHoldingInfoDataBinder implements DataBinder<HoldingFundInfo> {

        @Override
        public void bindData(final IViewHolder viewHolder, final HoldingFundInfo data) {
            final Context context = viewHolder.getView().getContext();
            NetWorthFundIncomeBean netWorthFundIncomeBean = data.getNetWorthFundIncomeBean();
            final HoldingFundDetailBean holdingFundDetailBean = data.getHoldingFundDetailBean();
            // Latest NAV uses four decimals and is paired with its NAV date shown as month and
            // day.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_latest_net_worth),
                    StringUtil.format(context, R.string.latest_net_worth2,
                            StringUtil.toNonNullString(context, R.string.string_float_4, netWorthFundIncomeBean.getNav()),
                            DateUtil.toMonthDay(netWorthFundIncomeBean.getNavdate())));
            // Daily growth uses two-decimal percent with a "+" prefix argument.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_daily_growth),
                    StringUtil.format(context, R.string.daily_growth_percent,
                            ViewUtil.getFundGrowthText(context, netWorthFundIncomeBean.getDailygrowthrate(), R.string.string_percent_2, "+")));
            // Cost price uses four decimals, like the NAV.
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_cost_price),
                    StringUtil.format(context, R.string.cost_price,
                            StringUtil.toNonNullString(context, R.string.string_float_4, holdingFundDetailBean.getCostPrice())));
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_hold_share),
                    StringUtil.format(context, R.string.hold_share_value,
                            StringUtil.toNonNullString(context, R.string.string_float_2, holdingFundDetailBean.getShareHoldings())));

            // estimateAssetsBean is dereferenced without a null check, as in the money-market
            // binder.
            EstimateAssetsBean estimateAssetsBean = data.getEstimateAssetsBean();
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_estimate_assets),
                    StringUtil.format(context, R.string.estimate_assets,
                            StringUtil.toNonNullString(context, R.string.string_float_2, estimateAssetsBean.getEstimateAsset())));
            ViewUtil.setHtmlText(viewHolder.getView(R.id.tv_estimate_today_income),
                    StringUtil.format(context, R.string.today_estimate_income_data,
                            ViewUtil.getFundGrowthText(context, estimateAssetsBean.getEstimateProfit(), R.string.string_float_2, "+")));
            // Cost-price tooltip with a fixed title and description.
            viewHolder.setOnClickListener(R.id.tv_cost_price, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
                    simpleAlertParams.setTitle(context.getResources().getString(R.string.cost_price_label));
                    simpleAlertParams.setContent(context.getResources().getString(R.string.cost_price_desc));
                    simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
                    simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
                    simpleAlertParams.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(simpleAlertParams);
                }
            });
            // Same available-share rule as the money-market binder: holdings minus frozen, whole
            // holdings if frozen is null, null if holdings is null.
            viewHolder.setOnClickListener(R.id.tv_hold_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigDecimal shareHoldings = holdingFundDetailBean.getShareHoldings();
                    BigDecimal freezeShare = holdingFundDetailBean.getFreezeShare();

                    BigDecimal availableShare = null;

                    if(freezeShare == null)
                        availableShare = shareHoldings;
                    else if(shareHoldings != null)
                        availableShare = shareHoldings.subtract(freezeShare);

                    AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
                    simpleAlertParams.setTitle(context.getResources().getString(R.string.hold_share2));
                    simpleAlertParams.setContent(StringUtil.format(context, R.string.hold_share2_detail,
                            StringUtil.toNonNullString(context, R.string.string_float_2, shareHoldings),
                            StringUtil.toNonNullString(context, R.string.string_float_2, availableShare),
                            StringUtil.toNonNullString(context, R.string.string_float_2, freezeShare)));
                    simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
                    simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
                    simpleAlertParams.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(simpleAlertParams);
                }
            });
            // Same estimated-assets dialog as the money-market layout.
            viewHolder.setOnClickListener(R.id.tv_estimate_assets, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEstimateTotalAssetsDialog();
                }
            });

            // Same collapse handling as the money-market binder, sharing the one expand flag in
            // the cache repository.
            final CompoundButton compoundButton = viewHolder.getView(R.id.cb_expand_collapse);
            //先移除监听，避免setChecked触发回调
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, null);
            // Checked when not expanded; the listener was cleared first so this does not trigger a
            // write.
            viewHolder.setChecked(R.id.cb_expand_collapse, !DataManager.getInstance().getCacheRepo().isHoldingExpand());
            viewHolder.setVisibility(R.id.ll_container, compoundButton.isChecked() ? View.GONE : View.VISIBLE);
            viewHolder.setVisibility(R.id.ll_container2, !compoundButton.isChecked() ? View.VISIBLE : View.GONE);
            // Toggling hides or shows both containers and stores the inverse of isChecked as the
            // expanded state.
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    viewHolder.setVisibility(R.id.ll_container, isChecked ? View.GONE : View.VISIBLE);
                    viewHolder.setVisibility(R.id.ll_container2, isChecked ? View.GONE : View.VISIBLE);
                    DataManager.getInstance().getCacheRepo().updateHoldingExpandState(!isChecked);
                }
            });
        }
    }

    /**
     * 持仓预估分割线下方内容
     */
    DataBinder<HoldingFundInfo> functionsDataBinder = new DataBinder<HoldingFundInfo>() {
        // Binds the functions row; holdingFundDetailBean is read without a null check.
        @Override
        public void bindData(IViewHolder viewHolder, HoldingFundInfo data) {
            final HoldingFundDetailBean holdingFundDetailBean = data.getHoldingFundDetailBean();
            final Context context = viewHolder.getView().getContext();
            // With one or more plans the label shows their count; with zero or fewer it shows the
            // generic plan label.
            viewHolder.setText(R.id.tv_fund_plan, holdingFundDetailBean.getFixedInvestmentNum() > 0 ?
                    StringUtil.format(context, R.string.fund_plan_count, holdingFundDetailBean.getFixedInvestmentNum()) :
                    context.getResources().getString(R.string.fund_plan2));
            viewHolder.setOnClickListener(R.id.bt_bonus_type, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens bonus-type setup for this holding's product code, then logs a
                    // statistics event.
                    startActivity(SetBonusTypeActivity.newIntent(context,holdingFundDetailBean.getProdCode()));
                    //统计
                    ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_bounds_type");
                }
            });

            viewHolder.setOnClickListener(R.id.bt_trade_record, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the trade history filtered to this product code.
                    startActivity(TradeQuerySingleFundActivity.newIntent(context, holdingFundDetailBean.getProdCode()));
                    //统计
                    ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_trade_history");
                }
            });

            viewHolder.setOnClickListener(R.id.bt_my_fund_plan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the plan list, which takes no fund code.
                    startActivity(MyFundPlanActivity.newIntent(context));
                    //统计
                    ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_plan");
                }
            });

        }
    };

    /**
     * 头部数据
     */
    DataBinder<EstimateAssetsBean> holdingDataBinder = new DataBinder<EstimateAssetsBean>() {
        // Binds the header from EstimateAssetsBean: holding assets, the income date label, the
        // latest daily income, total income and earning rate.
        @Override
        public void bindData(IViewHolder viewHolder, EstimateAssetsBean data) {
            final Context context = viewHolder.getView().getContext();
            // Holding assets use the large-money formatter rather than a plain decimal format.
            viewHolder.setText(R.id.tv_assets, StringUtil.formatLargeMoney(context, data.getHodingasset()));
            // incomeDateFlag "1" selects the today label; any other value, null included, selects
            // the yesterday label.
            viewHolder.setText(R.id.tv_date, "1".equals(data.getIncomeDateFlag()) ?
                    R.string.today_income : R.string.yesterday_income);
            //昨日
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_yesterday_income), data.getDailyIncome(),
                    "+", R.string.string_float_2);

            //累计收益
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_hold_income), data.getTotalIncome(),
                    "+", R.string.string_float_2);

            //累计百分比
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_hold_percent), data.getEarningRate(),
                    "+", R.string.string_percent_2);
        }
    };

    /**
     * 在途交易数据
     */
    DataBinder<TradeQueryBean> onTheWayTradeDataBinder = new DataBinder<TradeQueryBean>() {
        // Binds one in-transit trade row; the business codes are the same ones convertData uses
        // for its buttons.
        @Override
        public void bindData(IViewHolder viewHolder, final TradeQueryBean data) {
            final Context context = viewHolder.getView().getContext();
            String busincode = data.getBusincode();
            // Codes "1001" and "1007" both read as a buy, showing the applied amount and the
            // expected share-confirmation date.
            if ("1001".equals(busincode) || "1007".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc
                        , context.getResources().getString(R.string.buy_in), StringUtil.toNonNullString(context, data.getAppamount())));
                viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_company_confirm_share
                        , StringUtil.toNonNullString(context, data.getForecastcfmdate())));
            } else if ("1010".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc
                        , context.getResources().getString(R.string.fund_plan), StringUtil.toNonNullString(context, data.getAppamount())));
                viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_company_confirm_share
                        , StringUtil.toNonNullString(context, data.getForecastcfmdate())));
            } else if ("1002".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc
                        , context.getResources().getString(R.string.sale_out), StringUtil.toNonNullString(context, data.getAppamount())));
                //fundbackroute货款到账方式
                String fundbackroute = data.getFundbackroute();
                // Route "0" shows the bank-card arrival date and "1" the other arrival date; any
                // other route sets no content text.
                if ("0".equals(fundbackroute)) {
                    viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_money_to_bank_card
                            , StringUtil.toNonNullString(context, data.getForecastfunddate())));
                } else if ("1".equals(fundbackroute)) {
                    viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_money_to_youyubao
                            , StringUtil.toNonNullString(context, data.getForecastfunddate())));
                }
            } else if ("1018".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc
                        , context.getResources().getString(R.string.convert2), StringUtil.toNonNullString(context, data.getAppamount())));
                viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_company_confirm
                        , StringUtil.toNonNullString(context, data.getForecastcfmdate())));
            }
            // The whole row opens the trade detail by its parent application number, whatever its
            // code.
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(FundTradeDetailActivity.newIntent(context, data.getParentappno()));
                }
            });
        }
    };


    /**
     * 分红提醒
     */
    DataBinder<HoldingFundInfo> dividentDataBinder = new DataBinder<HoldingFundInfo>() {

        // Binds the dividend tip row; the early return on a null bean leaves the row unbound.
        @Override
        public void bindData(IViewHolder viewHolder, HoldingFundInfo data) {
            FundDividentBean fundDividentBean = data.getFundDividentBean();
            if (fundDividentBean == null) return;
            final Context context = viewHolder.getView().getContext();
            // The icon is set before the type check, so it shows even when xrtype matches neither
            // branch.
            viewHolder.setImageResource(R.id.iv_icon, R.drawable.bt_i);
            // xrtype "0" fills the bonus text with registration date, dividend date and per-unit
            // bonus money; "1" fills the split text with the dividend date and the raw per-unit
            // value.
            if ("0".equals(fundDividentBean.getXrtype())) {
                viewHolder.setText(R.id.tv_tips, StringUtil.format(context, R.string.fund_bounds_tips1
                        , StringUtil.toNonNullString(context, fundDividentBean.getRegistrationdate()),
                        StringUtil.toNonNullString(context, fundDividentBean.getDividentdate()),
                        StringUtil.toBonusMoneyString(context, fundDividentBean.getDividendperunit())));
            } else if ("1".equals(fundDividentBean.getXrtype())) {
                viewHolder.setText(R.id.tv_tips, StringUtil.format(context, R.string.fund_split_tips
                        , StringUtil.toNonNullString(context, fundDividentBean.getDividentdate()),
                        StringUtil.toNonNullString(context, fundDividentBean.getDividendperunit())));
            }
        }
    };

    /**
     * Each enabled button asks the presenter to start its flow and then logs a statistics event.
     */
    @OnClick({R.id.bt_buy, R.id.bt_create_new_plan, R.id.bt_sale, R.id.bt_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // Purchase is requested with the fund code and a null second argument.
                getPresenter().requestPurchase(getFundCode(), null);
                //统计
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_purchase");
                break;
            case R.id.bt_create_new_plan:
                getPresenter().requestCreatePlan(getFundCode());
                //统计
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_create_plan");
                break;
            case R.id.bt_sale:
                // Sale takes no fund code.
                getPresenter().requestSale();
                //统计
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_sale");
                break;
            case R.id.bt_convert:
                getPresenter().requestConvert(getFundCode());
                //统计
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_convert");
                break;
        }
    }

    @Override
    public String getFundCode() {
        // Returns the code read in onCreate; null if the fragment had no arguments.
        return fundCode;
    }

    /**
     * Writes an "income_increase" result into the net-worth chart cell, keeping the period only
     * when it is one of the four known ids and passing null otherwise.
     */
    @Override
    public void setupNetWorthIncomeIncreaseData(FundDetailChartBean bean, String cycle) {

        String date = null;
        if ("oneMonths".equals(cycle))
            date = "oneMonths";
        else if ("threeMonths".equals(cycle))
            date = "threeMonths";
        else if ("sixMonths".equals(cycle))
            date = "sixMonths";
        else if ("oneYears".equals(cycle))
            date = "oneYears";

        // The period passed here is the same normalised value the chart cell was asked about.
        netWorthFundHoldingChartCell.setData("income_increase", date, bean);
    }

    /**
     * Marks the "income_increase" chart as failed for the normalised period, null for an unknown
     * one.
     */
    @Override
    public void setNetWorthIncomeIncreaseError(String cycle) {
        String date = null;
        if ("oneMonths".equals(cycle))
            date = "oneMonths";
        else if ("threeMonths".equals(cycle))
            date = "threeMonths";
        else if ("sixMonths".equals(cycle))
            date = "sixMonths";
        else if ("oneYears".equals(cycle))
            date = "oneYears";

        netWorthFundHoldingChartCell.setError("income_increase", date);
    }

    /**
     * Writes a seven-day-yield result into the money-market chart cell using the same four-period
     * filter.
     */
    @Override
    public void setupYearIncomeData(FundDetailChartBean bean, String cycle) {

        String date = null;
        if ("oneMonths".equals(cycle))
            date = "oneMonths";
        else if ("threeMonths".equals(cycle))
            date = "threeMonths";
        else if ("sixMonths".equals(cycle))
            date = "sixMonths";
        else if ("oneYears".equals(cycle))
            date = "oneYears";

        yearIncomeFundHoldingChartCell.setData("seven_day_year_income", date, bean);
    }

    /**
     * Marks the seven-day-yield chart as failed for the normalised period.
     */
    @Override
    public void setYearIncomeError(String cycle) {
        String date = null;
        if ("oneMonths".equals(cycle))
            date = "oneMonths";
        else if ("threeMonths".equals(cycle))
            date = "threeMonths";
        else if ("sixMonths".equals(cycle))
            date = "sixMonths";
        else if ("oneYears".equals(cycle))
            date = "oneYears";

        yearIncomeFundHoldingChartCell.setError("seven_day_year_income", date);
    }

    /**
     * Type 0 opens the share chooser for a sale; the convert variant below uses type 1.
     */
    @Override
    public void showChooseSaleShareDialog(List<FundBankHoldingsBean> list, final FundHoldingDetailContract.Listener listener) {
        showSaleDialog(list, 0, listener);
    }

    @Override
    public void showChooseConvertShareDialog(List<FundBankHoldingsBean> list, final FundHoldingDetailContract.Listener listener) {
        showSaleDialog(list, 1, listener);
    }


    /**
     * new ArrayList(list) throws NullPointerException on a null list, so callers must pass a list;
     * the dialog receives its own copy.
     */
    private void showSaleDialog(List<FundBankHoldingsBean> list, int type, final FundHoldingDetailContract.Listener listener){

        ChooseSaleShareDialog dialog = ChooseSaleShareDialog.newInstance(new ArrayList<FundBankHoldingsBean>(list), type);
        dialog.setListener(new ChooseSaleShareDialog.Listener() {
            @Override
            public void onShareSelect(FundBankHoldingsBean sharebean) {
                // A null listener means the chosen share is dropped without effect.
                if(listener != null)
                    listener.onSelectShare(sharebean);
            }
        });

        // The child fragment manager ties the dialog to this fragment's lifecycle.
        dialog.show(getChildFragmentManager());
    }

    /**
     * Type 0 is a short-term sale; the convert variant passes 1 through showRegularDialog.
     */
    @Override
    public void showChooseRegularSaleShareDialog(List<RegularProHoldShareBean> list, final FundHoldingDetailContract.RegularListener listener) {
        showRegularDialog(list, listener, 0);
    }

    @Override
    public void showChooseRegularConvertShareDialog(List<RegularProHoldShareBean> list, final FundHoldingDetailContract.RegularListener listener) {
        showRegularDialog(list, listener, 1);
    }


    /**
     * Same shape as showSaleDialog for short-term holdings, with the list copied and a null
     * listener ignored.
     */
    private void showRegularDialog(List<RegularProHoldShareBean> list, final FundHoldingDetailContract.RegularListener listener, int type){
        ChooseSaleShortTermFinancingShareDialog dialog = ChooseSaleShortTermFinancingShareDialog.newInstance(new ArrayList<RegularProHoldShareBean>(list),type);
        dialog.setListener(new ChooseSaleShortTermFinancingShareDialog.Listener() {
            @Override
            public void onShareSelect(RegularProHoldShareBean sharebean) {
                if(listener != null)
                    listener.onSelectShare(sharebean);
            }
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void showNoAvailableShortShareDialog() {
        // Shown when there is no short-term share to pick from.
        NoAvailableShortTermShareDialog.newInstance().show(getChildFragmentManager());
    }

    @Override
    public void showNoShareDialog() {
        // Shown when there is no share to pick from.
        NoAvailableShareDialog.newInstance().show(getChildFragmentManager());
    }

    @Override
    public void navigateToChoosePaymentMethod(TradeShareBean sharebean) {
        // Starts the payment-method screen with the fund code and the chosen share.
        startActivity(ChoosePaymentMethodActivity.newIntent(mActivity, getFundCode(), sharebean));
    }

    @Override
    public void navigateToFundConvert(TradeShareBean sharebean) {
        // Starts the conversion screen with the fund code and the chosen share.
        startActivity(FundConvertActivity.newIntent(mActivity, getFundCode(), sharebean));
    }

    @Override
    public void setupEstimateNetWorthData(FundDetailChartBean bean) {
        // Estimate data carries no period, so null is passed as the period.
        netWorthFundHoldingChartCell.setData("estimate_net_worth", null, bean);
    }

    @Override
    public void setLoadEstimateNetWorthStateError() {
        netWorthFundHoldingChartCell.setError("estimate_net_worth", null);
    }

    /**
     * A null trade list yields zero rows; dividers go only between rows, so three trades give
     * trade, divider, trade, divider, trade.
     */
    private void setupCommonRunningTrade(HoldingFundInfo data, List<Cell> cells) {

        List<TradeQueryBean> list = data.getTradeQueryBeans();
        int size = list == null ? 0 : list.size();

        TradeQueryBean qure;
        for (int i = 0; i < size; i++) {
            qure = list.get(i);
            cells.add(MultiCell.convert(R.layout.item_fund_holding_running_trade, qure,
                    onTheWayTradeDataBinder));
            if (i != size - 1) {
                //分割线
                cells.add(MultiCell.convert(R.layout.divider_line, "", null));
            }
        }
    }

    /**
     * 预估总资产弹窗
     */
    private void showEstimateTotalAssetsDialog() {
        // Does nothing before the first successful refresh; estimateAssetsBean is then read
        // without a check.
        if(data == null) return;
        EstimateAssetsBean estimateAssetsBean = data.getEstimateAssetsBean();
        // The dialog receives estimated assets, holding assets, estimated profit and the last
        // update time.
        EstimateTotalAssetsDialog estimateTotalAssetsDialog = EstimateTotalAssetsDialog.newInstance(estimateAssetsBean.getEstimateAsset(),
                estimateAssetsBean.getHodingasset(), estimateAssetsBean.getEstimateProfit(), estimateAssetsBean.getLatestUpdateTime());
        estimateTotalAssetsDialog.setDialogListener(new EstimateTotalAssetsDialog.DialogListener() {
            @Override
            public void onLearnTodayEstimateIncomeClick(DialogInterface dialogInterface) {
                // Opens the explanation screen and then dismisses the dialog that raised the
                // click.
                startActivity(TodayEstimatedProfitActivity.newIntent(mActivity));
                dialogInterface.dismiss();
            }
        });
        estimateTotalAssetsDialog.show(getChildFragmentManager());
    }

    /**
     * Adds the tip cell only when the bean exists and its show flag is "1".
     */
    private void setupCommonHeader(HoldingFundInfo data, List<Cell> cells) {
        FundDividentBean fundDividentBean = data.getFundDividentBean();
        if (fundDividentBean != null && "1".equals(fundDividentBean.getShowdividentflag())) {
            cells.add(MultiCell.convert(R.layout.common_item_remind_tips, data, dividentDataBinder));
        }
    }
    //检查是否有分红提醒，有则弹出分红弹窗
    private void handFundDividentRemind(){
        // Skips when the page is not visible, so a hidden page in a pager does not pop the dialog;
        // setUserVisibleHint re-runs this check later.
        if(!getUserVisibleHint()) return;
        if(data == null) return;
        FundDividentBean fundDividentBean = data.getFundDividentBean();
        if(fundDividentBean == null) return;
        //不是第一次分红，不需要显示
        if(!"1".equals(fundDividentBean.getFirstdividentflag())) return;
        // xrtype "0" shows the bonus popup with registration, ex-dividend and dividend dates; the
        // flag is set right after show, so it appears once per fund code.
        if("0".equals(fundDividentBean.getXrtype())){
            if(!DataManager.getInstance().getAccountInfoRepo().hasShowBonusRemind(getFundCode())){
                HoldingFundBonusRemindDialog.newInstance(fundDividentBean.getRegistrationdate(), fundDividentBean.getXrdate(),
                        fundDividentBean.getDividentdate()).show(getChildFragmentManager());
                DataManager.getInstance().getAccountInfoRepo().setAlreadyShowBonusRemind(getFundCode());
            }
        }
        else if("1".equals(fundDividentBean.getXrtype())){
            if(!DataManager.getInstance().getAccountInfoRepo().hasShowDividentRemind(getFundCode())){
                HoldingFundDividentRemindDialog.newInstance().show(getChildFragmentManager());
                DataManager.getInstance().getAccountInfoRepo().setAlreadyShowDividentRemind(getFundCode());
            }
        }
    }
}
