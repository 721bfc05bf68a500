/*
 * Shows a keypad dialog that builds a purchase amount as text in currentMoney and estimates income
 * for four holding periods from growth percentages. newInstance stores the four growths in the
 * arguments, onCreate reads them back, and onViewCreated seeds the amount with 100000. From then
 * on every key press edits the text and calls computeMoney. computeMoney trims the text to two
 * decimals, parses it, caps it at 100,000,000 and refreshes the amount label and the four income
 * labels. The buy button hands the parsed amount to the registered listener, and the dialog stays
 * open until the listener or the close button dismisses it.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;

import java.math.BigDecimal;

public class FundIncomeCalculatorDialog extends BaseDialog {

  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_buy_money)
  TextView tvBuyMoney;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.tv_one_month_income)
  TextView tvOneMonthIncome;
  @BindView(R.id.tv_three_month_income)
  TextView tvThreeMonthIncome;
  @BindView(R.id.tv_six_month_income)
  TextView tvSixMonthIncome;
  @BindView(R.id.tv_one_year_income)
  TextView tvOneYearIncome;
  @BindView(R.id.tv_number_one)
  TextView tvNumberOne;
  @BindView(R.id.tv_number_two)
  TextView tvNumberTwo;
  @BindView(R.id.tv_number_three)
  TextView tvNumberThree;
  @BindView(R.id.tv_number_four)
  TextView tvNumberFour;
  @BindView(R.id.tv_number_five)
  TextView tvNumberFive;
  @BindView(R.id.tv_number_six)
  TextView tvNumberSix;
  @BindView(R.id.tv_number_seven)
  TextView tvNumberSeven;
  @BindView(R.id.tv_number_eight)
  TextView tvNumberEight;
  @BindView(R.id.tv_number_nine)
  TextView tvNumberNine;
  @BindView(R.id.tv_number_zero)
  TextView tvNumberZero;
  @BindView(R.id.tv_number_point)
  TextView tvNumberPoint;
  @BindView(R.id.bt_buy)
  Button btBuy;
  Unbinder unbinder;

  /**
   * Raw typed amount. Delete re-appends "0" when the text empties, so it always has at least one
   * character and always parses. Text such as "05" or "5." still parses with BigDecimal, to 5, and
   * the display is formatted from the parsed value.
   */
  private StringBuilder currentMoney = new StringBuilder("0");
  private OnBuyConfirmListener onBuyConfirmListener;

  /**
   * Growth percentages for each period. Any of them may be null, and that row then shows the
   * invalid-data text.
   */
  private BigDecimal oneMonthGrowth;
  private BigDecimal threeMonthGrowth;
  private BigDecimal sixMonthGrowth;
  private BigDecimal oneYearGrowth;

  /**
   * Values travel through the argument Bundle, so the dialog must be built here for onCreate to
   * find them; a plain constructor leaves getArguments() null and onCreate throws.
   */
  public static FundIncomeCalculatorDialog newInstance(BigDecimal oneMonthGrowth, BigDecimal threeMonthGrowth, BigDecimal sixMonthGrowth, BigDecimal oneYearGrowth){
    FundIncomeCalculatorDialog dialog = new FundIncomeCalculatorDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable("oneMonthGrowth", oneMonthGrowth);
    bundle.putSerializable("threeMonthGrowth", threeMonthGrowth);
    bundle.putSerializable("sixMonthGrowth", sixMonthGrowth);
    bundle.putSerializable("oneYearGrowth", oneYearGrowth);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    oneMonthGrowth = (BigDecimal) getArguments().getSerializable("oneMonthGrowth");
    threeMonthGrowth = (BigDecimal) getArguments().getSerializable("threeMonthGrowth");
    sixMonthGrowth = (BigDecimal) getArguments().getSerializable("sixMonthGrowth");
    oneYearGrowth = (BigDecimal) getArguments().getSerializable("oneYearGrowth");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_find_income_calculator, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // TYPE_NULL keeps the soft keyboard from editing the amount, so input comes only from the
    // on-screen keypad.
    tvBuyMoney.setInputType(InputType.TYPE_NULL);
    // Each time the view is created, the amount is reset to 100000, whatever was typed before.
    currentMoney.delete(0, currentMoney.length());
    currentMoney.append(100000);
    computeMoney();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setGravity(Gravity.BOTTOM);
      getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  @OnClick({R.id.tv_number_one, R.id.tv_number_two, R.id.tv_number_three, R.id.tv_number_zero, R.id.iv_close, R.id.tv_number_four, R.id.tv_number_five, R.id.tv_number_six, R.id.tv_number_seven, R.id.tv_number_eight, R.id.tv_number_nine, R.id.iv_delete, R.id.tv_number_point, R.id.bt_buy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_number_zero:
        currentMoney.append("0");
        computeMoney();
        break;
      case R.id.tv_number_one:
        currentMoney.append("1");
        computeMoney();
        break;
      case R.id.tv_number_two:
        currentMoney.append("2");
        computeMoney();
        break;
      case R.id.tv_number_three:
        currentMoney.append("3");
        computeMoney();
        break;
      case R.id.tv_number_four:
        currentMoney.append("4");
        computeMoney();
        break;
      case R.id.tv_number_five:
        currentMoney.append("5");
        computeMoney();
        break;
      case R.id.tv_number_six:
        currentMoney.append("6");
        computeMoney();
        break;
      case R.id.tv_number_seven:
        currentMoney.append("7");
        computeMoney();
        break;
      case R.id.tv_number_eight:
        currentMoney.append("8");
        computeMoney();
        break;
      case R.id.tv_number_nine:
        currentMoney.append("9");
        computeMoney();
        break;
      case R.id.tv_number_point:
        // Only one decimal point is allowed. A second press is ignored and nothing is recomputed.
        if (currentMoney.indexOf(".") == -1) {
          currentMoney.append(".");
          computeMoney();
        }
        break;
      case R.id.iv_delete:
        // The text is never empty here, so deleteCharAt is safe. Deleting the last digit of "7"
        // leaves "", which becomes "0".
        currentMoney.deleteCharAt(currentMoney.length()-1);
        if (currentMoney.length() <= 0) {
          currentMoney.append("0");
        }
        computeMoney();
        break;
      case R.id.bt_buy:
        // The amount is parsed fresh from the text. The dialog does not dismiss itself, so closing
        // after a purchase is left to the listener.
        if (onBuyConfirmListener != null)
          onBuyConfirmListener.onBuyConfirm(new BigDecimal(currentMoney.toString()), this);
        break;
      case R.id.iv_close:
        dismiss();
        break;
    }
  }

  /**
   * 对输入数据进行适当的调整，一般是适当的删除输入数据
   */
  private void adjustMoneyText(){
    // Keeps at most two digits after the point. For "12.345", length 6 and index 2 give 3
    // decimals, and delete(5, 6) leaves "12.34". Because this runs after every key, at most one
    // extra digit is removed each time.
    int totalLength = currentMoney.length();
    int index = currentMoney.indexOf(".");
    if (index != -1){
      if (totalLength - index - 1 > 2){
         currentMoney.delete(index + 3, totalLength);
      }
    }
  }

  private void computeMoney() {
    adjustMoneyText();
    BigDecimal realMoney = new BigDecimal(currentMoney.toString());
    // Cap check. With "100000000" on screen, pressing 5 gives 1000000005, which is above the cap,
    // so the text is reset to "100000000".
    if (realMoney.compareTo(new BigDecimal(100000000)) > 0) {
      // A new builder replaces the field, so later key presses append to the capped text.
      currentMoney = new StringBuilder(100000000 + "");
      realMoney = new BigDecimal(currentMoney.toString());
    }
    // The label shows the parsed, formatted value, not the raw text, so leading zeros and a
    // trailing point never appear there.
    tvBuyMoney.setText(StringUtil.format(mActivity, R.string.string_money, StringUtil.formatMoney(realMoney)));
    setIncomeMoneyText(tvOneMonthIncome, oneMonthGrowth, realMoney);
    setIncomeMoneyText(tvThreeMonthIncome, threeMonthGrowth, realMoney);
    setIncomeMoneyText(tvSixMonthIncome, sixMonthGrowth, realMoney);
    setIncomeMoneyText(tvOneYearIncome, oneYearGrowth, realMoney);
  }

  private void setIncomeMoneyText(TextView incomeTv, BigDecimal growth, BigDecimal realMoney){
    if (growth == null){
      incomeTv.setText(R.string.invalid_data);
    } else {
      // Income is growth × amount ÷ 100. The int argument to divide is a rounding mode, not a
      // scale, so the result keeps the product's scale. For example, growth 2.5 and amount 100000
      // give 250000.0 ÷ 100 = 2500.0.
      ViewUtil.setFundGrowthText(incomeTv, growth.multiply(realMoney).divide(new BigDecimal(100), 1), "", R.string.string_money_2);
    }
  }

  public void setOnBuyConfirmListener(OnBuyConfirmListener listener) {
    this.onBuyConfirmListener = listener;
  }

  /**
   * Receives the confirmed amount together with the dialog, so the caller can dismiss it.
   */
  public interface OnBuyConfirmListener {
    void onBuyConfirm(BigDecimal money, FundIncomeCalculatorDialog dialog);
  }

}
