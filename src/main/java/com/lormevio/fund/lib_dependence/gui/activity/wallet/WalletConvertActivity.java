/*
 * Lets the user convert the wallet balance linked to one bank card into a chosen replacement fund,
 * and shows a line chart comparing that fund with the card's current funds. onCreate reads the
 * card from the intent and asks the presenter for the conversion data. The presenter answers
 * through the FundTransferContract.View callbacks, which fill in the card's fund rows and the list
 * of destination funds. Choosing a destination, first automatically and later through the dialog,
 * rebuilds the shared mFundCodes set and reloads mStateHelper, whose request listener turns that
 * set into a chart request. Confirming sends the card number and destination code to the
 * presenter, and a finished trade replaces this screen with the result screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.RateDataListBean;
import com.lormevio.fund.lib_dependence.bean.wallet.BankCardFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.ConvertFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.VisibilityStateDataBinder;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.FundTransferContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseReplacementDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletConvertPresenter;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 基金转换Activity
 */
public class WalletConvertActivity extends PresenterActivity<FundTransferContract.View, FundTransferContract.Presenter>
        implements FundTransferContract.View {
    /**
     * Intent extra key under which newIntent stores the selected bank card and parseIntent reads
     * it back.
     */
    private static final String KEY_CHOSEN_BANK_INFO = "key_chosen_bank_info";
    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;

    @BindView(R2.id.tv_src_bank)
    TextView mTvSrcBank;
    @BindView(R2.id.tv_balance)
    TextView mTvBalance;

    @BindView(R2.id.tv_dest_fund)
    TextView mTvDestFund;

    @BindView(R2.id.tv_dest_fund_balance)
    TextView mTvDestFundBalance;
    @BindView(R2.id.line_chart_view)
    LineChartView mLineChartView;
    @BindView(R2.id.view_empty)
    View mViewEmpty;
    @BindView(R2.id.view_error)
    View mViewError;
    @BindView(R2.id.view_loading)
    View mViewLoading;

    @BindView(R2.id.ll_choose_current_possess)
    LinearLayout mLlChooseCurrentPossess;
    @BindView(R2.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R2.id.ll_bank_funds)
    LinearLayout mLlBankFunds;
    @BindView(R2.id.ll_choose_replacement_fund)
    LinearLayout mLlChooseReplacementFund;
    @BindView(R2.id.tv_transfer_income_explain)
    TextView mTvTransferIncomeExplain;
    /**
     * Card whose balance is converted; every request and the confirm check depend on it, so it
     * must be set before setupBasicInfo runs.
     */
    @InstanceState
    private WalletBankCardInfoBean mSelectWalletBankCardInfoBean;

    /**
     * Currently chosen destination fund; null until onLoadDestFundsSuccess receives a non-empty
     * list, and confirm refuses to proceed while it is null.
     */
    private ConvertFundBean mSelectedTransferDestFundBean;
    /**
     * Full destination list handed to the selection dialog; it is filled by a cast, so the
     * presenter must deliver an ArrayList.
     */
    private ArrayList<ConvertFundBean> mTransferDestFundBeans;
    /**
     * Fund codes whose curves the chart requests; onDestFundSelected rebuilds it, and the chart
     * request listener reads it at request time, so a retry uses the current contents.
     */
    private Set<String> mFundCodes = new HashSet<>();
    /**
     * Drives the loading, error, empty and success display of the chart area and re-issues the
     * chart request on reload.
     */
    private StateHelper<LineChartResult> mStateHelper = new StateHelper<>();
    /**
     * The card's current funds from the last successful load; onDestFundSelected merges their
     * codes into the chart request.
     */
    private List<BankCardFundBean.BankCardCoinPurseFundDTOListBean> mBankCardFunds;
    /**
     * Label fill colours indexed by series position modulo 5, so the array needs at least five
     * entries.
     */
    private int[] mLabelColors;

    public static Intent newIntent(Context context, WalletBankCardInfoBean walletBankCardInfoBean) {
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
        // The system back key and the toolbar navigation button send the same statistics event.
        ApiFactory.getStatisticsApi().onEvent(this, "yyb_convert_back_press");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer);
        ButterKnife.bind(this);
        parseIntent(savedInstanceState);
        //init
        mLabelColors = getResources().getIntArray(R.array.compare_result_fund_label_colors);
        mTitleBar.setAppTitle(R.string.choose_replacement_fund);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this, "yyb_convert_back_press");
            }
        });
        setupBasicInfo();
    }

    /**
     * 设置基础信息
     */
    private void setupBasicInfo() {
        // Hides the current-fund panel and disables both pickers until the presenter delivers
        // data; the replacement picker is re-enabled only when a non-empty destination list
        // arrives.
        mLlBankFunds.setVisibility(View.GONE);
        mLlChooseCurrentPossess.setEnabled(false);
        mLlChooseReplacementFund.setEnabled(false);
        // The card number must have at least four characters for the substring below; for
        // "6222001234" the label shows the bank name and "1234".
        String bankCardNo = mSelectWalletBankCardInfoBean.getBankCardNo();
        String format = StringUtil.format(this, R.string.format_separated_content_line, mSelectWalletBankCardInfoBean.getBankName(),
                bankCardNo.substring(bankCardNo.length() - 4,bankCardNo.length()));
        mTvSrcBank.setText(format);
        ViewUtil.setHtmlText(mTvBalance, StringUtil.format(this, R.string.available_rest_money, mSelectWalletBankCardInfoBean.getCoinPurseAmount()));
        // Starts the data load; the results arrive later through onLoadBankCardFundsSuccess,
        // onLoadDestFundsSuccess or onLoadConvertDataFailed.
        getPresenter().queryConvertData(bankCardNo);
        initLineChart();
    }

    private void parseIntent(Bundle savedInstanceState) {
        // Reads the extra only on first creation; when a saved state exists, the field is left as
        // it is at this point.
        if (savedInstanceState == null) {
            mSelectWalletBankCardInfoBean = getIntent().getParcelableExtra(KEY_CHOSEN_BANK_INFO);
        }
    }

    private void initLineChart() {
        // 设置State数据绑定
        mStateHelper.setDataBinder(new VisibilityStateDataBinder<LineChartResult>(mViewLoading, mViewError,
                mLineChartView, mViewEmpty) {
            @Override
            public void bindData(StateHelper<LineChartResult> stateHelper, LineChartResult chartBean) {
                super.bindData(stateHelper, chartBean);
                // On success, builds the axes and curves from the result, then rebuilds the legend
                // labels that the drag listener updates.
                mLineChartView.setXAxis(ChartViewUtil.makeFundCompareXAxis(chartBean));
                mLineChartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getYCoordinate()));
                mLineChartView.setLineList(ChartViewUtil.makeLineList(WalletConvertActivity.this, chartBean.getRateDataList()));
                loadFundLabels(chartBean);
            }

            @Override
            public void bindWidthStateError(StateHelper<LineChartResult> stateHelper) {
                super.bindWidthStateError(stateHelper);
                mViewError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the error view repeats the request through the listener
                        // installed in onDestFundSelected, which uses the current fund codes.
                        mStateHelper.reload();
                    }
                });
            }

            @Override
            public boolean isEmpty(LineChartResult chartBean) {
                // A result without curves or without either axis is shown as empty rather than
                // drawn, which keeps the axis and line builders from getting null input.
                return chartBean == null || ListUtil.isEmpty(chartBean.getRateDataList())
                        || chartBean.getYCoordinate() == null || chartBean.getXCoordinate() == null;
            }
        });
    }

    @OnClick({R2.id.btn_confirm_transfer,R2.id.ll_choose_replacement_fund})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Ids are compared with if/else on R values instead of a switch over R2.
        if (i == R.id.ll_choose_replacement_fund) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_convert_choose_dest_fund");
            showTransferDestFundDialog();
        } else if (i == R.id.btn_confirm_transfer) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_convert_confirm_convert");
            // Both selections are checked before the transfer request is sent; each missing one
            // stops the request with a toast.
            if (mSelectWalletBankCardInfoBean == null) {
                showToast("请选择关联银行卡");
                return;
            }
            if (mSelectedTransferDestFundBean == null) {
                showToast("请选择替换的基金");
                return;
            }
            getPresenter().innerTransfer(mSelectWalletBankCardInfoBean.getBankCardNo(), mSelectedTransferDestFundBean.getProdCode());
        }
    }

    /**
     * 显示替换的基金列表选择Dialog
     */
    private void showTransferDestFundDialog() {
        // Passes the current selection so the dialog can mark it; a pick dismisses the dialog and
        // reloads the chart for the new fund.
        ChooseReplacementDialog fundTransferDialog = ChooseReplacementDialog.newInstance(mTransferDestFundBeans, mSelectedTransferDestFundBean);
        fundTransferDialog.setOnReplaceFundSelectedListener(new ChooseReplacementDialog.OnReplaceFundSelectedListener() {
            @Override
            public void onSelectedReplaceFund(ConvertFundBean convertFundBean, ChooseReplacementDialog dialog) {
                dialog.dismiss();
                onDestFundSelected(convertFundBean, true);
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this, "yyb_convert_choose_dest_fund_change");
            }
        });
        fundTransferDialog.show(getSupportFragmentManager());
        fundTransferDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApiFactory.getStatisticsApi().onEvent(WalletConvertActivity.this, "yyb_convert_choose_dest_fund_back_press");
            }
        });
    }

    /**
     * 加载银行卡基金成功
     *
     * @param bankCardFundBean BankCardFundBean
     */
    @Override
    public void onLoadBankCardFundsSuccess(BankCardFundBean bankCardFundBean) {
        // A null response leaves the screen as it was.
        if (bankCardFundBean == null) {
            return;
        }
        // Fills the income-date explanation into the HTML-formatted string resource.
        ViewUtil.setHtmlText(mTvTransferIncomeExplain, StringUtil.format(this, R.string.wallet_transfer_income_explain,
                bankCardFundBean.getEstimateIncomeDate()));
        List<BankCardFundBean.BankCardCoinPurseFundDTOListBean> bankCardFundDTOList =
                bankCardFundBean.getBankCardCoinPurseFundDTOList();
        // Stored even when empty, so a later destination choice merges only the codes this list
        // actually contains.
        mBankCardFunds = bankCardFundDTOList;
        // On an empty list, the panel keeps its previous visibility and rows.
        if (!ListUtil.isEmpty(bankCardFundDTOList)) {
            // Existing rows are removed first, so a repeated load does not duplicate them.
            mLlBankFunds.removeAllViews();
            mLlBankFunds.setVisibility(View.VISIBLE);
            for (BankCardFundBean.BankCardCoinPurseFundDTOListBean bankCardFundDTOListBean : bankCardFundDTOList) {
                View inflate = View.inflate(this, R.layout.item_bank_card_fund, null);
                TextView tvFundName = inflate.findViewById(R.id.tv_fund_name);
                tvFundName.setText(bankCardFundDTOListBean.getProdName());
                mFundCodes.clear();
                if (mSelectedTransferDestFundBean != null) {
                    mFundCodes.add(mSelectedTransferDestFundBean.getProdCode());
                }
                mFundCodes.add(bankCardFundDTOListBean.getProdCode());
                mLlBankFunds.addView(inflate);
            }
        }
    }

    /**
     * 根据fundCodes加载基金图形数据
     */
    private void loadChartData(Set<String> fundCodes) {
        // Joins the codes with commas and drops the trailing comma, so {"A","B"} becomes "A,B" or
        // "B,A", since HashSet order is not fixed; when ListUtil reports the set empty, null is
        // sent instead.
        String fundCodesStr = null;
        if (!ListUtil.isEmpty(fundCodes)) {
            StringBuilder fundCodesSb = new StringBuilder();
            for (String code : fundCodes) {
                fundCodesSb.append(code).append(",");
            }
            if (fundCodesSb.length() > 0) {
                fundCodesStr = fundCodesSb.toString().substring(0, fundCodesSb.length() - 1);
            }
        }
        getPresenter().loadLineChartData(fundCodesStr);
    }

    /**
     * 加载基金列表信息成功
     *
     * @param fundBeans Fund List
     */
    @Override
    public void onLoadDestFundsSuccess(List<ConvertFundBean> fundBeans) {
        // Preselects the first fund, so the chart loads without user action; with an empty list
        // the selection becomes null and the picker stays disabled.
        mTransferDestFundBeans = (ArrayList<ConvertFundBean>) fundBeans;
        boolean isEmpty = ListUtil.isEmpty(fundBeans);
        onDestFundSelected(isEmpty ? null : fundBeans.get(0), false);
        mLlChooseReplacementFund.setEnabled(!isEmpty);
    }

    /**
     * 加载转换信息失败
     */
    @Override
    public void onLoadConvertDataFailed() {
        // A failed conversion-data load puts the chart area into its error state, from which a tap
        // retries the chart request.
        mStateHelper.setStateError();
    }

    /**
     * 加载图形信息成功
     */
    @Override
    public void onLoadChartDataSuccess(LineChartResult lineChartResult) {
        // The binder's isEmpty decides whether this result is drawn or shown as the empty view.
        mStateHelper.setStateSuccess(lineChartResult);
    }

    /**
     * 加载基金标签
     *
     * @param chartBean LineChartBean Fund List
     */
    private void loadFundLabels(final LineChartResult chartBean) {
        if (chartBean == null) {
            return;
        }
        final List<RateDataListBean> rateDataList = chartBean.getRateDataList();
        // Labels are rebuilt from scratch on every successful bind.
        mLlContainer.removeAllViews();
        for (int i = 0; i < rateDataList.size(); ++i) {
            // Series without net-value points get no label, but they still use up their colour
            // index.
            if (!ListUtil.isEmpty(rateDataList.get(i).getNetValueItemList())) {
                final RateDataListBean rateDataListBean = rateDataList.get(i);
                View inflate = View.inflate(this, R.layout.item_fund_compare_label, null);
                // The tag links each label to its series, so the drag handler can match it by
                // secucode.
                inflate.setTag(rateDataListBean);
                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                Drawable labelDrawable = ResourceUtil.getDrawableWithFillIntColor(this,
                        R.drawable.label_round_rect, mLabelColors[i % 5]);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(labelDrawable, null, null, null);
                tvTitle.setText(rateDataListBean.getChiname());
                TextView textView = inflate.findViewById(R.id.tv_growth);
                // INVISIBLE rather than GONE keeps the label width stable when the growth value
                // appears during a drag.
                textView.setVisibility(View.INVISIBLE);
                mLlContainer.addView(inflate);
            }
        }
        //添加拖动监听事件
        mLineChartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {

            @Override
            public void onStart(float x, float y) {
                //显示标签收益率
                int childCount = mLlContainer.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View childAt = mLlContainer.getChildAt(i);
                    View tvGrowth = childAt.findViewById(R.id.tv_growth);
                    tvGrowth.setVisibility(View.VISIBLE);
                }
                onDragging(x, y);
            }

            @Override
            public void onDragging(float x, float y) {
                final List<Line> lineList = mLineChartView.getLineList();
                if (lineList == null || lineList.isEmpty()) {
                    return;
                }
                // Uses the result captured when the labels were built, not the chart's current
                // data.
                List<RateDataListBean> rateDataList = chartBean.getRateDataList();
                if (rateDataList == null || rateDataList.isEmpty()) {
                    return;
                }
                for (Line line : lineList) {
                    // Each line's point nearest the touch x carries its NetValueItemListBean as
                    // tag, which supplies both the fund code and the rate to show.
                    RateDataListBean.NetValueItemListBean itemBean =
                            (RateDataListBean.NetValueItemListBean) line.findPointAt(x, mLineChartView).getTag();
                    String fundCode = itemBean.getSecucode();

                    int childCount = mLlContainer.getChildCount();
                    for (int i = 0; i < childCount; ++i) {
                        View childAt = mLlContainer.getChildAt(i);
                        RateDataListBean rateDataListBean = (RateDataListBean) childAt.getTag();
                        // Writes the rate only into the label whose series code matches the
                        // point's code, with a "+" prefix for the growth text.
                        if (fundCode != null && rateDataListBean != null && fundCode.equals(rateDataListBean.getSecucode())) {
                            TextView tvGrowth = childAt.findViewById(R.id.tv_growth);
                            ViewUtil.setFundGrowthText(tvGrowth, itemBean.getRate(), "+", R.string.string_percent_2);
                        }
                    }
                }
            }

            @Override
            public void onStop() {
                // 隐藏标签收益率
                int childCount = mLlContainer.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View childAt = mLlContainer.getChildAt(i);
                    View tvGrowth = childAt.findViewById(R.id.tv_growth);
                    tvGrowth.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * 加载图形数据失败
     */
    @Override
    public void onLoadChartDataFail() {
        // A chart request failure shows the error view, and tapping it reloads.
        mStateHelper.setStateError();
    }

    /**
     * 转换完成
     */
    @Override
    public void onTransferFinish(TradeResultBean tradeResultBean) {
        // The result screen replaces this one, so the back key does not return to the finished
        // conversion.
        startActivity(WalletTradeResultActivity.newIntent(this, tradeResultBean));
        finish();
    }

    private void onDestFundSelected(ConvertFundBean chosenFundData, boolean getDataImmediately) {
        // The selection is updated before the null check, so a null choice clears it without
        // reloading the chart.
        mSelectedTransferDestFundBean = chosenFundData;
        if (chosenFundData == null) {
            return;
        }
        mTvDestFund.setText(chosenFundData.getProdShortName());
        // Shows the chosen fund's amount through the HTML-formatted available-balance string.
        ViewUtil.setHtmlText(mTvDestFundBalance, String.format(getString(R.string.available_rest_money), String.valueOf(chosenFundData.getAmount())));
        // The chart codes become the card's current fund codes plus the chosen fund; if the card
        // funds have not arrived yet, only the chosen code is requested.
        mFundCodes.clear();
        if (!ListUtil.isEmpty(mBankCardFunds)) {
            for (BankCardFundBean.BankCardCoinPurseFundDTOListBean fundDTOListBean : mBankCardFunds) {
                mFundCodes.add(fundDTOListBean.getProdCode());
            }
        }
        mFundCodes.add(chosenFundData.getProdCode());
        // The listener is replaced on each selection; reload then calls it, which triggers
        // loadChartData with the new set.
        mStateHelper.setOnRequestDataListener(new OnRequestDataListener<StateInterface<LineChartResult>>() {
            @Override
            public void onRequestData(StateInterface<LineChartResult> state) {
                loadChartData(mFundCodes);
            }
        });
        mStateHelper.reload();
    }
}
