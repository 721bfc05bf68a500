/*
 * Lets the user pick a recharge amount, either by dragging a ruler or by typing it, and shows the
 * estimated income for that amount. The presenter pushes data into the screen through
 * setupThreeMonthYield, setupIncomeDate and setupMinAmount. These fill three shared fields:
 * restMoney, minAmount and threeMonthYield. Every change to the amount goes through
 * onRechargeMoneyChange, which recomputes the estimate from threeMonthYield. The recharge button
 * enforces minAmount before handing the amount to the presenter's requestRecharge.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.ChooseRechargeMoneyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.ChooseRechargeMoneyPresenter;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.widget.rulerview.RulerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChooseRechargeMoneyActivity extends PresenterActivity<ChooseRechargeMoneyContract.View, ChooseRechargeMoneyContract.Presenter>
        implements ChooseRechargeMoneyContract.View {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @InstanceState
    private BigDecimal restMoney;
    /**
     * Stays null until the presenter supplies a minimum. While it is null, neither the ruler
     * handler nor the recharge button raises the amount.
     */
    @Nullable
    private BigDecimal minAmount;
    @BindView(R.id.m_ruler_view)
    RulerView mRulerView;
    @BindView(R.id.tv_recently_three_month_income)
    TextView tvRecentlyThreeMonthIncome;
    @BindView(R.id.tv_purchase_remind)
    TextView tvPurchaseRemind;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_income_date)
    TextView tvIncomeDate;
    @BindView(R.id.bt_recharge_now)
    TextView btRechargeNow;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.tv_input_remind)
    TextView tvInputRemind;

    /**
     * The "restMoney" extra key must match the key onCreate reads back.
     */
    public static Intent newIntent(Context context, BigDecimal restMoney) {
        Intent intent = new Intent(context, ChooseRechargeMoneyActivity.class);
        intent.putExtra("restMoney", restMoney);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_recharge_money);
        ButterKnife.bind(this);
        // A non-null savedInstanceState means this is a recreation, so the intent extra is not
        // re-read over the restored field.
        if (savedInstanceState == null) {
            restMoney = (BigDecimal) getIntent().getSerializableExtra("restMoney");
        }
        // Views and listeners are set up before the presenter starts loading, so its setup
        // callbacks find them ready.
        initView();

        getPresenter().loadInitData();


    }

    /**
     * Null until setupThreeMonthYield runs. onRechargeMoneyChange replaces null with zero, so
     * estimates show zero before the yield arrives.
     */
    private BigDecimal threeMonthYield;

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        setSupportActionBar(titleBar);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "yyb_recharge_more_back");
            }
        });
        //tips文案
        ViewUtil.setHtmlText(tvTips, StringUtil.format(this, R.string.wallet_income_tips, StringUtil.toNonNullString(this, restMoney)));
        mRulerView.setOnIndicateValueChangeListener(new RulerView.OnIndicateValueChangeListener() {
            @Override
            public void onIndicateValueChange(int value) {
                BigDecimal rechargeMoney = new BigDecimal(value);
                // A ruler value below the minimum is replaced by the minimum. For example, with
                // minAmount 100 and the ruler at 50, the field shows "100".
                String rechargeMoneyStr = String.valueOf(minAmount != null && rechargeMoney.compareTo(minAmount) < 0 ? minAmount : rechargeMoney);
                etRechargeMoney.setText(rechargeMoneyStr);
                etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                onRechargeMoneyChange();
                // The hint appears from a ruler value of 10000 upward. Below that it is hidden but
                // still takes up its space.
                tvInputRemind.setVisibility(value >= 10000 ? View.VISIBLE : View.INVISIBLE);
                ApiFactory.getStatisticsApi().onEvent(ChooseRechargeMoneyActivity.this, "yyb_recharge_more_drag_to_choose_money");
            }
        });
        // Until setupMinAmount runs, the ruler's lowest selectable value is its own minimum.
        mRulerView.setMinIndicateValue(mRulerView.getMinValue());

        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing and setText calls from the ruler both land here, so the estimate follows
                // every edit.
                onRechargeMoneyChange();
            }
        });
    }

    private void onRechargeMoneyChange() {
        // When ViewUtil.formatEditMoney returns true, the estimate is not recomputed on this call.
        if (ViewUtil.formatEditMoney(etRechargeMoney))
            return;
        String rechargeMoneyStr = etRechargeMoney.getText().toString();
        // An empty field counts as an amount of 0.
        rechargeMoneyStr = TextUtils.isEmpty(rechargeMoneyStr) ? String.valueOf(0) : rechargeMoneyStr;
        BigDecimal rechargeMoney = new BigDecimal(rechargeMoneyStr);
        // Strictly above 10000, unlike the ruler's hint, which also shows at exactly 10000.
        if (rechargeMoney.compareTo(new BigDecimal(10000)) > 0) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_more_input_money");
        }
        threeMonthYield = threeMonthYield == null ? new BigDecimal(0) : threeMonthYield;
        // Income = yield × amount / 100, truncated to the scale of the product. For example, yield
        // 1.25 × amount 3 = 3.75, and 3.75 / 100 = 0.0375, which truncates to 0.03.
        BigDecimal expireIncome = threeMonthYield.multiply(rechargeMoney).divide(new BigDecimal(100), RoundingMode.DOWN);
        String content = FundTradeUtil.getChooseRechargeMoneyTips(this, expireIncome);
        tvPurchaseRemind.setText(content);
        tvRecentlyThreeMonthIncome.setText(StringUtil.toNonNullString(this, R.string.string_float_2, expireIncome));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.default_recharge_fund, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_default_recharge_fund:
                startActivity(DefaultRechargeFundSettingsActivity.newIntent(this));
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_more_default_recharge_fund");
                break;
        }
        // The base class still receives every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }


    @NonNull
    @Override
    public ChooseRechargeMoneyContract.Presenter onCreatePresenter() {
        return new ChooseRechargeMoneyPresenter();
    }

    @OnClick({R.id.bt_recharge_now, R.id.view_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_now:
                // Passes the text through ViewUtil.formatEditMoney before it is read; the method's
                // return value is not used here.
                ViewUtil.formatEditMoney(etRechargeMoney);
                String rechargeMoneyStr = etRechargeMoney.getText().toString();
                BigDecimal rechargeMoney = TextUtils.isEmpty(rechargeMoneyStr) ? new BigDecimal(0) : new BigDecimal(rechargeMoneyStr);
                // A typed amount below the minimum is replaced by the minimum and the method
                // returns without sending a request. The user must press the button again. An
                // empty field skips this check and goes on as 0.
                if (!TextUtils.isEmpty(rechargeMoneyStr) && minAmount != null && rechargeMoney.compareTo(minAmount) < 0) {
                    String moneyStr = String.valueOf(minAmount);
                    etRechargeMoney.setText(moneyStr);
                    etRechargeMoney.setSelection(moneyStr.length());
                    return;
                }
                getPresenter().requestRecharge(rechargeMoney);
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_more_recharge_now");
                break;
            case R.id.view_remind:
                String overrunRemind = getResources().getString(R.string.wallet_income_remind);
                showSimpleAlertDialog(null, overrunRemind, getResources().getString(R.string.known), R.color.brownGolden);
                break;
        }
    }

    @Override
    public void setupThreeMonthYield(BigDecimal syl) {
        // The new yield is applied at once, so the estimate refreshes for the amount already
        // entered.
        threeMonthYield = syl;
        onRechargeMoneyChange();
    }

    @Override
    public void setupIncomeDate(String incomeData) {
        ViewUtil.setHtmlText(tvIncomeDate, StringUtil.format(this, R.string.will_xxx_produce_income, StringUtil.toNonNullString(this, incomeData)));
    }

    @Override
    public void setupMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
        // Only the local parameter falls back to the ruler's minimum. The field stays null, so no
        // clamping applies.
        if (minAmount == null) {
            minAmount = new BigDecimal(mRulerView.getMinValue());
        }
        // The int cast drops any fraction; for example, 100.5 becomes 100.
        mRulerView.setMinIndicateValue((int) minAmount.doubleValue());
    }
}
