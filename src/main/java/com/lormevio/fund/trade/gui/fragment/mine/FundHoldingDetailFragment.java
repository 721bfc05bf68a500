/*
 * Shows one held fund as a list of cells built from a single HoldingFundInfo, and hands user
 * actions to a presenter. The fund code comes from the fragment arguments. Each successful refresh
 * stores the info in data, and convertData turns that info into cells and enables the four action
 * buttons from the business rules. The fund type picks one of two layouts. Each layout has a
 * reused chart cell whose tab and period requests go to the presenter, and whose results come back
 * through the setup and error callbacks. Share-choice, estimate and explanation dialogs open on
 * the child fragment manager, and a one-time dividend reminder appears once data is loaded and the
 * page is visible.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.trade.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.trade.bean.fund.FundDividentBean;
import com.lormevio.fund.trade.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.trade.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.bean.fund.TradeShareBean;
import com.lormevio.fund.trade.bean.fund.YearIncomeFundIncomeBean;
import com.lormevio.fund.trade.bean.mine.HoldingFundDetailBean;
import com.lormevio.fund.trade.gui.activity.fund.FundHistoryIncomeActivity;
import com.lormevio.fund.trade.gui.activity.fund.bonus.SetBonusTypeActivity;
import com.lormevio.fund.trade.gui.activity.fund.convert.FundConvertActivity;
import com.lormevio.fund.trade.gui.activity.fund.sale.ChoosePaymentMethodActivity;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.TradeQuerySingleFundActivity;
import com.lormevio.fund.trade.gui.activity.mine.MyFundPlanActivity;
import com.lormevio.fund.trade.gui.activity.mine.assets.TodayEstimatedProfitActivity;
import com.lormevio.fund.trade.gui.cell.NetWorthFundHoldingChartCell;
import com.lormevio.fund.trade.gui.cell.YearIncomeFundHoldingChartCell;
import com.lormevio.fund.trade.gui.contract.mine.FundHoldingDetailContract;
import com.lormevio.fund.trade.gui.dialog.ChooseSaleShareDialog;
import com.lormevio.fund.trade.gui.dialog.ChooseSaleShortTermFinancingShareDialog;
import com.lormevio.fund.trade.gui.dialog.EstimateTotalAssetsDialog;
import com.lormevio.fund.trade.gui.dialog.HoldingFundBonusRemindDialog;
import com.lormevio.fund.trade.gui.dialog.HoldingFundDividentRemindDialog;
import com.lormevio.fund.trade.gui.dialog.NoAvailableShareDialog;
import com.lormevio.fund.trade.gui.dialog.NoAvailableShortTermShareDialog;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.mine.FundHoldingDetailPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DialogUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FundHoldingDetailContract.View, so the presenter created in onCreatePresenter calls
 * the public callbacks below. The generic arguments make HoldingFundInfo the refresh payload that
 * onRefreshSuccess and convertData receive.
 */
public class FundHoldingDetailFragment extends AbstractRVFragment<FundHoldingDetailContract.HoldingFundInfo, FundHoldingDetailContract.View, FundHoldingDetailContract.Presenter> implements FundHoldingDetailContract.View {
    /**
     * Kept invisible by initView and made visible in convertData, together with ivShadow below.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    /**
     * convertData enables or disables btSale, btBuy, btConvert and btCreateNewPlan from the
     * business rules on every refresh, and onViewClicked handles their clicks.
     */
    @BindView(R.id.bt_sale)
    TextView btSale;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.bt_convert)
    TextView btConvert;

    /**
     * Read once in onCreate from the "fundCode" argument. It stays null if the fragment was built
     * without arguments. It is passed unchanged to the presenter, the navigation intents and the
     * reminder flags.
     */
    private String fundCode;
    /**
     * The latest info from onRefreshSuccess. It is null until the first successful refresh, so
     * showEstimateTotalAssetsDialog and handFundDividentRemind return early before then.
     */
    private FundHoldingDetailContract.HoldingFundInfo data;
    /**
     * Bound like the other buttons; convertData enables it from the rule for business code "1010".
     */
    @BindView(R.id.bt_create_new_plan)
    TextView btCreateNewPlan;


    /**
     * Both chart cells are created once and reused across refreshes. Presenter callbacks that
     * arrive after the list is built therefore update the same instance that the latest list
     * holds. Each setup method calls reset() on its cell before adding it again.
     */
    private NetWorthFundHoldingChartCell netWorthFundHoldingChartCell = new NetWorthFundHoldingChartCell();
    private YearIncomeFundHoldingChartCell yearIncomeFundHoldingChartCell = new YearIncomeFundHoldingChartCell();

    /**
     * Stores the code under the "fundCode" key that onCreate reads back. Arguments set this way
     * are restored by Android when the fragment is re-created.
     */
    public static FundHoldingDetailFragment newInstance(String fundCode) {

        Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        FundHoldingDetailFragment fragment = new FundHoldingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was not built through newInstance;
        // fundCode then stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fundCode = bundle.getString("fundCode");
        }
    }

    @Override
    protected int getLayoutResId() {
        // The whole page, list and buttons, is inflated from this one layout.
        return R.layout.item_fund_holding;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The container and its shadow stay hidden until convertData receives data, so they show
        // up together with the button states decided from the rules.
        llContainer.setVisibility(View.INVISIBLE);
        ivShadow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefreshSuccess(FundHoldingDetailContract.HoldingFundInfo info) {
        // data is assigned before the base class handles the refresh, so it already holds the new
        // info for anything that runs meanwhile and for the reminder check that follows.
        this.data = info;
        super.onRefreshSuccess(info);
        // The first of two entry points to the reminder. This one covers data arriving while the
        // page is already visible.
        handFundDividentRemind();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The second entry point. It covers the page becoming visible after the data has loaded.
        // The guards inside the method make either order work, and the stored shown-flags stop it
        // from repeating.
        handFundDividentRemind();
    }

    @Override
    public List<Cell> convertData(FundHoldingDetailContract.HoldingFundInfo info) {
        // From here on the container and shadow stay visible for the rest of the fragment's life;
        // nothing in this class hides them again.
        llContainer.setVisibility(View.VISIBLE);
        ivShadow.setVisibility(View.VISIBLE);
        // b, b1, b2 and b3 drive the buy, sale, create-plan and convert buttons in that order.
        // Each stays false unless a matching rule allows it.
        boolean b = false, b1 = false, b2 = false, b3 = false;
        BusinessAvailableBean availableBeans = info.getAvailableBeans();
        // If the rules bean is null, or consignflag is false, the loop is skipped and all four
        // buttons end up disabled.
        boolean consignflag = availableBeans != null && availableBeans.isConsignflag();
        List<BusinessAvailableBean.ItemBean> businessrules = availableBeans == null ? null : availableBeans.getBusinessrules();
        // An empty or null rule list is treated the same as a disallowed one.
        if (consignflag && businessrules != null && !businessrules.isEmpty()) {
            for (BusinessAvailableBean.ItemBean itemBean : businessrules) {
                if ("1001".equals(itemBean.getBusincode()) || "1007".equals(itemBean.getBusincode())) {
                    // Either code "1001" or "1007" can enable buy, so the two results are OR-ed.
                    // For example, "1001" not allowed and "1007" allowed still gives true. The
                    // other codes take the value of the last matching rule, so a duplicate code
                    // overrides the earlier one.
                    b = b || itemBean.isAllowable();
                } else if ("1002".equals(itemBean.getBusincode())) {
                    b1 = itemBean.isAllowable();
                } else if ("1010".equals(itemBean.getBusincode())) {
                    b2 = itemBean.isAllowable();
                } else if ("1018".equals(itemBean.getBusincode())) {
                    b3 = itemBean.isAllowable();
                }
            }
        }

        btBuy.setEnabled(b);
        btSale.setEnabled(b1);
        btConvert.setEnabled(b3);
        btCreateNewPlan.setEnabled(b2);

        // getFundTypeBean() is used without a null check, so info must carry one. Fund type "0"
        // and "1" choose the two layouts.
        String fundType = info.getFundTypeBean().getFundType();
        if ("0".equals(fundType)) {
            // 净值基金
            return setupNetWorthFundHolding(info);
        } else if ("1".equals(fundType)) {
            // 七日年化基金
            return setupYearIncomeFundHolding(info);
        } else {
            // Any other type returns null rather than an empty list. The visibility and button
            // changes above have already been applied at this point.
            return null;
        }


    }

    @NonNull
    @Override
    protected FundHoldingDetailContract.Presenter onCreatePresenter() {
        // A new presenter per fragment instance; every getPresenter() call below goes to it.
        return new FundHoldingDetailPresenter();
    }


    /**
     * Cell order: optional remind tip, asset header, divider, estimate info, function row,
     * divider, in-transit trade rows, module divider, chart, module divider. The header, function
     * and trade binders are shared fields; the info binder is created on each call.
     */
    private List<Cell> setupNetWorthFundHolding(FundHoldingDetailContract.HoldingFundInfo info) {
        List<Cell> list = new ArrayList<>();
        setupCommonHeader(info, list);
        // The header cell is bound from getEstimateAssetsBean(), which holdingDataBinder uses
        // without a null check.
        list.add(MultiCell.convert(R.layout.item_fund_holding_header, info.getEstimateAssetsBean(), holdingDataBinder));
        list.add(MultiCell.convert(R.layout.divider_line, "", null));
        list.add(MultiCell.convert(R.layout.item_fund_holding_net_worth_estimate_info, info, new NetWorthHoldingInfoDataBinder()));
        list.add(MultiCell.convert(R.layout.item_fund_holding_functions, info, functionsDataBinder));
        list.add(MultiCell.convert(R.layout.divider_line, "", null));
        setupCommonRunningTrade(info, list);
        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        // 添加chart

        netWorthFundHoldingChartCell.reset();
        netWorthFundHoldingChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        netWorthFundHoldingChartCell.setOnRequestChartDataListener(netWorthRequestChartDataListener);
        // The chart opens on the "daily_income" tab with no period, filled from the chartBean that
        // came with the info. The "income_increase" and "estimate_net_worth" tabs load on demand
        // through netWorthRequestChartDataListener.
        netWorthFundHoldingChartCell.setData("daily_income", null, info.getChartBean());
        list.add(netWorthFundHoldingChartCell);

        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        return list;
    }

    /**
     * Same order as the net worth layout, but with the year-income info binder and chart cell.
     * Period requests go through yearIncomeChartDataListener.
     */
    private List<Cell> setupYearIncomeFundHolding(FundHoldingDetailContract.HoldingFundInfo info) {
        List<Cell> list = new ArrayList<>();
        setupCommonHeader(info, list);
        list.add(MultiCell.convert(R.layout.item_fund_holding_header, info.getEstimateAssetsBean(), holdingDataBinder));
        list.add(MultiCell.convert(R.layout.divider_line, "", null));
        list.add(MultiCell.convert(R.layout.item_fund_holding_year_income_estimate_info, info, new YearIncomeHoldingInfoDataBinder()));
        list.add(MultiCell.convert(R.layout.item_fund_holding_functions, info, functionsDataBinder));
        list.add(MultiCell.convert(R.layout.divider_line, "", null));
        // In-transit trades are listed in the order the info returns them.
        setupCommonRunningTrade(info, list);
        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        // 添加chart
        yearIncomeFundHoldingChartCell.reset();
        yearIncomeFundHoldingChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        yearIncomeFundHoldingChartCell.setOnRequestChartDataListener(yearIncomeChartDataListener);
        // The initial data again comes from the info's chartBean under "daily_income".
        yearIncomeFundHoldingChartCell.setData("daily_income", null, info.getChartBean());
        list.add(yearIncomeFundHoldingChartCell);
        list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        return list;
    }

    private void setupCommonRunningTrade(FundHoldingDetailContract.HoldingFundInfo info, List<Cell> list) {
        // A null trade list counts as zero rows. Dividers go only between rows, so three trades
        // give row, divider, row, divider, row.
        List<TradeQueryBean> tradeQueryBeans = info.getTradeQueryBeans();
        int size = tradeQueryBeans == null ? 0 : tradeQueryBeans.size();
        for (int i = 0; i < size; i++) {
            list.add(MultiCell.convert(R.layout.item_fund_holding_running_trade, tradeQueryBeans.get(i), onTheWayTradeDataBinder));
            if (i != size - 1) {
                list.add(MultiCell.convert(R.layout.divider_line, "", null));
            }
        }
    }

    private void setupCommonHeader(FundHoldingDetailContract.HoldingFundInfo info, List<Cell> list) {
        // The remind cell goes first and is added only when showdividentflag is "1". A null bean
        // or any other flag adds nothing.
        FundDividentBean fundDividentBean = info.getFundDividentBean();
        if (fundDividentBean != null && "1".equals(fundDividentBean.getShowdividentflag())) {
            list.add(MultiCell.convert(R.layout.common_item_remind_tips, info, dividentDataBinder));
        }
    }

    /**
     * Turns tab and period requests from the net worth chart into presenter loads. Results come
     * back through setupNetWorthIncomeIncreaseData or setNetWorthIncomeIncreaseError, and through
     * setupEstimateNetWorthData or setLoadEstimateNetWorthStateError.
     */
    NetWorthFundHoldingChartCell.OnRequestChartDataListener netWorthRequestChartDataListener = new NetWorthFundHoldingChartCell.OnRequestChartDataListener() {
        @Override
        public void onRequestChartData(String chartId, String timeSelector) {
            if ("income_increase".equals(chartId)) {
                // Only the four known selectors pass through unchanged. Anything else, null
                // included, reaches the presenter as null; for example "oneWeek" is sent as null.
                String s = null;
                if ("oneMonths".equals(timeSelector)) {
                    s = "oneMonths";
                } else if ("threeMonths".equals(timeSelector)) {
                    s = "threeMonths";
                } else if ("sixMonths".equals(timeSelector)) {
                    s = "sixMonths";
                } else if ("oneYears".equals(timeSelector)) {
                    s = "oneYears";
                }
                getPresenter().loadNetWorthLineChartData(s);

            } else if ("estimate_net_worth".equals(chartId)) {
                // Chart ids other than these two, such as "daily_income", start no request.
                getPresenter().loadEstimateNetWorthData();
            }
        }

        @Override
        public void showEstimateNetWorthExplainDialog() {
            // The helper receives the host activity and this fragment.
            DialogUtil.showEstimateNetWorthExplainDialog(mActivity, FundHoldingDetailFragment.this);
        }

    };

    @OnClick({R.id.bt_buy, R.id.bt_convert, R.id.bt_create_new_plan, R.id.bt_sale})
    public void onViewClicked(View view) {
        // Each button first asks the presenter to act, then logs a statistics event. Sale passes
        // no fund code, unlike the other three. The buttons disabled in convertData cannot reach
        // this method.
        switch (view.getId()) {
            case R.id.bt_buy:
                // The purchase request's second argument is always null from this screen.
                getPresenter().requestPurchase(getFundCode(), null);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_purchase");
                break;
            case R.id.bt_convert:
                getPresenter().requestConvert(getFundCode());
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_convert");
                break;
            case R.id.bt_create_new_plan:
                getPresenter().requestCreatePlan(getFundCode());
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_create_plan");
                break;
            case R.id.bt_sale:
                getPresenter().requestSale();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "hold_fund_sale");
                break;
        }
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    /**
     * Presenter callback for the "income_increase" tab. period is narrowed to the four known
     * values, with anything else turned into null, before the cell stores the data for that tab.
     */
    @Override
    public void setupNetWorthIncomeIncreaseData(FundDetailChartBean bean, String period) {
        String s = null;
        if ("oneMonths".equals(period)) {
            s = "oneMonths";
        } else if ("threeMonths".equals(period)) {
            s = "threeMonths";
        } else if ("sixMonths".equals(period)) {
            s = "sixMonths";
        } else if ("oneYears".equals(period)) {
            s = "oneYears";
        }

        netWorthFundHoldingChartCell.setData("income_increase", s, bean);
    }

    /**
     * Error counterpart of the method above; it marks the same tab and narrowed period as failed.
     */
    @Override
    public void setNetWorthIncomeIncreaseError(String period) {
        String s = null;
        if ("oneMonths".equals(period)) {
            s = "oneMonths";
        } else if ("threeMonths".equals(period)) {
            s = "threeMonths";
        } else if ("sixMonths".equals(period)) {
            s = "sixMonths";
        } else if ("oneYears".equals(period)) {
            s = "oneYears";
        }

        netWorthFundHoldingChartCell.setError("income_increase", s);
    }

    /**
     * Year-income results go to the "seven_day_year_income" tab, with the same narrowing of the
     * period.
     */
    @Override
    public void setupYearIncomeData(FundDetailChartBean bean, String period) {
        String s = null;
        if ("oneMonths".equals(period)) {
            s = "oneMonths";
        } else if ("threeMonths".equals(period)) {
            s = "threeMonths";
        } else if ("sixMonths".equals(period)) {
            s = "sixMonths";
        } else if ("oneYears".equals(period)) {
            s = "oneYears";
        }
        yearIncomeFundHoldingChartCell.setData("seven_day_year_income", s, bean);
    }

    /**
     * Error counterpart for the year-income tab.
     */
    @Override
    public void setYearIncomeError(String period) {
        String s = null;
        if ("oneMonths".equals(period)) {
            s = "oneMonths";
        } else if ("threeMonths".equals(period)) {
            s = "threeMonths";
        } else if ("sixMonths".equals(period)) {
            s = "sixMonths";
        } else if ("oneYears".equals(period)) {
            s = "oneYears";
        }
        yearIncomeFundHoldingChartCell.setError("seven_day_year_income", s);
    }

    @Override
    public void showChooseSaleShareDialog(List<FundBankHoldingsBean> holdingList, FundHoldingDetailContract.Listener listener) {
        // listType 0 marks the sale list; showChooseConvertShareDialog passes 1 to the same
        // dialog.
        showSaleDialog(holdingList, 0, listener);
    }

    @Override
    public void showChooseConvertShareDialog(List<FundBankHoldingsBean> holdingList, FundHoldingDetailContract.Listener listener) {
        showSaleDialog(holdingList, 1, listener);
    }

    /**
     * holdingList is copied into a new ArrayList, so it must not be null, because the ArrayList
     * constructor throws on null. The dialog's selection is passed on to listener. A null listener
     * means the choice is dropped.
     */
    private void showSaleDialog(List<FundBankHoldingsBean> holdingList, int listType, final FundHoldingDetailContract.Listener listener) {
        ChooseSaleShareDialog dialog = ChooseSaleShareDialog.newInstance(new ArrayList<>(holdingList), listType);
        dialog.setListener(new ChooseSaleShareDialog.Listener() {
            @Override
            public void onShareSelect(FundBankHoldingsBean item) {
                if (listener != null) {
                    listener.onSelectShare(item);
                }
            }
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void showChooseRegularSaleShareDialog(List<RegularProHoldShareBean> list, FundHoldingDetailContract.RegularListener listener) {
        // Short-term holdings use a separate dialog type, with the same 0 for sale and 1 for
        // convert.
        showRegularDialog(list, listener, 0);
    }

    @Override
    public void showChooseRegularConvertShareDialog(List<RegularProHoldShareBean> list, FundHoldingDetailContract.RegularListener listener) {
        showRegularDialog(list, listener, 1);
    }

    /**
     * Same contract as showSaleDialog: list must not be null, and a null listener ignores the
     * selection. Note that the parameter order differs from showSaleDialog.
     */
    private void showRegularDialog(List<RegularProHoldShareBean> list, final FundHoldingDetailContract.RegularListener listener, int listType) {
        ChooseSaleShortTermFinancingShareDialog dialog = ChooseSaleShortTermFinancingShareDialog.newInstance(new ArrayList<>(list), listType);
        dialog.setListener(new ChooseSaleShortTermFinancingShareDialog.Listener() {
            @Override
            public void onShareSelect(RegularProHoldShareBean item) {
                if (listener != null) {
                    listener.onSelectShare(item);
                }
            }
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void showNoAvailableShortShareDialog() {
        // Shown by presenter decision when no short-term share can be chosen.
        NoAvailableShortTermShareDialog dialog = NoAvailableShortTermShareDialog.newInstance();
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void showNoShareDialog() {
        NoAvailableShareDialog dialog = NoAvailableShareDialog.newInstance();
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void navigateToChoosePaymentMethod(TradeShareBean shareBean) {
        // The chosen share and this fragment's fund code are handed to the payment-method screen.
        Intent intent = ChoosePaymentMethodActivity.newIntent(mActivity, getFundCode(), shareBean);
        startActivity(intent);
    }

    @Override
    public void navigateToFundConvert(TradeShareBean shareBean) {
        // The convert screen gets the same pair of values.
        Intent intent = FundConvertActivity.newIntent(mActivity, getFundCode(), shareBean);
        startActivity(intent);
    }

    @Override
    public void setupEstimateNetWorthData(FundDetailChartBean bean) {
        // The estimate tab has no period, so null is passed for it.
        netWorthFundHoldingChartCell.setData("estimate_net_worth", null, bean);
    }

    @Override
    public void setLoadEstimateNetWorthStateError() {
        netWorthFundHoldingChartCell.setError("estimate_net_worth", null);
    }

    /**
     * Binds the asset header from EstimateAssetsBean, which must not be null because item is used
     * directly. The date label shows today_income when incomeDateFlag is "1" and yesterday_income
     * for any other value. The three income figures go through setFundGrowthText with a "+"
     * argument.
     */
    DataBinder<EstimateAssetsBean> holdingDataBinder = new DataBinder<EstimateAssetsBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, EstimateAssetsBean item) {
            Context context = viewHolder.getView().getContext();
            // The held asset is formatted by formatLargeMoney, not by the float resources used
            // elsewhere.
            viewHolder.setText(R.id.tv_assets, StringUtil.formatLargeMoney(context, item.getHodingasset()));
            viewHolder.setText(R.id.tv_date, "1".equals(item.getIncomeDateFlag()) ? R.string.today_income : R.string.yesterday_income);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_yesterday_income), item.getDailyIncome(), "+", R.string.string_float_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_hold_income), item.getTotalIncome(), "+", R.string.string_float_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_hold_percent), item.getEarningRate(), "+", R.string.string_percent_2);
        }
    };

    /**
     * Binds the estimate block for fund type "1". The beans are captured as finals, so the click
     * handlers read the values from this bind rather than from later refreshes.
     */
    class YearIncomeHoldingInfoDataBinder implements DataBinder<FundHoldingDetailContract.HoldingFundInfo> {

        @Override
        public void bindData(final IViewHolder viewHolder, FundHoldingDetailContract.HoldingFundInfo info) {
            final Context context = viewHolder.getView().getContext();
            final HoldingFundDetailBean item = info.getHoldingFundDetailBean();
            final YearIncomeFundIncomeBean yearIncomeFundIncomeBean = info.getYearIncomeFundIncomeBean();
            final EstimateAssetsBean estimateAssetsBean = info.getEstimateAssetsBean();
            // Each line is built by filling a string resource and set as HTML. The yield is shown
            // with the trading day's month and day.
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_seven_day_year_income), StringUtil.format(context, R.string.seven_day_year_income_date2, new String[]{StringUtil.toNonNullString(context, R.string.string_percent_4, yearIncomeFundIncomeBean.getLatestweeklyyield()), DateUtil.toMonthDay(yearIncomeFundIncomeBean.getTradingday())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_ten_thousand_income), StringUtil.format(context, R.string.ten_thousand_income2, new String[]{StringUtil.toNonNullString(context, R.string.string_float_4, yearIncomeFundIncomeBean.getDailyprofit())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_no_pay_income), StringUtil.format(context, R.string.not_pay_income_data, new String[]{ViewUtil.getFundGrowthText(context, estimateAssetsBean.getUndostributAmount(), R.string.string_float_2, "+")}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_hold_share), StringUtil.format(context, R.string.hold_share_value, new String[]{StringUtil.toNonNullString(context, R.string.string_float_2, item.getShareHoldings())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_assets), StringUtil.format(context, R.string.estimate_assets, new String[]{StringUtil.toNonNullString(context, R.string.string_float_2, estimateAssetsBean.getEstimateAsset())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_today_income), StringUtil.format(context, R.string.today_estimate_income_data, new String[]{ViewUtil.getFundGrowthText(context, estimateAssetsBean.getEstimateProfit(), R.string.string_float_2, "+")}));
            // Tapping the ten-thousand income line opens an explanation whose content puts the
            // daily profit into both placeholders of ten_thousand_income_desc.
            viewHolder.setOnClickListener(R.id.tv_ten_thousand_income, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(context.getResources().getString(R.string.ten_thousand_income_label));
                    params.setContent(StringUtil.format(context, R.string.ten_thousand_income_desc, new String[]{StringUtil.toNonNullString(context, R.string.string_float_4, yearIncomeFundIncomeBean.getDailyprofit()), StringUtil.toNonNullString(context, R.string.string_float_4, yearIncomeFundIncomeBean.getDailyprofit())}));

                    params.setButtonText(context.getResources().getString(R.string.known));
                    params.setButtonTextColorRes(R.color.brownGolden);
                    params.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(params);
                }
            });
            // Tapping the unpaid income line shows a fixed explanation with no values filled in.
            viewHolder.setOnClickListener(R.id.tv_no_pay_income, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(context.getResources().getString(R.string.not_pay_income));
                    params.setContent(context.getResources().getString(R.string.not_pay_income_desc));

                    params.setButtonText(context.getResources().getString(R.string.known));
                    params.setButtonTextColorRes(R.color.brownGolden);
                    params.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(params);
                }
            });
            viewHolder.setOnClickListener(R.id.tv_hold_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigDecimal shareHoldings = item.getShareHoldings();
                    BigDecimal freezeShare = item.getFreezeShare();
                    // The available share is holdings minus frozen. For example, 100.00 held and
                    // 30.00 frozen shows 70.00. With no frozen value, the holdings are shown as
                    // available. Null holdings with a frozen value leave the result null.
                    BigDecimal decimal = freezeShare == null ? shareHoldings : shareHoldings != null ? shareHoldings.subtract(freezeShare) : null;

                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(context.getResources().getString(R.string.hold_share2));
                    params.setContent(StringUtil.format(context, R.string.hold_share2_detail, new String[]{StringUtil.toNonNullString(context, R.string.string_float_2, shareHoldings), StringUtil.toNonNullString(context, R.string.string_float_2, decimal), StringUtil.toNonNullString(context, R.string.string_float_2, freezeShare)}));

                    params.setButtonText(context.getResources().getString(R.string.known));
                    params.setButtonTextColorRes(R.color.brownGolden);
                    params.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(params);
                }
            });
            // Opens the same estimate dialog as the net worth binder, using the fragment's data
            // field.
            viewHolder.setOnClickListener(R.id.tv_estimate_assets, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEstimateTotalAssetsDialog();
                }
            });
            // The stored preference means "expanded", while the checkbox is checked when
            // collapsed; that is why the value is negated.
            final CompoundButton compoundButton = (CompoundButton) viewHolder.getView(R.id.cb_expand_collapse);
            // The previous listener is removed first, so that setChecked during a rebind does not
            // fire it and write the preference back.
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, null);
            viewHolder.setChecked(R.id.cb_expand_collapse, !DataManager.getInstance().getCacheRepo().isHoldingExpand());
            // Both containers inside this cell follow the checkbox: checked hides them and
            // unchecked shows them.
            viewHolder.setVisibility(R.id.ll_container, compoundButton.isChecked() ? View.GONE : View.VISIBLE);
            viewHolder.setVisibility(R.id.ll_container2, !compoundButton.isChecked() ? View.VISIBLE : View.GONE);
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    viewHolder.setVisibility(R.id.ll_container, checked ? View.GONE : View.VISIBLE);
                    viewHolder.setVisibility(R.id.ll_container2, checked ? View.GONE : View.VISIBLE);
                    // Saves the new state so the next bind restores it. The same preference is
                    // shared by both binders, so collapsing in one fund type carries over to the
                    // other.
                    DataManager.getInstance().getCacheRepo().updateHoldingExpandState(!checked);
                }
            });
        }


    }

    /**
     * Binds the estimate block for fund type "0": latest net worth with its date, daily growth,
     * cost price, held share, estimated assets and today's estimated profit, each with tap
     * handlers. getNetWorthFundIncomeBean(), getHoldingFundDetailBean() and
     * getEstimateAssetsBean() are all used without null checks.
     */
    class NetWorthHoldingInfoDataBinder implements DataBinder<FundHoldingDetailContract.HoldingFundInfo> {
        @Override
        public void bindData(final IViewHolder viewHolder, FundHoldingDetailContract.HoldingFundInfo info) {
            final Context context = viewHolder.getView().getContext();
            NetWorthFundIncomeBean netWorthFundIncomeBean = info.getNetWorthFundIncomeBean();
            final HoldingFundDetailBean holdingFundDetailBean = info.getHoldingFundDetailBean();
            // The net worth uses string_float_4 and the daily growth uses string_percent_2, passed
            // through getFundGrowthText with a "+" argument.
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_latest_net_worth), StringUtil.format(context, R.string.latest_net_worth2, new String[]{StringUtil.toNonNullString(context, R.string.string_float_4, netWorthFundIncomeBean.getNav()), DateUtil.toMonthDay(netWorthFundIncomeBean.getNavdate())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_daily_growth), StringUtil.format(context, R.string.daily_growth_percent, new String[]{ViewUtil.getFundGrowthText(context, netWorthFundIncomeBean.getDailygrowthrate(), R.string.string_percent_2, "+")}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_cost_price), StringUtil.format(context, R.string.cost_price, new String[]{StringUtil.toNonNullString(context, R.string.string_float_4, holdingFundDetailBean.getCostPrice())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_hold_share), StringUtil.format(context, R.string.hold_share_value, new String[]{StringUtil.toNonNullString(context, R.string.string_float_2, holdingFundDetailBean.getShareHoldings())}));

            EstimateAssetsBean estimateAssetsBean = info.getEstimateAssetsBean();
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_assets), StringUtil.format(context, R.string.estimate_assets, new String[]{StringUtil.toNonNullString(context, R.string.string_float_2, estimateAssetsBean.getEstimateAsset())}));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_today_income), StringUtil.format(context, R.string.today_estimate_income_data, new String[]{ViewUtil.getFundGrowthText(context, estimateAssetsBean.getEstimateProfit(), R.string.string_float_2, "+")}));
            // The cost price explanation is a fixed text without values.
            viewHolder.setOnClickListener(R.id.tv_cost_price, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(context.getResources().getString(R.string.cost_price_label));
                    params.setContent(context.getResources().getString(R.string.cost_price_desc));

                    params.setButtonText(context.getResources().getString(R.string.known));
                    params.setButtonTextColorRes(R.color.brownGolden);
                    params.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(params);
                }
            });
            viewHolder.setOnClickListener(R.id.tv_hold_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    BigDecimal shareHoldings = holdingFundDetailBean.getShareHoldings();
                    BigDecimal freezeShare = holdingFundDetailBean.getFreezeShare();
                    // Same available-share calculation as the year-income binder. For example,
                    // 50.00 held and none frozen shows 50.00 available.
                    BigDecimal decimal = freezeShare == null ? shareHoldings : shareHoldings != null ? shareHoldings.subtract(freezeShare) : null;

                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(context.getResources().getString(R.string.hold_share2));
                    params.setContent(StringUtil.format(context, R.string.hold_share2_detail, new String[]{StringUtil.toNonNullString(context, R.string.string_float_2, shareHoldings), StringUtil.toNonNullString(context, R.string.string_float_2, decimal), StringUtil.toNonNullString(context, R.string.string_float_2, freezeShare)}));

                    params.setButtonText(context.getResources().getString(R.string.known));
                    params.setButtonTextColorRes(R.color.brownGolden);
                    params.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    showSimpleAlertDialog(params);
                }
            });
            viewHolder.setOnClickListener(R.id.tv_estimate_assets, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEstimateTotalAssetsDialog();
                }
            });

            // Same collapse handling as YearIncomeHoldingInfoDataBinder, reading and writing the
            // shared holding-expand preference.
            final CompoundButton compoundButton = (CompoundButton) viewHolder.getView(R.id.cb_expand_collapse);
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, null);
            viewHolder.setChecked(R.id.cb_expand_collapse, !DataManager.getInstance().getCacheRepo().isHoldingExpand());
            viewHolder.setVisibility(R.id.ll_container, compoundButton.isChecked() ? View.GONE : View.VISIBLE);
            viewHolder.setVisibility(R.id.ll_container2, !compoundButton.isChecked() ? View.VISIBLE : View.GONE);
            viewHolder.setOnCheckedChangeListener(R.id.cb_expand_collapse, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    viewHolder.setVisibility(R.id.ll_container, checked ? View.GONE : View.VISIBLE);
                    viewHolder.setVisibility(R.id.ll_container2, checked ? View.GONE : View.VISIBLE);
                    DataManager.getInstance().getCacheRepo().updateHoldingExpandState(!checked);
                }
            });

        }
    }

    /**
     * Reads the fragment's data field, not a bound item, so a tap before the first successful
     * refresh does nothing. getEstimateAssetsBean() must not be null here. The dialog receives the
     * estimated asset, holding asset, estimated profit and update time.
     */
    private void showEstimateTotalAssetsDialog() {
        if (data == null) return;

        final EstimateAssetsBean estimateAssetsBean = data.getEstimateAssetsBean();
        EstimateTotalAssetsDialog dialog = EstimateTotalAssetsDialog.newInstance(
                estimateAssetsBean.getEstimateAsset(),
                estimateAssetsBean.getHodingasset(),
                estimateAssetsBean.getEstimateProfit(), estimateAssetsBean.getLatestUpdateTime());

        dialog.setDialogListener(new EstimateTotalAssetsDialog.DialogListener() {
            @Override
            public void onLearnTodayEstimateIncomeClick(DialogInterface dialogInterface) {
                // Opens the explanation screen first, then closes the dialog.
                startActivity(TodayEstimatedProfitActivity.newIntent(mActivity));
                dialogInterface.dismiss();
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Binds the function row. The local data shadows the fragment's data field and holds the
     * holding detail bean.
     */
    DataBinder<FundHoldingDetailContract.HoldingFundInfo> functionsDataBinder = new DataBinder<FundHoldingDetailContract.HoldingFundInfo>() {
        @Override
        public void bindData(IViewHolder viewHolder, FundHoldingDetailContract.HoldingFundInfo info) {
            final Context context = viewHolder.getView().getContext();
            final HoldingFundDetailBean data = info.getHoldingFundDetailBean();
            // A positive plan count, for example 3, is formatted into fund_plan_count; zero or a
            // negative count shows the plain fund_plan2 label.
            viewHolder.setText(R.id.tv_fund_plan,
                    data.getFixedInvestmentNum() > 0 ? StringUtil.format(context, R.string.fund_plan_count, data.getFixedInvestmentNum()) : context.getResources().getString(R.string.fund_plan2)
            );

            viewHolder.setOnClickListener(R.id.bt_bonus_type, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bonus type and trade record pages open for the holding's prodCode, not
                    // for this fragment's fundCode.
                    startActivity(SetBonusTypeActivity.newIntent(context, data.getProdCode()));
                    ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_bounds_type");
                }
            });
            viewHolder.setOnClickListener(R.id.bt_trade_record, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(TradeQuerySingleFundActivity.newIntent(context, data.getProdCode()));
                    ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_trade_history");
                }
            });
            viewHolder.setOnClickListener(R.id.bt_my_fund_plan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plan list page takes no fund code.
                    startActivity(MyFundPlanActivity.newIntent(context));
                    ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_plan");
                }
            });
        }
    };

    /**
     * Binds one in-transit trade row. For the four handled codes the title fills fixed_income_desc
     * with an action label and the applied amount, and the content holds a forecast date. Codes
     * outside these branches leave both texts as they were.
     */
    DataBinder<TradeQueryBean> onTheWayTradeDataBinder = new DataBinder<TradeQueryBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final TradeQueryBean data) {
            final Context context = viewHolder.getView().getContext();
            String busincode = data.getBusincode();
            // Codes "1001" and "1007" share the buy_in label and the confirm-share date line,
            // matching the pair that enables the buy button in convertData.
            if ("1001".equals(busincode) || "1007".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc, new String[]{context.getResources().getString(R.string.buy_in), StringUtil.toNonNullString(context, data.getAppamount())}));
                viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_company_confirm_share, new String[]{StringUtil.toNonNullString(context, data.getForecastcfmdate())}));
            } else if ("1010".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc, new String[]{context.getResources().getString(R.string.fund_plan), StringUtil.toNonNullString(context, data.getAppamount())}));
                viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_company_confirm_share, new String[]{StringUtil.toNonNullString(context, data.getForecastcfmdate())}));
            } else if ("1002".equals(busincode)) {
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc, new String[]{context.getResources().getString(R.string.sale_out), StringUtil.toNonNullString(context, data.getAppamount())}));
                // For code "1002" the content line depends on fundbackroute: "0" and "1" choose
                // between two arrival texts filled with forecastfunddate. Any other route leaves
                // the content line unchanged.
                String fundbackroute = data.getFundbackroute();
                if ("0".equals(fundbackroute)) {
                    viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_money_to_bank_card, new String[]{StringUtil.toNonNullString(context, data.getForecastfunddate())}));
                } else if ("1".equals(fundbackroute)) {
                    viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_money_to_youyubao, new String[]{StringUtil.toNonNullString(context, data.getForecastfunddate())}));
                }
            } else if ("1018".equals(busincode)) {
                // Code "1018" uses estimate_date_company_confirm instead of the confirm-share text
                // used by the other codes.
                viewHolder.setText(R.id.tv_title, StringUtil.format(context, R.string.fixed_income_desc, new String[]{context.getResources().getString(R.string.convert2), StringUtil.toNonNullString(context, data.getAppamount())}));
                viewHolder.setText(R.id.tv_content, StringUtil.format(context, R.string.estimate_date_company_confirm, new String[]{StringUtil.toNonNullString(context, data.getForecastcfmdate())}));
            }
            // The whole row, whatever its code, opens the trade detail for parentappno.
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(FundTradeDetailActivity.newIntent(context, data.getParentappno()));
                }
            });
        }
    };

    /**
     * Fills the remind tip cell that setupCommonHeader adds. It returns before setting anything
     * when the bean is null.
     */
    DataBinder<FundHoldingDetailContract.HoldingFundInfo> dividentDataBinder = new DataBinder<FundHoldingDetailContract.HoldingFundInfo>() {
        @Override
        public void bindData(IViewHolder viewHolder, FundHoldingDetailContract.HoldingFundInfo info) {
            FundDividentBean fundDividentBean = info.getFundDividentBean();
            if (fundDividentBean == null) return;
            Context context = viewHolder.getView().getContext();
            viewHolder.setImageResource(R.id.iv_icon, R.drawable.bt_i);

            // xrtype "0" fills fund_bounds_tips1 with registration date, dividend date and a
            // per-unit amount from toBonusMoneyString. xrtype "1" fills fund_split_tips with the
            // date and the per-unit value as plain text. Other types leave the tip text unset.
            if ("0".equals(fundDividentBean.getXrtype())) {
                //分红
                viewHolder.setText(R.id.tv_tips,
                        StringUtil.format(context, R.string.fund_bounds_tips1,
                                StringUtil.toNonNullString(context, fundDividentBean.getRegistrationdate()),
                                StringUtil.toNonNullString(context, fundDividentBean.getDividentdate()),
                                StringUtil.toBonusMoneyString(context, fundDividentBean.getDividendperunit())
                        )
                );
            } else if ("1".equals(fundDividentBean.getXrtype())) {
                //拆分
                viewHolder.setText(R.id.tv_tips,
                        StringUtil.format(context, R.string.fund_split_tips,
                                StringUtil.toNonNullString(context, fundDividentBean.getDividentdate()),
                                StringUtil.toNonNullString(context, fundDividentBean.getDividendperunit()))
                );
            }
        }
    };

    /**
     * Only the "seven_day_year_income" tab starts a load, with the period narrowed as in the net
     * worth listener. Results come back through setupYearIncomeData and setYearIncomeError.
     */
    YearIncomeFundHoldingChartCell.OnRequestChartDataListener yearIncomeChartDataListener = new YearIncomeFundHoldingChartCell.OnRequestChartDataListener() {
        @Override
        public void onRequestChartData(String chartId, String timeSelector) {
            if ("seven_day_year_income".equals(chartId)) {
                String s = null;
                if ("oneMonths".equals(timeSelector)) {
                    s = "oneMonths";
                } else if ("threeMonths".equals(timeSelector)) {
                    s = "threeMonths";
                } else if ("sixMonths".equals(timeSelector)) {
                    s = "sixMonths";
                } else if ("oneYears".equals(timeSelector)) {
                    s = "oneYears";
                }
                getPresenter().loadYearIncomeLineChartData(s);
            }
        }

        @Override
        public void openHistoryIncomeActivity() {
            // The history page opens for this fragment's fund code.
            startActivity(FundHistoryIncomeActivity.newIntent(mActivity, getFundCode()));
        }
    };

    /**
     * Shows at most one reminder per fund code and type. It returns unless the page is visible,
     * data is loaded, the bean exists and firstdividentflag is "1".
     */
    private void handFundDividentRemind() {
        if (!getUserVisibleHint()) return;
        if (data == null) return;
        FundDividentBean fundDividentBean = data.getFundDividentBean();
        if (fundDividentBean == null) return;
        if (!"1".equals(fundDividentBean.getFirstdividentflag())) return;

        if ("0".equals(fundDividentBean.getXrtype())) {
            // The shown-flag is kept per fund code in the account info repo, so each fund reminds
            // only once for this type.
            if (DataManager.getInstance().getAccountInfoRepo().hasShowBonusRemind(getFundCode())) {
                return;
            }
            HoldingFundBonusRemindDialog dialog = HoldingFundBonusRemindDialog.newInstance(
                    fundDividentBean.getRegistrationdate(), fundDividentBean.getXrdate(), fundDividentBean.getDividentdate());
            dialog.show(getChildFragmentManager());
            // The flag is written right after show(), so a later refresh or visibility change will
            // not show the dialog again.
            DataManager.getInstance().getAccountInfoRepo().setAlreadyShowBonusRemind(getFundCode());
        } else if ("1".equals(fundDividentBean.getXrtype())) {
            if (DataManager.getInstance().getAccountInfoRepo().hasShowDividentRemind(getFundCode())) {
                return;
            }
            // xrtype "1" has its own flag and a dialog that takes no arguments; other xrtype
            // values show nothing.
            HoldingFundDividentRemindDialog dialog = HoldingFundDividentRemindDialog.newInstance();
            dialog.show(getChildFragmentManager());
            DataManager.getInstance().getAccountInfoRepo().setAlreadyShowDividentRemind(getFundCode());
        }
    }
}
