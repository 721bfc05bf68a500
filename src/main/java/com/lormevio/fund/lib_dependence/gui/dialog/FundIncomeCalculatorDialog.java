/*
 * Lets the user type a purchase amount on an on-screen keypad and shows the estimated income over
 * one, three and six months and one year at the given growth rates. The amount is kept as text in
 * currentMoney. Each key press edits that text, then computeMoney trims it, caps it, displays it
 * and recomputes all four incomes from the growth values that newInstance put in the arguments and
 * onCreate read back. The buy button passes the current amount as a BigDecimal to an optional
 * OnBuyConfirmListener. Views are bound in onCreateView and released in onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;

import java.math.BigDecimal;

public class FundIncomeCalculatorDialog extends BaseDialog {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_number_nine)
    TextView tvNumberNine;
    @BindView(R.id.tv_number_eight)
    TextView tvNumberEight;
    @BindView(R.id.tv_number_seven)
    TextView tvNumberSeven;
    @BindView(R.id.tv_number_six)
    TextView tvNumberSix;
    @BindView(R.id.tv_number_five)
    TextView tvNumberFive;
    @BindView(R.id.tv_number_four)
    TextView tvNumberFour;
    @BindView(R.id.tv_number_three)
    TextView tvNumberThree;
    @BindView(R.id.tv_number_two)
    TextView tvNumberTwo;
    @BindView(R.id.tv_number_one)
    TextView tvNumberOne;
    @BindView(R.id.tv_number_point)
    TextView tvNumberPoint;
    @BindView(R.id.tv_number_zero)
    TextView tvNumberZero;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_one_month_income)
    TextView tvOneMonthIncome;
    @BindView(R.id.tv_three_month_income)
    TextView tvThreeMonthIncome;
    @BindView(R.id.tv_six_month_income)
    TextView tvSixMonthIncome;
    @BindView(R.id.tv_one_year_income)
    TextView tvOneYearIncome;
    Unbinder unbinder;


    /**
     * Any of these may be null, and setIncomeMoneyText then shows the invalid-data text for that
     * period instead of computing.
     */
    private BigDecimal oneMonthGrowth;
    private BigDecimal threeMonthGrowth;
    private BigDecimal sixMonthGrowth;
    private BigDecimal oneYearGrowth;

    /**
     * The amount being typed is kept as text so keys can append characters directly. The handlers
     * never leave it empty, and computeMoney keeps it to at most two decimals and no more than
     * 100000000.
     */
    private StringBuilder currentMoney = new StringBuilder("0");

    private OnBuyConfirmListener onBuyConfirmListener;

    public static FundIncomeCalculatorDialog newInstance(BigDecimal oneMonthGrowth, BigDecimal threeMonthGrowth,
                                                         BigDecimal sixMonthGrowth, BigDecimal oneYearGrowth) {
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
        tvBuyMoney.setInputType(InputType.TYPE_NULL);
        // This resets the amount to "100000" each time the view is created. The initial "0" is
        // replaced before anything is shown, and a recreated view starts again at the default.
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
        // The window is null-checked before it is placed at the bottom of the screen at full width
        // and content height.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_number_nine, R.id.tv_number_eight, R.id.tv_number_seven,
            R.id.tv_number_six, R.id.tv_number_five, R.id.tv_number_four, R.id.tv_number_three,
            R.id.tv_number_two, R.id.tv_number_one, R.id.tv_number_point, R.id.tv_number_zero,
            R.id.iv_delete, R.id.bt_buy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_number_nine) {
            // Digits are appended to the existing text, so with the default 100000, pressing 9
            // gives 1000009. A leading zero such as "05" does no harm because BigDecimal parses it
            // as 5.
            currentMoney.append("9");
            computeMoney();
        } else if (id == R.id.tv_number_eight) {
            currentMoney.append("8");
            computeMoney();
        } else if (id == R.id.tv_number_seven) {
            currentMoney.append("7");
            computeMoney();
        } else if (id == R.id.tv_number_six) {
            currentMoney.append("6");
            computeMoney();
        } else if (id == R.id.tv_number_five) {
            currentMoney.append("5");
            computeMoney();
        } else if (id == R.id.tv_number_four) {
            currentMoney.append("4");
            computeMoney();
        } else if (id == R.id.tv_number_three) {
            currentMoney.append("3");
            computeMoney();
        } else if (id == R.id.tv_number_two) {
            currentMoney.append("2");
            computeMoney();
        } else if (id == R.id.tv_number_one) {
            currentMoney.append("1");
            computeMoney();
        } else if (id == R.id.tv_number_point) {
            // Only one point is accepted. A trailing point such as "100000." still parses as a
            // BigDecimal.
            if (currentMoney.indexOf(".") == -1) {
                currentMoney.append(".");
                computeMoney();
            }
        } else if (id == R.id.tv_number_zero) {
            currentMoney.append("0");
            computeMoney();
        } else if (id == R.id.iv_delete) {
            // Removing the last character can empty the text, for example when deleting from "7"
            // or "0". "0" is then put back so the BigDecimal parse stays valid.
            currentMoney.deleteCharAt(currentMoney.length() - 1);
            if (currentMoney.length() <= 0) {
                currentMoney.append("0");
            }
            computeMoney();
        } else if (id == R.id.bt_buy) {
            if (onBuyConfirmListener != null) {
                // The amount is parsed from the text as it stands, so it has at most two decimals.
                // Nothing happens without a listener, and the dialog is not dismissed here.
                onBuyConfirmListener.onBuyConfirm(new BigDecimal(currentMoney.toString()), this);
            }
        }
    }

    /**
     * Cuts the text to two digits after the point. For "12.345" the point is at index 2 and the
     * length is 6, so 3 fractional digits exceed 2 and everything from index 5 is deleted, leaving
     * "12.34". Text without a point is left as it is.
     */
    private void adjustMoneyText() {
        int length = currentMoney.length();
        int pointIndex = currentMoney.indexOf(".");
        if (pointIndex != -1) {
            if (length - pointIndex - 1 > 2) {
                currentMoney.delete(pointIndex + 3, length);
            }
        }
    }

    private void computeMoney() {
        // Trimming comes first so the parsed value and the displayed amount both match the stored
        // text.
        adjustMoneyText();
        BigDecimal t = new BigDecimal(currentMoney.toString());
        // Amounts above 100000000 are replaced by exactly 100000000, dropping any fraction. Typing
        // 5 after 100000000 therefore leaves the amount unchanged.
        if (t.compareTo(new BigDecimal(100000000)) > 0) {
            currentMoney = new StringBuilder(100000000 + "");
            t = new BigDecimal(currentMoney.toString());
        }
        tvBuyMoney.setText(StringUtil.format(mActivity, R.string.string_money, StringUtil.formatMoney(t)));
        // Every period uses the same amount. With the default 100000 and a growth of 2.35, the
        // income is 2.35 × 100000 / 100 = 2350.00.
        setIncomeMoneyText(tvOneMonthIncome, oneMonthGrowth, t);
        setIncomeMoneyText(tvThreeMonthIncome, threeMonthGrowth, t);
        setIncomeMoneyText(tvSixMonthIncome, sixMonthGrowth, t);
        setIncomeMoneyText(tvOneYearIncome, oneYearGrowth, t);
    }

    /**
     * Growth is read as a percentage of moneyNumber. A null growth shows the invalid-data text for
     * that period instead.
     */
    private void setIncomeMoneyText(TextView tv, BigDecimal growth, BigDecimal moneyNumber) {
        if (growth == null) {
            tv.setText(R.string.invalid_data);
        } else {
            // Computes growth × amount / 100. The rounding mode is ROUND_DOWN, and the
            // result keeps the scale of the product. Example: 1.5 × 12.34 = 18.510, and divided by
            // 100 this gives 0.185.
            ViewUtil.setFundGrowthText(tv, growth.multiply(moneyNumber).divide(new BigDecimal(100), BigDecimal.ROUND_DOWN), "", R.string.string_money_2);
        }
    }

    public void setOnBuyConfirmListener(OnBuyConfirmListener onBuyConfirmListener) {
        this.onBuyConfirmListener = onBuyConfirmListener;
    }

    public interface OnBuyConfirmListener {
        void onBuyConfirm(BigDecimal moneyNumber, FundIncomeCalculatorDialog dialog);
    }
}
