/*
 * Lets the user pick a source wallet bank card and a destination fund, shows a line chart that
 * compares the funds involved, and submits an internal transfer. onCreate disables both pickers
 * and asks the presenter for the conversion data. The card and destination-fund callbacks each
 * preselect the first entry, and only a non-empty list enables its picker. Selecting a card
 * requests that card's funds. That response lists the funds, rebuilds mFundCodes and reloads
 * mStateHelper, whose request listener sends the comma-joined codes to the presenter for chart
 * data. mFundCodes is shared state that both the card-funds callback and onDestFundSelected
 * rebuild, so the chart always reflects the latest card and destination.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.RateDataListBean;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.TradeResultBean;
import com.lormevio.fund.trade.bean.wallet.TransferLineChartBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.StateHelper;
import com.lormevio.fund.trade.gui.cell.state.VisibilityStateDataBinder;
import com.lormevio.fund.trade.gui.contract.wallet.FundTransferContract;
import com.lormevio.fund.trade.gui.dialog.ChooseReplacementDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.wallet.ChooseTransferWayDialog;
import com.lormevio.fund.trade.gui.presenter.wallet.FundTransferPresenter;
import com.lormevio.fund.trade.utils.ChartViewUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 基金转换页面
 */
public class FundTransferActivity extends PresenterActivity<FundTransferContract.View, FundTransferContract.Presenter> implements FundTransferContract.View {


    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_src_bank)
    TextView mTvSrcBank;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_dest_fund)
    TextView mTvDestFund;
    @BindView(R.id.ll_choose_current_possess)
    LinearLayout mLlChooseCurrentPossess;
    @BindView(R.id.ll_bank_funds)
    LinearLayout mLlBankFunds;
    @BindView(R.id.tv_dest_fund_balance)
    TextView mTvDestFundBalance;
    @BindView(R.id.ll_choose_replacement_fund)
    LinearLayout mLlChooseReplacementFund;
    @BindView(R.id.line_chart_view)
    LineChartView mLineChartView;
    /**
     * mViewEmpty, mViewError and mViewLoading, together with mLineChartView, are the four views
     * handed to the VisibilityStateDataBinder in initLineChart.
     */
    @BindView(R.id.view_empty)
    View mViewEmpty;
    @BindView(R.id.view_error)
    View mViewError;
    @BindView(R.id.view_loading)
    View mViewLoading;
    /**
     * mLlContainer holds one label row per charted fund, each tagged with its RateDataListBean;
     * the drag handler finds rows through that tag.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_transfer_income_explain)
    TextView mTvTransferIncomeExplain;


    private WalletBankCardInfoBean mSelectWalletBankCardInfoBean;//用户当前选择的转出银行卡
    private RechargeFundBean mSelectedTransferDestFundBean;//用户当前选择的转入基金

    /**
     * Funds held on the currently selected card, taken from the latest onLoadBankCardFundsSuccess;
     * null until the first response arrives. onDestFundSelected reads it to rebuild the chart
     * codes.
     */
    private List<BankCardFundBean.BankCardCoinPurseFundDTOListBean> mBankCardFunds;

    private ArrayList<WalletBankCardInfoBean> mWalletBankCardInfoBeans;//所有的转出银行卡
    private ArrayList<RechargeFundBean> mTransferDestFundBeans;//所有关联的基金
    /**
     * A set, so a code that is both a card fund and the destination is requested once; HashSet
     * order is unspecified, so the order of codes in the request is not fixed.
     */
    private Set<String> mFundCodes = new HashSet<>();//存放基金代码


    /**
     * Carries no extras; the screen loads everything it shows through the presenter.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FundTransferActivity.class);
    }

    /**
     * Tracks loading, error, empty and success for the chart. Its data requests go through the
     * listener set in initLineChart, and reload is called whenever the code set changes.
     */
    private StateHelper<TransferLineChartBean> mStateHelper = new StateHelper<>();

    @NonNull
    @Override
    public FundTransferContract.Presenter onCreatePresenter() {
        return new FundTransferPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer);
        ButterKnife.bind(this);
        // Must be loaded before any chart data is bound, because loadFundLabels indexes this
        // array.
        mLabelColors = getResources().getIntArray(R.array.compare_result_fund_label_colors);
        mTitleBar.setAppTitle(R.string.choose_replacement_fund);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The card-fund list stays hidden until onLoadBankCardFundsSuccess shows it. Both pickers
        // stay disabled until their load callbacks find a non-empty list.
        mLlBankFunds.setVisibility(View.GONE);
        mLlChooseCurrentPossess.setEnabled(false);
        mLlChooseReplacementFund.setEnabled(false);
        getPresenter().queryConvertData();//查询当前所有满足转换的基金和转出
        initLineChart();
    }

    /**
     * 初始化折线图和状态
     */
    private void initLineChart() {
        // Reads mFundCodes when the request fires, not when the listener is set, so a reload
        // always uses the current set.
        mStateHelper.setOnRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                loadChartData(mFundCodes);
            }
        });
        mStateHelper.setDataBinder(new VisibilityStateDataBinder<TransferLineChartBean>(mViewLoading, mViewError,
                mLineChartView, mViewEmpty) {
            @Override
            public void bindData(StateHelper<TransferLineChartBean> stateHelper, TransferLineChartBean result) {
                super.bindData(stateHelper, result);
                // The x axis, y axis and lines all come from the same result, and the fund labels
                // are then rebuilt to match it.
                mLineChartView.setXAxis(ChartViewUtil.makeFundCompareXAxis(result.getRateDataList()));
                mLineChartView.setYAxis(ChartViewUtil.makeYAxis(result.getYCoordinate()));
                mLineChartView.setLineList(ChartViewUtil.makeLineList(FundTransferActivity.this, result.getRateDataList()));
                loadFundLabels(result);
            }

            @Override
            public void bindWidthStateError(StateHelper<TransferLineChartBean> stateHelper) {
                super.bindWidthStateError(stateHelper);
                // Tapping the error view retries the chart with whatever codes mFundCodes holds at
                // that moment.
                mViewError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateHelper.reload();
                    }
                });
            }

            @Override
            public boolean isEmpty(TransferLineChartBean data) {
                // Counts as empty on a null bean, an empty rate list, or a missing y or x
                // coordinate, even though the x axis itself is built from the rate list.
                return data == null || ListUtil.isEmpty(data.getRateDataList()) || data.getYCoordinate() ==
                        null || data.getXCoordinate() == null
                        ;
            }
        });
    }

    @OnClick({R.id.ll_choose_current_possess, R.id.ll_choose_replacement_fund, R.id.btn_confirm_transfer})
    public void onViewClicked(View view) {
        // Confirm needs both a card and a destination fund; either one missing shows a toast and
        // sends nothing. Otherwise it passes the card number and the destination product code to
        // the presenter.
        switch (view.getId()) {
            case R.id.btn_confirm_transfer:
                if (mSelectWalletBankCardInfoBean == null) {
                    showToast("请选择关联银行卡");
                    return;
                }
                if (mSelectedTransferDestFundBean == null) {
                    showToast("请选择替换的基金");
                    return;
                }
                getPresenter().innerTransfer(mSelectWalletBankCardInfoBean.getBankCardNo(), mSelectedTransferDestFundBean.getProdCode());
                break;
            case R.id.ll_choose_current_possess://更换当前持有
                showTransferDialog();
                break;
            case R.id.ll_choose_replacement_fund://基金转换
                showTransferDestFundDialog();
                break;
        }
    }

    /**
     * 基金转换
     */
    private void showTransferDestFundDialog() {
        // The dialog gets the full destination list plus the current selection. A choice is passed
        // on with isSelectedByUser true, so the chart reloads.
        ChooseReplacementDialog chooseReplacementDialog = ChooseReplacementDialog.newInstance(mTransferDestFundBeans, mSelectedTransferDestFundBean);
        chooseReplacementDialog.setOnReplaceFundSelectedListener(new ChooseReplacementDialog.OnReplaceFundSelectedListener() {
            @Override
            public void onSelectedReplaceFund(RechargeFundBean bean, ChooseReplacementDialog dialog) {
                dialog.dismiss();
                onDestFundSelected(bean, true);
            }
        });
        chooseReplacementDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示转出的银行卡
     */
    private void showTransferDialog() {
        // A chosen card goes through onTransferWaySelected, which requests that card's funds;
        // their arrival in turn reloads the chart.
        ChooseTransferWayDialog chooseTransferWayDialog = ChooseTransferWayDialog.newInstance(mWalletBankCardInfoBeans, mSelectWalletBankCardInfoBean);
        chooseTransferWayDialog.setOnTransferWaySelectListener(new ChooseTransferWayDialog.OnTransferWaySelectListener() {
            @Override
            public void onTransferWaySelect(WalletBankCardInfoBean typeBean, ChooseTransferWayDialog dialog) {
                dialog.dismiss();
                onTransferWaySelected(typeBean);
            }
        });
        chooseTransferWayDialog.show(getSupportFragmentManager());
    }


    @Override
    public void onLoadPurseBankCardSuccess(List<WalletBankCardInfoBean> WalletBankCardInfoBeans) {
        // The presenter must pass an ArrayList, because the list is cast for the dialog. An empty
        // list clears the selection and keeps the picker disabled; otherwise the first card is
        // preselected.
        mWalletBankCardInfoBeans = (ArrayList<WalletBankCardInfoBean>) WalletBankCardInfoBeans;
        final boolean isEmpty = ListUtil.isEmpty(WalletBankCardInfoBeans);
        WalletBankCardInfoBean cardInfoBean = isEmpty ? null : WalletBankCardInfoBeans.get(0);
        onTransferWaySelected(cardInfoBean);
        mLlChooseCurrentPossess.setEnabled(!isEmpty);
    }


    @Override
    public void onLoadBankCardFundsSuccess(BankCardFundBean bankCardFundBean) {
        // bankCardFundBean must be non-null. When funds is null, mFundCodes keeps its previous
        // content and the chart still reloads.
        List<BankCardFundBean.BankCardCoinPurseFundDTOListBean> funds = bankCardFundBean.getBankCardCoinPurseFundDTOList();
        mBankCardFunds = funds;
        mLlBankFunds.setVisibility(View.VISIBLE);
        // Cleared first so rows from a previously selected card are not left behind.
        mLlBankFunds.removeAllViews();
        ViewUtil.setHtmlText(mTvTransferIncomeExplain, StringUtil.format(this, R.string.wallet_transfer_income_explain, bankCardFundBean.getEstimateIncomeDate()));
        if (funds != null) {
            // The set is rebuilt as the destination code plus each card fund code; for example,
            // destination A with card funds B and C gives {A, B, C}.
            mFundCodes.clear();
            if (mSelectedTransferDestFundBean != null)
                mFundCodes.add(mSelectedTransferDestFundBean.getProdCode());
            for (BankCardFundBean.BankCardCoinPurseFundDTOListBean fund : funds) {
                View itemView = View.inflate(FundTransferActivity.this, R.layout.item_bank_card_fund, null);
                TextView tvFundName = itemView.findViewById(R.id.tv_fund_name);
                tvFundName.setText(fund.getProdName());
                mFundCodes.add(fund.getProdCode());
                mLlBankFunds.addView(itemView);
            }
        }
        mStateHelper.reload();
    }

    /**
     * 加载折线图
     */
    private void loadChartData(Set<String> fundCodes) {
        // Joins codes with commas and cuts the trailing one, so {A, B} becomes "A,B," and then
        // "A,B". An empty set sends null to the presenter.
        String fundCodesStr = null;
        if (!ListUtil.isEmpty(fundCodes)) {
            StringBuilder builder = new StringBuilder();
            for (String fundCode : fundCodes) {
                builder.append(fundCode).append(",");
            }
            if (builder.length() > 0) {
                fundCodesStr = builder.toString().substring(0, builder.length() - 1);
            }
        }
        getPresenter().loadLineChartData(fundCodesStr);
    }

    @Override
    public void onLoadDestFundsSuccess(List<RechargeFundBean> fundBeans) {
        // Same ArrayList precondition as for cards. The chart is not reloaded here, since
        // isSelectedByUser is false; the first chart load waits for the card-funds response.
        mTransferDestFundBeans = (ArrayList<RechargeFundBean>) fundBeans;
        boolean isEmpty = ListUtil.isEmpty(fundBeans);
        onDestFundSelected(isEmpty ? null : fundBeans.get(0), false);
        mLlChooseReplacementFund.setEnabled(!isEmpty);
    }

    @Override
    public void onLoadChartDataSuccess(TransferLineChartBean chartBean) {
        mStateHelper.setStateSuccess(chartBean);
    }

    /**
     * Colors are picked with index % 5, so the array needs at least five entries; for example,
     * fund index 6 gets color 1.
     */
    private int[] mLabelColors;//标签颜色

    /**
     * The color index is the fund's position in the full rate list, counting skipped funds, so
     * skipping a fund with no net values does not shift the colors of the rest. Growth text starts
     * invisible and appears only while dragging.
     */
    private void loadFundLabels(final TransferLineChartBean chartBean) {
        if (chartBean != null) {
            List<RateDataListBean> rateDataList = chartBean.getRateDataList();
            mLlContainer.removeAllViews();
            // 判断如有为空的净值也不显示
            for (int i = 0; i < rateDataList.size(); i++) {
                if (!ListUtil.isEmpty(rateDataList.get(i).getNetValueItemList())) {
                    //添加标签
                    RateDataListBean bean = rateDataList.get(i);
                    View itemView = View.inflate(this, R.layout.item_fund_compare_label, null);
                    itemView.setTag(bean);
                    TextView tvTitle = itemView.findViewById(R.id.tv_title);
                    Drawable labelDrawable = ResourceUtil.getDrawableWithFillIntColor(this, R.drawable.label_round_rect,
                            mLabelColors[i % 5]);
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(labelDrawable, null, null, null);
                    tvTitle.setText(bean.getChiname());
                    TextView tvGrowth = itemView.findViewById(R.id.tv_growth);
                    tvGrowth.setVisibility(View.INVISIBLE);
                    mLlContainer.addView(itemView);
                }
            }

            // The listener is replaced on every bind and captures this chartBean, so drags always
            // read the most recently bound data.
            mLineChartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
                @Override
                public void onStart(float currX, float currY) {
                    // Shows every growth text, then fills in values for the touch point right away
                    // instead of waiting for the first move.
                    int childCount = mLlContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childContainer = mLlContainer.getChildAt(i);
                        View tvGrowth = childContainer.findViewById(R.id.tv_growth);
                        tvGrowth.setVisibility(View.VISIBLE);
                    }
                    onDragging(currX, currY);
                }

                @Override
                public void onDragging(float currX, float currY) {
                    // For each line, takes the point at the touch x and reads its tag as a
                    // net-value item. It then writes that item's rate, with a "+" prefix, into the
                    // label row whose secucode matches.
                    List<Line> lineList = mLineChartView.getLineList();
                    if (lineList != null && !lineList.isEmpty()) {
                        List<RateDataListBean> rateDataList = chartBean.getRateDataList();
                        if (rateDataList != null && !rateDataList.isEmpty()) {
                            for (Line line : lineList) {
                                Point point = line.findPointAt(currX, mLineChartView);
                                RateDataListBean.NetValueItemListBean pointTag = (RateDataListBean.NetValueItemListBean) point.getTag();
                                String secucode = pointTag.getSecucode();
                                int childCount = mLlContainer.getChildCount();
                                for (int i = 0; i < childCount; i++) {
                                    View childContainer = mLlContainer.getChildAt(i);
                                    RateDataListBean listBean = (RateDataListBean) childContainer.getTag();
                                    if (secucode != null && listBean != null && secucode.equals(listBean.getSecucode())) {
                                        TextView tvGrowth = childContainer.findViewById(R.id.tv_growth);
                                        ViewUtil.setFundGrowthText(tvGrowth, pointTag.getRate(), "+", R.string.string_percent_2);
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void onStop() {
                    // Hides the growth texts again when the drag ends.
                    int childCount = mLlContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childContainer = mLlContainer.getChildAt(i);
                        View tvGrowth = childContainer.findViewById(R.id.tv_growth);
                        tvGrowth.setVisibility(View.INVISIBLE);
                    }
                }
            });

        }
    }


    @Override
    public void onLoadChartDataFail() {
        mStateHelper.setStateError();
    }

    @Override
    public void onLoadBankCardFundsFail() {
        // A failed card-fund load still reloads the chart with the codes already in mFundCodes.
        mStateHelper.reload();
    }

    @Override
    public void onLoadSrcDestFundsFail() {
        // A failure loading the source or destination lists shows the chart's error state.
        mStateHelper.setStateError();
    }


    @Override
    public void onTransferFinish(TradeResultBean bean) {
        // The result screen replaces this one, so going back does not return to the filled-in
        // form.
        startActivity(WalletTradeResultActivity.newIntent(this, bean));
        finish();
    }

    /**
     * @param fundBean         基金转换页面的方法 如果直接选择了基金需要重新查询加载线数据除了点击加载按钮
     * @param isSelectedByUser 是否由用户手动选择
     */
    private void onDestFundSelected(RechargeFundBean fundBean, boolean isSelectedByUser) {
        // Null clears the selection but leaves the previous text on screen. For non-null, the
        // codes become the card funds plus this fund; for example, card funds B and C with a new
        // choice A give {B, C, A}, which drops any earlier destination. Only a user choice reloads
        // the chart.
        mSelectedTransferDestFundBean = fundBean;
        if (fundBean != null) {
            mTvDestFund.setText(fundBean.getProdShortName());
            ViewUtil.setHtmlText(mTvDestFundBalance, String.format(getString(R.string.available_rest_money), String.valueOf(fundBean.getAmount())));
            mFundCodes.clear();
            if (!ListUtil.isEmpty(mBankCardFunds))
                for (BankCardFundBean.BankCardCoinPurseFundDTOListBean fund : mBankCardFunds) {
                    mFundCodes.add(fund.getProdCode());
                }
            mFundCodes.add(fundBean.getProdCode());
            if (isSelectedByUser) {
                mStateHelper.reload();
            }
        }
    }

    /**
     * ui初始化
     *
     * @param defaultSrc 选中的转出银行卡
     */

    private void onTransferWaySelected(WalletBankCardInfoBean defaultSrc) {
        // Null clears the selection without touching the UI. The card number needs at least four
        // characters, because only its last four are shown; a number ending in 1234 displays 1234.
        // It then requests that card's funds.
        mSelectWalletBankCardInfoBean = defaultSrc;
        if (defaultSrc != null) {
            String bankCardNo = defaultSrc.getBankCardNo();
            mTvSrcBank.setText(String.format(getString(R.string.format_separated_content_line), defaultSrc.getBankName(), bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length())));
            ViewUtil.setHtmlText(mTvBalance, String.format(getString(R.string.available_rest_money), defaultSrc.getCoinPurseAmount()));
            getPresenter().loadBankCardFunds(bankCardNo);
        }
    }


}
