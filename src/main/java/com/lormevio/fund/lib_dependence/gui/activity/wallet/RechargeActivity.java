/*
 * Shows the wallet recharge form, where the user enters an amount, picks a payment method and
 * confirms, while a RechargeContract presenter supplies limits, payment methods and the default
 * fund and performs the recharge. newIntent packs a starting amount and an optional fund code and
 * name into extras, which onCreate reads on first creation. onCreate then builds the views, hands
 * the fund code to the presenter and asks it to load parameters. The presenter answers through the
 * setup methods, and each amount edit or new set of recharge arguments reruns
 * onRechargeMoneyChanged, the only place that enables the confirm button.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeResultBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.RechargeContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.RechargePresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值
 */

public class RechargeActivity extends PresenterActivity<RechargeContract.View, RechargeContract.Presenter> implements RechargeContract.View {

  /**
   * Fund code and name come from the intent on first creation and are both null when the
   * two-argument newIntent was used.
   */
  @InstanceState
  private String mFundCode;
  @InstanceState
  private String mFundName;

  @BindView(R.id.title_bar)
  AppToolbar titleBar;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_pay_way_title)
  TextView tvPayWayTitle;
  @BindView(R.id.tv_pay_way_content)
  TextView tvPayWayContent;
  @BindView(R.id.ll_pay_way)
  LinearLayout llPayWay;
  @BindView(R.id.bt_recharge_now)
  TextView btRechargeNow;
  @BindView(R.id.et_buy_fee)
  EditText etBuyFee;
  @BindView(R.id.tv_fee_chinese)
  TextView tvFeeChinese;
  @BindView(R.id.tv_trade_need_known)
  TextView tvTradeNeedKnown;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.tv_reason)
  TextView tvReason;
  @BindView(2131493602)
  TextView mTvDefaultRechargeFund;

  /**
   * Starting amount from the intent; when null, initView leaves the amount field untouched.
   */
  @InstanceState
  @Nullable private BigDecimal rechargeMoney;

  /**
   * Limits and income date from the presenter; while this is null no range check is done and the
   * confirm button stays disabled.
   */
  @Nullable private RechargeArgsBean rechargeArgs;
  /**
   * The chooser dialog opens only once payTypes is set; selectPayType holds the method currently
   * shown and supplies the bank card number.
   */
  private List<PayTypeBean> payTypes;
  private PayTypeBean selectPayType;

  /**
   * Records a statistics event tagged with the calling context's class name, then builds the
   * intent; the extra keys must match the ones onCreate reads.
   */
  public static Intent newIntent(Context context, BigDecimal defaultRechargeFee, String fundCode, String fundName) {
    // 统计：充值入口
    HashMap<String, String> map = new HashMap<>();
    map.put("entrance", context.getClass().getName());
    ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_entrance", map);
    return new Intent(context, RechargeActivity.class)
        .putExtra("rechargeMoney", defaultRechargeFee)
        .putExtra("fundCode", fundCode)
        .putExtra("fundName", fundName);
  }

  public static Intent newIntent(Context context, BigDecimal defaultRechargeFee) {
    return newIntent(context, defaultRechargeFee, null, null);
  }

  @NonNull
  @Override
  public RechargeContract.Presenter onCreatePresenter() {
    return new RechargePresenter();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_recharge);
    ButterKnife.bind(this);

    // Extras are read only on first creation; on a re-created activity the @InstanceState fields
    // are not reset from the intent.
    if (savedInstanceState == null) {
      this.rechargeMoney = (BigDecimal) getIntent().getSerializableExtra("rechargeMoney");
      mFundCode = getIntent().getStringExtra("fundCode");
      mFundName = getIntent().getStringExtra("fundName");
    }
    initView();
    // The fund code is set on the presenter before loadParams is called.
    getPresenter().setNavigateFundCode(mFundCode);
    getPresenter().loadParams(null);
  }

  private void initView() {
    // The pay-way row stays disabled until setupPayTypes receives a list that ListUtil.isEmpty
    // does not reject.
    llPayWay.setEnabled(false);

    titleBar.setAppTitle(R.string.recharge);
    setSupportActionBar(titleBar);
    // 统计：点击返回图标
    titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
      @Override
      public void onClick(View v) {
        super.onClick(v);
        ApiFactory.getStatisticsApi().onEvent(RechargeActivity.this, "yyb_recharge_back");
      }
    });

    ViewUtil.setHtmlText(tvTradeNeedKnown, R.string.trade_recharge_need_known);

    etBuyFee.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        onRechargeMoneyChanged();
      }
    });

    // The watcher is attached first, so setText here already runs onRechargeMoneyChanged; only the
    // no-amount case needs the explicit call to set the initial tips and the disabled button.
    if (rechargeMoney != null) {
      String money = String.valueOf(rechargeMoney);
      etBuyFee.setText(money);
      etBuyFee.setSelection(money.length());
    } else {
      onRechargeMoneyChanged();
    }
  }

  @OnClick({R.id.ll_pay_way, R.id.bt_recharge_now, R.id.tv_modify_recharge_fund})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_pay_way: {
        // Without a loaded payment list the tap does nothing; the list is copied into a new
        // ArrayList for the dialog.
        if (payTypes != null) {
          ChoosePayWayDialog dialog = ChoosePayWayDialog.newInstance(new ArrayList<>(payTypes), selectPayType);
          dialog.setOnPayWaySelectListener(new ChoosePayWayDialog.OnPayWaySelectListener() {
            @Override
            public void onPayWaySelect(PayTypeBean bean, ChoosePayWayDialog dialog) {
              // After a new method is chosen, the row is refilled and the presenter is asked to
              // reload the recharge arguments.
              selectPayType = bean;
              dialog.dismiss();
              ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, selectPayType);
              getPresenter().reloadRechargeArgs();
            }

            @Override
            public void onAddBankCard(View cardView) {
              navigator().navigateToBindCard();
              // 统计：添加银行卡
              ApiFactory.getStatisticsApi().onEvent(cardView.getContext(), "yyb_recharge_add_bank_card");
            }
          });
          dialog.show(getSupportFragmentManager());
          // 统计：选择银行卡
          ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_choose_bank_card");
        }
      }
      break;
      case R.id.bt_recharge_now: {
        // 统计：确认按钮
        getPresenter().recharge();
        ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_confirm");
      }
      break;
      case R.id.tv_modify_recharge_fund: {
        startActivity(DefaultRechargeFundSettingsActivity.newIntent(this));
        ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_default_recharge_fund");
      }
      break;
    }
  }

  @Override
  public void setupRechargeArgs(RechargeArgsBean rechargeArgs) {
    this.rechargeArgs = rechargeArgs;
    // The hint shows the minimum after FundTradeUtil.computeYouyubaoMinRechargeMoney adjusts it,
    // the same adjustment onRechargeMoneyChanged applies to its lower bound, so hint and check
    // agree.
    BigDecimal minBuyAmount = rechargeArgs.getMinAmount();
    if (minBuyAmount != null) {
      BigDecimal realMinBuyAmount = FundTradeUtil.computeYouyubaoMinRechargeMoney(minBuyAmount);
      ViewUtil.setHintText(etBuyFee, DensityUtil.sp2px(this, 13.f), StringUtil.format(this, R.string.min_buy_money2, realMinBuyAmount));
    } else {
      etBuyFee.setHint(null);
    }
    ViewUtil.setHtmlText(tvTips, StringUtil.toNonNullString(this, R.string.will_produce_income_at, rechargeArgs.getIncomeDate()));
    // New limits can change whether the amount already typed is valid, so the check reruns: with
    // 50 typed and an adjusted minimum of 100, the reason line shows the minimum and the button
    // stays disabled.
    onRechargeMoneyChanged();
  }

  @Override
  public void setupDefaultPayType(PayTypeBean payType) {
    this.selectPayType = payType;
    ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, selectPayType);
  }

  @Override
  public void setupPayTypes(List<PayTypeBean> payTypes) {
    this.payTypes = payTypes;
    llPayWay.setEnabled(!ListUtil.isEmpty(this.payTypes));
  }

  @Override
  public BigDecimal getRechargeAmount() {
    String text = etBuyFee.getText().toString();
    return new BigDecimal(text);
  }

  @Override
  public String getBankCardNo() {
    // Null while no payment method has been chosen.
    return selectPayType == null ? null : selectPayType.getBankCardNo();
  }

  @Override
  public void navigateToRechargeResult(RechargeResultBean result) {
    startActivity(WalletTradeResultActivity.newIntent(this, result));
    // finish removes the form, so leaving the result screen does not return to it.
    finish();
  }

  @Override
  public void setupDefaultRechargeFund(RechargeFundBean result) {
    // A null result leaves the current default-fund text as it is.
    if (result == null) {
      return;
    }
    String content = StringUtil.format(this, R.string.youyubao_default_recharge_fund, result.getProdname());
    mTvDefaultRechargeFund.setText(content);
  }

  @Override
  public void showReselectFundDialog(String name) {
    String content = StringUtil.format(this, R.string.youyubao_default_recharge_fund, name);
    mTvDefaultRechargeFund.setText(content);
    // The label shows the name passed in, while the question names the fund this screen was opened
    // with; confirming asks the presenter to make mFundCode the default, and cancelling only
    // closes the dialog.
    showAlert(null, StringUtil.format(this, R.string.reselect_recharge_fund_tip, mFundName), getString(R.string.confirm),
        getString(R.string.cancel), new AlertDialogView.Listener() {
          @Override
          public void onPositiveButtonClick(DialogInterface dialog) {
            getPresenter().setDefaultRechargeFund(mFundCode);
            dialog.dismiss();
          }

          @Override
          public void onNegativeButtonClick(DialogInterface dialog) {
            dialog.dismiss();
          }
        });
  }

  private void onRechargeMoneyChanged() {
    // 统计：输入充值金额
    ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_input_money");

    // Disabled first, so every early return below leaves the button off and only a full pass
    // through the range check can enable it.
    btRechargeNow.setEnabled(false);
    boolean valid = ViewUtil.formatEditMoney(etBuyFee);
    if (valid) {
      return;
    }
    String text = etBuyFee.getText().toString();
    // An empty field shows the tips, hides any reason and clears tvFeeChinese.
    if (TextUtils.isEmpty(text)) {
      tvTips.setVisibility(View.VISIBLE);
      tvReason.setVisibility(View.GONE);
      tvFeeChinese.setText(R.string.string_empty);
      return;
    }

    BigDecimal money = new BigDecimal(text);
    if (FundTradeUtil.shouldShowChinese(money)) {
      tvFeeChinese.setText(StringUtil.turnNumberToChinese(money));
    } else {
      tvFeeChinese.setText(R.string.string_empty);
    }

    // Until the presenter supplies arguments there are no limits to check, so the button stays
    // disabled.
    if (rechargeArgs == null) {
      return;
    }
    BigDecimal minRechargeMoney = rechargeArgs.getMinAmount();
    // Without a minimum, the smallest positive double is the floor before the same adjustment the
    // hint uses; without a total limit, the largest double is the ceiling.
    if (minRechargeMoney == null) {
      minRechargeMoney = new BigDecimal(Double.MIN_VALUE);
    }
    minRechargeMoney = FundTradeUtil.computeYouyubaoMinRechargeMoney(minRechargeMoney);
    BigDecimal maxRechargeMoney = rechargeArgs.getTotalLimitAmount();
    if (maxRechargeMoney == null) {
      maxRechargeMoney = new BigDecimal(Double.MAX_VALUE);
    }

    // Both bounds are inclusive: with a floor of 10 and a ceiling of 5000, amounts of 10 and 5000
    // pass, 9.99 shows the at-least reason and 5000.01 shows the cannot-exceed reason. A failing
    // amount is either below the floor or above the ceiling, so exactly one branch below shows a
    // reason.
    boolean allowRecharge = money.compareTo(minRechargeMoney) >= 0 && money.compareTo(maxRechargeMoney) <= 0;
    if (allowRecharge) {
      tvTips.setVisibility(View.VISIBLE);
      tvReason.setVisibility(View.GONE);
    } else {
      if (money.compareTo(minRechargeMoney) < 0) {
        tvReason.setText(StringUtil.format(this, R.string.buy_at_least, minRechargeMoney));
        tvTips.setVisibility(View.GONE);
        tvReason.setVisibility(View.VISIBLE);
      } else if (money.compareTo(maxRechargeMoney) > 0) {
        tvReason.setText(StringUtil.format(this, R.string.buy_money_can_not_more_than, maxRechargeMoney));
        tvTips.setVisibility(View.GONE);
        tvReason.setVisibility(View.VISIBLE);
      }
    }

    btRechargeNow.setEnabled(allowRecharge);
  }
}
