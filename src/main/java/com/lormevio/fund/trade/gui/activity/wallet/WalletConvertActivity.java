/*
 * Shows a conversion screen for one wallet bank card: it displays the card and its balance, asks
 * the presenter for the card's funds and candidate destination funds, and charts those funds'
 * rates together. Presenter callbacks feed the view: when destination funds arrive the first one
 * is selected automatically, which rebuilds the fund code set and reloads the chart through a
 * StateHelper that switches among loading, error, empty and chart views. Dragging on the chart
 * fills per-fund legend labels with the rate at the touched point. Confirming sends the card
 * number and chosen fund code to the presenter, and a finished transfer replaces this screen with
 * a result screen.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.content.Context;
import android.content.DialogInterface;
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
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.RateDataListBean;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean.BankCardCoinPurseFundDTOListBean;
import com.lormevio.fund.trade.bean.wallet.ConvertFundBean;
import com.lormevio.fund.trade.bean.wallet.TradeResultBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.StateHelper;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;
import com.lormevio.fund.trade.gui.cell.state.VisibilityStateDataBinder;
import com.lormevio.fund.trade.gui.contract.wallet.FundTransferContract;
import com.lormevio.fund.trade.gui.dialog.ChooseReplacementDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.wallet.WalletConvertPresenter;
import com.lormevio.fund.trade.utils.ChartViewUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WalletConvertActivity extends PresenterActivity<FundTransferContract.View, FundTransferContract.Presenter> implements FundTransferContract.View {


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
    @BindView(R.id.view_empty)
    View        mViewEmpty;
    @BindView(R.id.view_error)
    View        mViewError;
    @BindView(R.id.view_loading)
    View mViewLoading;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_transfer_income_explain)
    TextView mTvTransferIncomeExplain;



    /**
     * Codes of the funds whose rate series the chart requests; onDestFundSelected rebuilds it as
     * every bank-card fund plus the chosen destination fund, and the state helper's request
     * listener reads it whenever a request fires.
     */
    private Set<String> mFundCodes = new HashSet<>();
    /**
     * Latest fund list of the card, stored even when null or empty so later destination selections
     * can rebuild the chart codes from it.
     */
    private List<BankCardCoinPurseFundDTOListBean> mBankCardFunds;
    private ConvertFundBean mSelectedTransferDestFundBean;//当前选择的要转入的基金
    /**
     * Candidate destination funds handed to the chooser dialog; the presenter's list is cast on
     * arrival, so it must actually be an ArrayList.
     */
    private ArrayList<ConvertFundBean> mTransferDestFundBeans;
    /**
     * Drives which of the loading, error, empty or chart views is visible for the comparison
     * chart.
     */
    private StateHelper<LineChartResult> mStateHelper = new StateHelper<>();
    /**
     * Legend colours loaded in onCreate; they are indexed modulo five, so the resource array needs
     * at least five entries.
     */
    private int[] mLabelColors;
    //上个界面获取
    @InstanceState
    private WalletBankCardInfoBean mSelectWalletBankCardInfoBean;


    private static final String KEY_CHOSEN_BANK_INFO = "key_chosen_bank_info";

    /**
     * Builds the launch intent; the card bean travels as a Parcelable extra under
     * KEY_CHOSEN_BANK_INFO and is read back in parseIntent.
     */
    public static Intent newIntent(Context context, WalletBankCardInfoBean walletBankCardInfoBean){
        return new Intent(context, WalletConvertActivity.class)
                .putExtra(KEY_CHOSEN_BANK_INFO, walletBankCardInfoBean);
    }

    @NonNull
    @Override
    public FundTransferContract.Presenter onCreatePresenter() {
        return new WalletConvertPresenter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toolbar navigation button logs the same event name, so both ways of leaving are
        // counted together.
        ApiFactory.getStatisticsApi().onEvent(this,"yyb_convert_back_press");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer);
        ButterKnife.bind(this);
        // Must run before setupBasicInfo, which reads the card bean this sets.
        parseIntent(savedInstanceState);
        mLabelColors = getResources().getIntArray(R.array.compare_result_fund_label_colors);
        mTitleBar.setAppTitle(R.string.choose_replacement_fund);
        // The listener's superclass finishes the activity, and the override then logs the back
        // event.
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this,"yyb_convert_back_press");


            }
        });
        setupBasicInfo();
    }

    /**
     * Starts with the fund list hidden and both chooser rows disabled; later presenter callbacks
     * reveal the list and enable the destination chooser once data arrives.
     */
    private void setupBasicInfo() {
        mLlBankFunds.setVisibility(View.GONE);
        mLlChooseCurrentPossess.setEnabled(false);
        mLlChooseReplacementFund.setEnabled(false);

        // The card number must be at least four characters long, or the substring call below
        // throws StringIndexOutOfBoundsException.
        String bankCardNo = mSelectWalletBankCardInfoBean.getBankCardNo();
        // bank name followed by the last four digits of the card number
        String srcBankTest = StringUtil.format(this, R.string.format_separated_content_line,
                mSelectWalletBankCardInfoBean.getBankName(),bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
        mTvSrcBank.setText(srcBankTest);
        ViewUtil.setHtmlText(mTvBalance, StringUtil.format(this, R.string.available_rest_money, mSelectWalletBankCardInfoBean.getCoinPurseAmount()));

        // Starts the convert-data query for this card number.
        getPresenter().queryConvertData(bankCardNo);
        initLineChart();
    }

    private void parseIntent(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            mSelectWalletBankCardInfoBean = getIntent().getParcelableExtra(KEY_CHOSEN_BANK_INFO);
        }
    }

    /**
     * Configures the chart states: a success result sets the axes and lines and rebuilds the
     * legend labels, an error makes the error view tap-to-retry, and isEmpty decides when the
     * empty view is shown instead.
     */
    private void initLineChart() {
        mStateHelper.setDataBinder(new VisibilityStateDataBinder<LineChartResult>(mViewLoading, mViewError, mLineChartView, mViewEmpty) {

            @Override
            public void bindData(StateHelper<LineChartResult> helper, LineChartResult data) {
                super.bindData(helper, data);
                mLineChartView.setXAxis(ChartViewUtil.makeFundCompareXAxis(data));
                mLineChartView.setYAxis(ChartViewUtil.makeYAxis(data.getYCoordinate()));
                mLineChartView.setLineList(ChartViewUtil.makeLineList(WalletConvertActivity.this, data.getRateDataList()));
                loadFundLabels(data);
            }

            @Override
            public void bindWidthStateError(StateHelper<LineChartResult> helper) {
                super.bindWidthStateError(helper);
                // Tapping the error view reloads, which reruns the request listener most recently
                // installed by onDestFundSelected.
                mViewError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateHelper.reload();
                    }
                });
            }

            @Override
            public boolean isEmpty(LineChartResult chartBean) {
                // Any missing piece counts as empty: a null result, no rate series, or a null Y or
                // X coordinate.
                return chartBean == null ||  ListUtil.isEmpty(chartBean.getRateDataList())
                        || chartBean.getYCoordinate() == null || chartBean.getXCoordinate() == null;
            }
        });
    }

    @OnClick({R.id.ll_choose_replacement_fund, R.id.btn_confirm_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_replacement_fund:
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this,"yyb_convert_choose_dest_fund");
                showTransferDestFundDialog();
                break;
            case R.id.btn_confirm_transfer:
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this,"yyb_convert_confirm_convert");
                // Both the card and a destination fund must be present before the transfer request
                // is sent; otherwise a toast says which one is missing.
                if (null == mSelectWalletBankCardInfoBean) {
                    showToast("请选择关联银行卡");
                } else if (null == mSelectedTransferDestFundBean) {
                    showToast("请选择替换的基金");
                } else {
                    getPresenter().innerTransfer(mSelectWalletBankCardInfoBean.getBankCardNo(), mSelectedTransferDestFundBean.getProdCode());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the chooser with the loaded candidates and the current selection; picking a fund
     * dismisses the dialog and runs the same selection path as the automatic first pick, with
     * isUserSelected set to true.
     */
    private void showTransferDestFundDialog() {
        ChooseReplacementDialog replacementDialog = ChooseReplacementDialog.newInstance(mTransferDestFundBeans, mSelectedTransferDestFundBean);
        replacementDialog.setOnReplaceFundSelectedListener(new ChooseReplacementDialog.OnReplaceFundSelectedListener() {
            @Override
            public void onSelectedReplaceFund(ConvertFundBean fundBean, ChooseReplacementDialog dialog) {
                dialog.dismiss();
                onDestFundSelected(fundBean, true);
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this,"yyb_convert_choose_dest_fund_change");

            }
        });
        replacementDialog.show(getSupportFragmentManager());
        // The cancel listener is attached after show and only logs that the user backed out; the
        // selection stays unchanged.
        replacementDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this,"yyb_convert_choose_dest_fund_back_press");

            }
        });
    }

    @Override
    public void onLoadBankCardFundsSuccess(BankCardFundBean bankCardFundBean) {
        // A null result leaves the screen untouched, including the income explanation text.
        if (null == bankCardFundBean) {
            return;
        }
        ViewUtil.setHtmlText(mTvTransferIncomeExplain, StringUtil.format(this, R.string.wallet_transfer_income_explain, bankCardFundBean.getEstimateIncomeDate()));

        List<BankCardCoinPurseFundDTOListBean> bankCardCoinPurseFundDTOList = bankCardFundBean.getBankCardCoinPurseFundDTOList();
        // Stored before the empty check so a later destination choice rebuilds the chart codes
        // from this list, or from nothing.
        mBankCardFunds = bankCardCoinPurseFundDTOList;//暂存
        // With no funds the list container stays hidden, as setupBasicInfo left it.
        if (ListUtil.isEmpty(bankCardCoinPurseFundDTOList)) {
            return;
        }

        // Old rows are removed first so a repeated callback does not duplicate them; each fund
        // then gets one row showing its product name.
        mLlBankFunds.removeAllViews();
        mLlBankFunds.setVisibility(View.VISIBLE);
        for (BankCardCoinPurseFundDTOListBean cardCoinPurseFundDTOListBean : bankCardCoinPurseFundDTOList) {
            View view = View.inflate(this, R.layout.item_bank_card_fund, null);
            TextView tvFundName = (TextView) view.findViewById(R.id.tv_fund_name);
            tvFundName.setText(cardCoinPurseFundDTOListBean.getProdName());
            mFundCodes.clear();
            if (null != mSelectedTransferDestFundBean) {
                mFundCodes.add(mSelectedTransferDestFundBean.getProdCode());
            }
            mFundCodes.add(cardCoinPurseFundDTOListBean.getProdCode());
            mLlBankFunds.addView(view);
        }
    }

    /**
     * Joins the codes with commas and cuts the trailing one, e.g. {A, B} becomes "A,B", in HashSet
     * iteration order; an empty set sends null to the presenter.
     */
    private void loadChartData(Set<String> fundCodes) {
        String fundCodesStr = null;
        if (!ListUtil.isEmpty(fundCodes)) {
            StringBuilder codesBuilder = new StringBuilder();
            for (String fundCode : fundCodes) {
                codesBuilder.append(fundCode).append(",");
            }
            if (codesBuilder.length() > 0) {
                fundCodesStr = codesBuilder.toString().substring(0, codesBuilder.length() - 1);
            }
        }
        getPresenter().loadLineChartData(fundCodesStr);
    }

    @Override
    public void onLoadDestFundsSuccess(List<ConvertFundBean> fundBeans) {
        mTransferDestFundBeans = (ArrayList<ConvertFundBean>) fundBeans;
        boolean empty = ListUtil.isEmpty(fundBeans);
        // The first candidate is picked automatically with isUserSelected false; an empty or null
        // list clears the selection instead.
        ConvertFundBean fundBean = empty ? null : fundBeans.get(0);
        onDestFundSelected(fundBean, false);
        // The chooser row is enabled only when there is something to choose.
        mLlChooseReplacementFund.setEnabled(!empty);
    }


    @Override
    public void onLoadConvertDataFailed() {
        // Both load failures put the chart into its error state, where tapping the error view
        // retries the chart request.
        mStateHelper.setStateError();
    }

    @Override
    public void onLoadChartDataSuccess(LineChartResult data) {
        // Hands the result to the state helper, which uses the binder configured in initLineChart.
        mStateHelper.setStateSuccess(data);
    }

    /**
     * Rebuilds the legend under the chart, one tagged row per series that has net-value points,
     * and installs a drag listener that fills each row's growth text from the point under the
     * finger.
     */
    private void loadFundLabels(final LineChartResult chartBean) {
        if (null == chartBean) {
            return;
        }
        final List<RateDataListBean> rateDataListBeans = chartBean.getRateDataList();
        mLlContainer.removeAllViews();
        // i is the position in the full rate list, so skipped series still use up a colour slot;
        // e.g. the series at index 6 gets colour 6 % 5 = 1.
        for (int i = 0; i < rateDataListBeans.size(); i++) {
            if (ListUtil.isEmpty(rateDataListBeans.get(i).getNetValueItemList())) {
                continue;
            }
            final RateDataListBean fundBean = rateDataListBeans.get(i);
            View view = View.inflate(this, R.layout.item_fund_compare_label, null);
            // The row is tagged with its series so onDragging can match it by secucode.
            view.setTag(fundBean);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            Drawable labelDrawable = ResourceUtil.getDrawableWithFillIntColor(this, R.drawable.label_round_rect, mLabelColors[i % 5]);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(labelDrawable, null, null, null);
            tvTitle.setText(fundBean.getChiname());
            TextView tvGrowth = (TextView) view.findViewById(R.id.tv_growth);
            // Growth text stays hidden until a drag starts.
            tvGrowth.setVisibility(View.INVISIBLE);
            mLlContainer.addView(view);
        }
        mLineChartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
            @Override
            public void onStart(float x, float y) {
                int childCount = mLlContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    mLlContainer.getChildAt(i).findViewById(R.id.tv_growth).setVisibility(View.VISIBLE);
                }
                // Calls onDragging directly so values appear at the first touch point, not only
                // after the finger moves.
                onDragging(x, y);
            }


            @Override
            public void onDragging(float x, float y) {

                // Nothing is updated when the chart has no lines or the result captured for this
                // legend has no series.
                List<Line> lineList = mLineChartView.getLineList();
                if (lineList == null || lineList.isEmpty()) {
                    return;
                }
                List<RateDataListBean> beanList = chartBean.getRateDataList();
                if (beanList == null || beanList.isEmpty()) {
                    return;
                }

                for (Line line : lineList) {
                    // The point each line finds at x must carry a NetValueItemListBean tag, as the
                    // cast requires; its secucode picks the legend row and its rate fills that
                    // row's growth text with a "+" prefix argument.
                    RateDataListBean.NetValueItemListBean tag = (RateDataListBean.NetValueItemListBean) line.findPointAt(x, mLineChartView).getTag();
                    String secucode = tag.getSecucode();

                    int childCount = mLlContainer.getChildCount();
                    // Scans every legend row for each line, so the cost is lines times rows; rows
                    // with a null tag or a different secucode are left alone.
                    for (int i = 0; i < childCount; i++) {
                        View childAt = mLlContainer.getChildAt(i);
                        RateDataListBean bean = (RateDataListBean) childAt.getTag();
                        if (null != secucode && null != bean &&  secucode.equals(bean.getSecucode())) {
                            ViewUtil.setFundGrowthText((TextView) childAt.findViewById(R.id.tv_growth),
                                    tag.getRate(), "+",  R.string.string_percent_2);
                        }
                    }
                }
            }

            @Override
            public void onStop() {
                // Hides all growth texts again when the drag ends.
                int childCount = mLlContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    mLlContainer.getChildAt(i).findViewById(R.id.tv_growth).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadChartDataFail() {
        mStateHelper.setStateError();
    }

    @Override
    public void onTransferFinish(TradeResultBean tradeResultBean) {
        // Finishes after launching the result screen so back does not return to this conversion
        // form.
        startActivity(WalletTradeResultActivity.newIntent(this, tradeResultBean));
        finish();
    }

    /**
     * Records the destination fund, which may be null; a null choice returns early, leaving the
     * previous name and balance text on screen and the chart not reloaded.
     */
    private void onDestFundSelected(ConvertFundBean fundBean, boolean isUserSelected) {
        mSelectedTransferDestFundBean = fundBean;
        if (null == mSelectedTransferDestFundBean) {
            return;
        }

        mTvDestFund.setText(mSelectedTransferDestFundBean.getProdShortName());
        // Uses String.format on the same available_rest_money string that formats the card balance
        // in setupBasicInfo.
        ViewUtil.setHtmlText(mTvDestFundBalance,
                String.format(getString(R.string.available_rest_money), String.valueOf(mSelectedTransferDestFundBean.getAmount())));

        // Chart codes become every bank-card fund plus the destination; the set keeps a single
        // entry if the destination is also one of the card's funds.
        mFundCodes.clear();
        if (!ListUtil.isEmpty(mBankCardFunds)) {
            for (BankCardCoinPurseFundDTOListBean bankCardFund : mBankCardFunds) {
                mFundCodes.add(bankCardFund.getProdCode());
            }
        }
        mFundCodes.add(mSelectedTransferDestFundBean.getProdCode());
        // The listener reads mFundCodes when a request fires, so error-view retries use the latest
        // set; it is replaced on every selection before reload triggers a fresh request.
        mStateHelper.setOnRequestDataListener(new OnRequestDataListener<StateInterface<LineChartResult>>() {
            @Override
            public void onRequestData(StateInterface<LineChartResult> dataStateInterface) {
                loadChartData(mFundCodes);
            }
        });
        mStateHelper.reload();
    }
}
