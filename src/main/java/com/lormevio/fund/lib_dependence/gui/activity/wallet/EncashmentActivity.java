/*
 * Runs a cash-out screen for one wallet bank card: the user picks quick or common withdrawal,
 * types or picks an amount, and confirms. newIntent packs the card, onCreate reads it, builds the
 * views and asks the presenter for the limits through loadInitData. The limits come back through
 * setupEnchashmentArgs. From then on, every edit of the amount field runs onEncashmentMoneyChange,
 * which checks the amount against the limits and turns the confirm button on or off. Confirm hands
 * the card to the presenter, which can read getAmount and isQuickEncashmentChecked;
 * navigateToWalletTradeResult then opens the result screen. enchashmentArgsBean stays null until
 * the limits arrive, and every check treats null as "nothing allowed".
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.EncashmentContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.EncashmentPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.math.BigDecimal;

public class EncashmentActivity extends PresenterActivity<EncashmentContract.View, EncashmentContract.Presenter>
        implements CompoundButton.OnCheckedChangeListener, EncashmentContract.View {

    @BindView(R2.id.title_bar)
    AppToolbar titleBar;
    @BindView(R2.id.iv_bank_icon)
    ImageView mIvBankIcon;
    @BindView(R2.id.tv_bank_name_card)
    TextView mTvBankNameCard;
    @BindView(R2.id. tv_available_share)
    TextView mTvAvailableShare;
    @BindView(R2.id.et_share)
    EditText etShare;
    @BindView(R2.id.tv_share_chi)
    TextView tvShareChi;
    @BindView(R2.id.bt_enchashment_explain)
    TextView btEnchashmentExplain;

    @BindView(R2.id.tv_quick_enchashment_title)
    TextView tvQuickEnchashmentTitle;
    @BindView(R2.id.rl_quick_encashment)
    RelativeLayout rlQuickEncashment;
    @BindView(R2.id.rb_quick_enchashment)
    RadioButton rbQuickEnchashment;
    @BindView(R2.id.tv_quick_enchashment_explain)
    TextView tvQuickEnchashmentExplain;
    @BindView(R2.id.tv_quick_enchashment_tips)
    TextView tvQuickEnchashmentTips;

    @BindView(R2.id.tv_common_enchashment_title)
    TextView tvCommonEnchashmentTitle;
    @BindView(R2.id.rl_common_encashment)
    RelativeLayout rlCommonEncashment;
    @BindView(R2.id.rb_common_enchashment)
    RadioButton rbCommonEnchashment;
    @BindView(R2.id.common_enchashment_explain)
    TextView commonEnchashmentExplain;
    @BindView(R2.id.tv_common_enchashment_tips)
    TextView tvCommonEnchashmentTips;

    @BindView(R2.id.tv_reason)
    TextView tvReason;

    @BindView(R2.id.cb_agree_protocol)
    CheckBox cbAgreeProtocol;
    @BindView(R2.id.bt_confirm)
    TextView btConfirm;

    @BindView(R2.id.tv_edit_previous)
    TextView tvEditPrevious;

    /**
     * Intent extra key shared by newIntent, which writes the card, and onCreate, which reads it
     * back.
     */
    private static final String KEY_BANK_INFO = "key_wallet_bank_info";

    /**
     * The selected card; it feeds the header views, the initial load and every encashment request.
     */
    @InstanceState
    private WalletBankCardInfoBean selectWalletBankCardInfo;
    /**
     * Withdrawal limits and dates from the presenter; null until setupEnchashmentArgs runs, so
     * each reader guards against null.
     */
    @Nullable
    private EnchashmentArgsBean enchashmentArgsBean;

    @NonNull
    @Override
    public EncashmentContract.Presenter onCreatePresenter() {
        return new EncashmentPresenter();
    }

    /**
     * Callers must start this screen through this intent so that onCreate finds the card under
     * KEY_BANK_INFO.
     */
    public static Intent newIntent(Context context,
                                   WalletBankCardInfoBean bankCardInfoBean) {
        return new Intent(context, EncashmentActivity.class).putExtra(KEY_BANK_INFO, bankCardInfoBean);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encashment);
        ButterKnife.bind(this);

        // The intent is read only on a fresh start; on recreation selectWalletBankCardInfo is the
        // @InstanceState field and the extra is not read again.
        if (savedInstanceState == null) {
            Intent incomingIntent = getIntent();
            selectWalletBankCardInfo = incomingIntent.getParcelableExtra(KEY_BANK_INFO);
        }

        // initView runs before the load so the text watcher and radio listeners are already in
        // place when setupEnchashmentArgs arrives.
        initView();

        getPresenter().loadInitData(selectWalletBankCardInfo);
    }

    private void initView() {
        titleBar.setAppTitle(R.string.encashment);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(EncashmentActivity.this, "yyb_encashment_back");
            }
        });

        ViewUtil.setHtmlText(cbAgreeProtocol, R.string.read_and_agree_quick_encashment_protocol);

        // Each radio sits in its own row layout, so onCheckedChanged keeps them mutually exclusive
        // by hand.
        rbCommonEnchashment.setOnCheckedChangeListener(this);
        rbQuickEnchashment.setOnCheckedChangeListener(this);

        tvEditPrevious.setVisibility(View.VISIBLE);

        // Both rows start with a false last flag; setupEnchashmentArgs passes true only for a row
        // whose limit allows that mode.
        ViewUtil.setViewEnable(rlCommonEncashment, false, false);
        ViewUtil.setViewEnable(rlQuickEncashment, false, false);

        etShare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onEncashmentMoneyChange();
            }
        });

        // Runs the check once with the empty field, so the reason is hidden and confirm starts
        // disabled before any input.
        onEncashmentMoneyChange();

        ViewUtil.fillWalletBankCardInfo(mIvBankIcon, mTvBankNameCard, mTvAvailableShare, selectWalletBankCardInfo);
    }

    @Override
    public void setupEnchashmentArgs(EnchashmentArgsBean argsBean) {
        enchashmentArgsBean = argsBean;

        // Clearing also drops any amount that was checked against the old limits.
        etShare.getText().clear();

        btConfirm.setEnabled(false);

        int commonExplainRes;
        if (canCommonEncashment()) {
            ViewUtil.setViewEnable(rlCommonEncashment, false, true);
            rbCommonEnchashment.setChecked(true);
            commonExplainRes = R.string.quick_encashment_explain;
        } else {
            ViewUtil.setViewEnable(rlCommonEncashment, false, false);
            rbCommonEnchashment.setChecked(false);
            commonExplainRes = R.string.quick_encashment_explain_disable;
        }

        int quickExplainRes;
        if (canQuickEncashment()) {
            rbQuickEnchashment.setChecked(true);
            ViewUtil.setViewEnable(rlQuickEncashment, false, true);
            quickExplainRes = R.string.quick_encashment_explain;
        } else {
            rbQuickEnchashment.setChecked(false);
            ViewUtil.setViewEnable(rlQuickEncashment, false, false);
            quickExplainRes = R.string.quick_encashment_explain_disable;
        }
        // Each explanation is formatted with its mode's arrival date and amount;
        // StringUtil.toNonNullString stands in for missing fields.
        ViewUtil.setHtmlText(tvQuickEnchashmentExplain, StringUtil.format(this, quickExplainRes,
                StringUtil.toNonNullString(this, argsBean.getQuickEncashToAccoDate()),
                StringUtil.toNonNullString(this, argsBean.getQuickEncashAmount())));
        ViewUtil.setHtmlText(commonEnchashmentExplain, StringUtil.format(this, commonExplainRes,
                StringUtil.toNonNullString(this, argsBean.getCommEncashToAccoDate()),
                StringUtil.toNonNullString(this, argsBean.getCommEncashAmount())));
    }

    /**
     * Quick mode needs a positive quick amount that is at least the minimum, when a minimum is
     * given. Example: min 100 with max 50 gives false; no min with max 0 gives false; min 100 with
     * max 5000 gives true.
     */
    private boolean canQuickEncashment() {
        if (enchashmentArgsBean == null) {
            return false;
        }
        BigDecimal min = enchashmentArgsBean.getMinQuickEncashAmount();
        BigDecimal max = enchashmentArgsBean.getQuickEncashAmount();
        if (min != null) {
            return max != null && max.compareTo(new BigDecimal(0)) > 0 && max.compareTo(min) >= 0;
        } else {
            return max != null && max.compareTo(new BigDecimal(0)) > 0;
        }
    }

    /**
     * Common mode only needs a positive common amount; null limits or a null amount count as
     * unavailable.
     */
    private boolean canCommonEncashment() {
        if (enchashmentArgsBean == null) {
            return false;
        }
        BigDecimal commAmount = enchashmentArgsBean.getCommEncashAmount();
        return commAmount != null && commAmount.compareTo(new BigDecimal(0)) > 0;
    }

    @Override
    public void navigateToWalletTradeResult(EncashmentResultBean resultBean) {
        // The result screen gets a type string picked from the quick radio, and finish takes this
        // form off the back stack.
        startActivity(WalletTradeResultActivity.newIntent(this, resultBean,
                rbQuickEnchashment.isChecked() ? "type_quick_encashment"
                        : "type_encashment"));
        finish();
    }

    @Override
    public BigDecimal getAmount() {
        // The field text is parsed as it stands, so it must hold a decimal string; new BigDecimal
        // throws NumberFormatException on empty or non-numeric text.
        return new BigDecimal(etShare.getText().toString());
    }

    @Override
    public boolean isQuickEncashmentChecked() {
        return rbQuickEnchashment.isChecked();
    }

    @OnClick({R2.id.bt_enchashment_explain, R2.id.bt_one_of_three, R2.id.bt_one_of_two, R2.id.bt_all,
            R2.id.bt_confirm, R2.id.rl_quick_encashment, R2.id.rl_common_encashment})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.bt_enchashment_explain) {
            navigateToEncashmentExplain();

            ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_explain");
        } else if (id == R.id.bt_one_of_three) {
            // The 1/3, 1/2 and "all" shortcuts divide the current mode's limit and write it into
            // the field, which re-triggers validation.
            divideShareAndDisplay(3);

            ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_money_1_3");
        } else if (id == R.id.bt_one_of_two) {
            divideShareAndDisplay(2);

            ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_money_1_2");
        } else if (id == R.id.bt_all) {
            divideShareAndDisplay(1);

            ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_money_all");
        } else if (id == R.id.rl_quick_encashment) {
            // For a disabled quick row, a dialog explains the missing limit. Its positive callback
            // only dismisses it; its negative callback also opens the explanation page.
            if (!canQuickEncashment()) {
                showAlert(null, getResources().getString(R.string.this_card_has_no_quick_encashment_limit),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.details), false,
                        R.color.brownishGrey, R.color.brownGolden, new AlertDialogView.Listener() {
                            @Override
                            public void onPositiveButtonClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeButtonClick(DialogInterface dialog) {
                                dialog.dismiss();
                                navigateToEncashmentExplain();
                            }
                        });

                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_quick_way_when_disable");
            }
        } else if (id == R.id.rl_common_encashment) {
            if (!canCommonEncashment()) {
                showAlert(null, getResources().getString(R.string.this_card_has_no_common_encashment_limit),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.details), false,
                        R.color.brownishGrey, R.color.brownGolden, new AlertDialogView.Listener() {
                            @Override
                            public void onPositiveButtonClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeButtonClick(DialogInterface dialog) {
                                dialog.dismiss();
                                navigateToEncashmentExplain();
                            }
                        });


                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_common_way_when_disable");
            }
        } else if (id == R.id.bt_confirm) {

            // The confirm event is logged before the checks below, so it is recorded even when no
            // request is sent.
            if (isQuickEncashmentChecked()) {
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_confirm_quick");
            } else {
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_confirm_common");
            }

            // Without limits there is nothing to check the amount against, so the click is
            // ignored.
            if (enchashmentArgsBean == null) {
                return;
            }
            if (!cbAgreeProtocol.isChecked()) {
                showToast(R.string.please_check_quick_encashment_protocol);
                return;
            }

            // On a non-working day the user must accept a reminder naming the purchase
            // confirmation date; only the positive callback sends the request.
            if (!enchashmentArgsBean.isWorkDay()) {
                showAlert(getResources().getString(R.string.warm_remind),
                        StringUtil.format(this, R.string.encashment_on_holiday_remind, enchashmentArgsBean.getPurchaseConfirmDate()),
                        getResources().getString(R.string.confirm_encashment),
                        getResources().getString(R.string.encashment_not_now),
                        new AlertDialogView.Listener() {
                            @Override
                            public void onPositiveButtonClick(DialogInterface dialog) {
                                dialog.dismiss();
                                getPresenter().encashment(selectWalletBankCardInfo);

                                ApiFactory.getStatisticsApi().onEvent(EncashmentActivity.this, "yyb_encashment_confirm_when_holiday");
                            }

                            @Override
                            public void onNegativeButtonClick(DialogInterface dialog) {
                                dialog.dismiss();

                                ApiFactory.getStatisticsApi().onEvent(EncashmentActivity.this, "yyb_encashment_cancel_when_holiday");
                            }
                        });
            } else {
                getPresenter().encashment(selectWalletBankCardInfo);

            }
        }
    }

    /**
     * Checks the typed amount against the selected mode and sets the reason text, the
     * Chinese-numeral caption and the confirm button. Because the radios exclude each other, only
     * one of the two branches below takes effect.
     */
    private void onEncashmentMoneyChange() {
        ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_input_money");

        // When ViewUtil.formatEditMoney returns true, the rest is skipped for this pass, and the
        // button and reason stay as they were.
        if (ViewUtil.formatEditMoney(etShare)) {
            return;
        }

        String moneyStr = etShare.getText().toString();

        // An empty field hides the reason, clears the caption and disables confirm. It also keeps
        // the BigDecimal parse below from seeing an empty string.
        if (TextUtils.isEmpty(moneyStr)) {
            tvReason.setVisibility(View.GONE);
            tvShareChi.setText(R.string.string_empty);
            btConfirm.setEnabled(false);
            return;
        }

        BigDecimal money = new BigDecimal(moneyStr);

        // FundTradeUtil.shouldShowChinese decides whether the amount also appears in Chinese
        // numerals under the field.
        if (FundTradeUtil.shouldShowChinese(money)) {
            tvShareChi.setText(StringUtil.turnNumberToChinese(money));
        } else {
            tvShareChi.setText(R.string.string_empty);
        }

        boolean btEnabled = false;

        if (rbQuickEnchashment.isChecked()) {
            if (enchashmentArgsBean == null) {
                tvReason.setVisibility(View.GONE);
            } else {
                BigDecimal quickEncashAmount = enchashmentArgsBean.getQuickEncashAmount();
                BigDecimal minQuickEncashAmount = enchashmentArgsBean.getMinQuickEncashAmount();
                if (quickEncashAmount == null) {
                    // A missing quick maximum becomes Double.MAX_VALUE, so no amount trips the
                    // upper bound.
                    quickEncashAmount = new BigDecimal(Double.MAX_VALUE);
                }
                if (minQuickEncashAmount == null) {
                    // A missing minimum becomes Double.MIN_VALUE, the smallest positive double, so
                    // any positive amount passes the lower bound.
                    minQuickEncashAmount = new BigDecimal(Double.MIN_VALUE);
                }

                // Example with min 100 and max 5000: 50 shows the minimum and suggests common
                // mode, 6000 shows the over-limit text, and 200 enables confirm.
                if (money.compareTo(minQuickEncashAmount) < 0) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(StringUtil.format(this, R.string.encashment_money_lese_pelase_use_common_way, minQuickEncashAmount));
                } else if (money.compareTo(quickEncashAmount) > 0) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(R.string.encashment_money_cannot_nore_thran_quick_money);
                } else {
                    // An amount within the bounds must still be positive; zero keeps confirm
                    // disabled but shows no reason.
                    if (money.compareTo(new BigDecimal(0)) > 0) {
                        btEnabled = true;
                        tvReason.setVisibility(View.GONE);
                    } else {
                        tvReason.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tvReason.setVisibility(View.GONE);
        }

        // the quick branch above already set the reason when common is not checked
        if (rbCommonEnchashment.isChecked()) {
            if (enchashmentArgsBean == null) {
                tvReason.setVisibility(View.GONE);
            } else {
                // Common rules: a null limit, zero or anything above the limit shows the
                // rest-money reason. Example with limit 1000: 0 and 1500 show it, and 300 enables
                // confirm.
                BigDecimal commEncashAmount = enchashmentArgsBean.getCommEncashAmount();
                if (commEncashAmount == null) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(R.string.encashment_money_cannot_nore_thran_rest_money);
                } else if (money.compareTo(commEncashAmount) <= 0) {
                    if (money.compareTo(new BigDecimal(0)) > 0) {
                        btEnabled = true;
                        tvReason.setVisibility(View.GONE);
                    } else {
                        tvReason.setVisibility(View.VISIBLE);
                        tvReason.setText(R.string.encashment_money_cannot_nore_thran_rest_money);
                    }
                } else {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(R.string.encashment_money_cannot_nore_thran_rest_money);
                }
            }
        }

        // If neither radio is checked, btEnabled stays false and confirm is disabled.
        btConfirm.setEnabled(btEnabled);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int id = buttonView.getId();
        if (id == R.id.rb_quick_enchashment) {
            if (isChecked) {
                rbCommonEnchashment.setChecked(false);
                etShare.getText().clear();
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_quick_way");
            }
        } else if (id == R.id.rb_common_enchashment) {
            if (isChecked) {
                rbQuickEnchashment.setChecked(false);
                etShare.getText().clear();
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_common_way");
            }
        }
    }

    /**
     * Puts limit divided by share into the field. BigDecimal.divide with a rounding mode keeps the
     * dividend's scale and rounds down. Example: 100.00 / 3 gives 33.33, but 100 / 3 gives 33.
     */
    private void divideShareAndDisplay(int share) {
        BigDecimal encashmentAmount = getEncashmentAmount();
        // With no limits or no checked mode there is no base amount, so the field is left
        // untouched.
        if (encashmentAmount == null) {
            return;
        }
        BigDecimal dividedShareAndScale = encashmentAmount.divide(new BigDecimal(share), BigDecimal.ROUND_DOWN);
        String strDividedShare = dividedShareAndScale.toString();
        etShare.setText(strDividedShare);
        // Moves the cursor to the end of the inserted amount.
        etShare.setSelection(strDividedShare.length());
    }

    @Nullable
    private BigDecimal getEncashmentAmount() {
        if (enchashmentArgsBean == null) {
            return null;
        }
        BigDecimal encashmentAmount = null;
        if (rbQuickEnchashment.isChecked()) {
            encashmentAmount = enchashmentArgsBean.getQuickEncashAmount();
        }
        if (rbCommonEnchashment.isChecked()) {
            encashmentAmount = enchashmentArgsBean.getCommEncashAmount();
        }
        return encashmentAmount;
    }

    private void navigateToEncashmentExplain() {
        // Opens the withdrawal explanation page from UrlUtil in WebViewActivity; both the explain
        // button and the disabled-mode dialogs use it.
        startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getEncashmentUrl()), null));
    }
}
