/*
 * Lets the user withdraw an amount from a wallet to a bank card, using either the quick or the
 * common encashment mode. The card arrives in the launching intent and is passed to the
 * presenter's loadInitData. The presenter then calls setupEnchashmentArgs with the limits, and
 * that call enables the modes that are allowed. Every edit of the amount field reruns
 * onEncashmentMoneyChange, which checks the amount against the selected mode's limits and sets the
 * validation hint and the confirm button. On confirm, the protocol checkbox and the workday flag
 * are checked before the presenter's encashment is called. On success the presenter calls
 * navigateToWalletTradeResult.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.trade.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.contract.wallet.EncashmentContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.wallet.EncashmentPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.math.BigDecimal;

public class EncashmentActivity extends PresenterActivity<EncashmentContract.View, EncashmentContract.Presenter>
        implements EncashmentContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key under which newIntent stores the card and onCreate reads it back as a
     * Parcelable.
     */
    private static final String KEY_BANK_INFO = "key_wallet_bank_info";

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_bank_icon)
    ImageView mIvBankIcon;
    @BindView(R.id.tv_bank_name_card)
    TextView mTvBankNameCard;
    @BindView(R.id.tv_available_share)
    TextView mTvAvailableShare;
    @BindView(R.id.tv_edit_previous)
    TextView tvEditPrevious;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.tv_share_chi)
    TextView tvShareChi;
    @BindView(R.id.rb_common_enchashment)
    RadioButton rbCommonEnchashment;
    @BindView(R.id.tv_common_enchashment_title)
    TextView tvCommonEnchashmentTitle;
    @BindView(R.id.tv_common_enchashment_tips)
    TextView tvCommonEnchashmentTips;
    @BindView(R.id.rl_common_encashment)
    RelativeLayout rlCommonEncashment;
    @BindView(R.id.rb_quick_enchashment)
    RadioButton rbQuickEnchashment;
    @BindView(R.id.tv_quick_enchashment_title)
    TextView tvQuickEnchashmentTitle;
    @BindView(R.id.tv_quick_enchashment_tips)
    TextView tvQuickEnchashmentTips;
    @BindView(R.id.rl_quick_encashment)
    RelativeLayout rlQuickEncashment;
    @BindView(R.id.bt_enchashment_explain)
    TextView btEnchashmentExplain;
    @BindView(R.id.tv_quick_enchashment_explain)
    TextView tvQuickEnchashmentExplain;
    @BindView(R.id.common_enchashment_explain)
    TextView commonEnchashmentExplain;
    @BindView(R.id.cb_agree_protocol)
    CheckBox cbAgreeProtocol;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    /**
     * Limits and dates for both modes, delivered by setupEnchashmentArgs. It is null until then,
     * so every reader checks for null first and treats null as no mode available.
     */
    @Nullable
    private EnchashmentArgsBean enchashmentArgsBean;

    /**
     * Card chosen by the caller. It fills the header and is handed to the presenter for both
     * loading and encashment.
     */
    @InstanceState
    private WalletBankCardInfoBean selectWalletBankCardInfo;

    /**
     * The bean is read back with getParcelableExtra, so it must travel as a Parcelable.
     */
    public static Intent newIntent(Context context, WalletBankCardInfoBean walletBankCardInfoBean) {
        return new Intent(context, EncashmentActivity.class)
                .putExtra(KEY_BANK_INFO, walletBankCardInfoBean);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_encashment);
        // Binding must happen before initView, which touches the bound views.
        ButterKnife.bind(this);

        // On recreation the card is not re-read from the intent and is left to the @InstanceState
        // field. The args bean is not saved, so loadInitData below runs on every creation to fetch
        // it again.
        if (savedInstanceState == null) {
            selectWalletBankCardInfo = getIntent().getParcelableExtra(KEY_BANK_INFO);
        }
        initView();
        getPresenter().loadInitData(selectWalletBankCardInfo);
    }

    /**
     * Puts the screen in its "no limits yet" state: both mode rows are disabled until
     * setupEnchashmentArgs decides which modes are allowed.
     */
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

        rbCommonEnchashment.setOnCheckedChangeListener(this);
        rbQuickEnchashment.setOnCheckedChangeListener(this);
        tvEditPrevious.setVisibility(View.VISIBLE);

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
        // Runs the validator once by hand so the empty field starts with the hint hidden and
        // confirm disabled.
        onEncashmentMoneyChange();

        ViewUtil.fillWalletBankCardInfo(mIvBankIcon, mTvBankNameCard,
                                        mTvAvailableShare,
                                        selectWalletBankCardInfo
        );
    }

    @NonNull
    @Override
    public EncashmentContract.Presenter onCreatePresenter() {
        return new EncashmentPresenter();
    }

    @OnClick({
            R.id.bt_all, R.id.bt_one_of_two, R.id.bt_one_of_three,
            R.id.bt_enchashment_explain, R.id.bt_confirm,
            R.id.rl_quick_encashment, R.id.rl_common_encashment
    })
    public void onViewClicked(View view) {
        // The three share buttons fill the field with the selected mode's full amount, half of it
        // or a third of it. The mode rows only react when their mode is unavailable.
        switch (view.getId()) {
            case R.id.bt_all:
                divideShareAndDisplay(1);
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_money_all");
                break;
            case R.id.bt_one_of_two:
                divideShareAndDisplay(2);
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_money_1_2");
                break;
            case R.id.bt_one_of_three:
                divideShareAndDisplay(3);
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_money_1_3");
                break;
            case R.id.bt_enchashment_explain:
                navigateToEncashmentExplain();
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_explain");
                break;
            // The statistics event is logged before any check, so it also counts presses that are
            // then rejected.
            case R.id.bt_confirm:
                if (isQuickEncashmentChecked()) {
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_confirm_quick");
                } else {
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_confirm_common");
                }
                if (enchashmentArgsBean == null) {
                    break;
                }
                if (!cbAgreeProtocol.isChecked()) {
                    showToast(R.string.please_check_quick_encashment_protocol);
                    break;
                }
                // On a non-workday the user must confirm in a dialog that shows the purchase
                // confirm date. Only the positive button proceeds to encashment.
                if (!enchashmentArgsBean.isWorkDay()) {
                    showAlert(getResources().getString(R.string.warm_remind),
                              StringUtil.format(this, R.string.encashment_on_holiday_remind,
                                                enchashmentArgsBean.getPurchaseConfirmDate()),
                              getResources().getString(R.string.confirm_encashment),
                              getResources().getString(R.string.encashment_not_now),
                              new AlertDialogView.Listener() {
                                  @Override
                                  public void onPositiveButtonClick(DialogInterface dialog) {
                                      dialog.dismiss();
                                      getPresenter().encashment(selectWalletBankCardInfo);
                                      ApiFactory.getStatisticsApi().onEvent(EncashmentActivity.this,
                                                                            "yyb_encashment_confirm_when_holiday");
                                  }

                                  @Override
                                  public void onNegativeButtonClick(DialogInterface dialog) {
                                      dialog.dismiss();
                                      ApiFactory.getStatisticsApi().onEvent(EncashmentActivity.this,
                                                                            "yyb_encashment_cancel_when_holiday");
                                  }
                              }
                    );
                } else {
                    getPresenter().encashment(selectWalletBankCardInfo);
                }
                break;
            // A click on an allowed row does nothing here; it only explains why a disabled mode
            // can't be chosen. The third label, cancel, goes to the positive callback and just
            // dismisses. The fourth, details, goes to the negative callback and opens the
            // explanation page.
            case R.id.rl_common_encashment:
                if (!canCommonEncashment()) {
                    showAlert(null,
                              getResources().getString(R.string.this_card_has_no_common_encashment_limit),
                              getResources().getString(R.string.cancel),
                              getResources().getString(R.string.details),
                              false,
                              R.color.brownishGrey,
                              R.color.brownGolden,
                              new AlertDialogView.Listener() {
                                  @Override
                                  public void onPositiveButtonClick(DialogInterface dialog) {
                                      dialog.dismiss();
                                  }

                                  @Override
                                  public void onNegativeButtonClick(DialogInterface dialog) {
                                      dialog.dismiss();
                                      navigateToEncashmentExplain();
                                  }
                              }
                    );
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_common_way_when_disable");
                }
                break;
            // Same handling as the common row, using the quick-mode message and its own statistics
            // event.
            case R.id.rl_quick_encashment:
                if (!canQuickEncashment()) {
                    showAlert(null,
                              getResources().getString(R.string.this_card_has_no_quick_encashment_limit),
                              getResources().getString(R.string.cancel),
                              getResources().getString(R.string.details),
                              false,
                              R.color.brownishGrey,
                              R.color.brownGolden,
                              new AlertDialogView.Listener() {
                                  @Override
                                  public void onPositiveButtonClick(DialogInterface dialog) {
                                      dialog.dismiss();
                                  }

                                  @Override
                                  public void onNegativeButtonClick(DialogInterface dialog) {
                                      dialog.dismiss();
                                      navigateToEncashmentExplain();
                                  }
                              }
                    );
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_quick_way_when_disable");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets the amount and confirm button, then enables each mode only if its limits allow it.
     * Each setChecked(true) fires onCheckedChanged, which unchecks the other mode. So when both
     * modes are allowed, common is checked first and quick is checked second, and quick ends up
     * selected. Each explanation text uses the enabled or disabled template, filled with that
     * mode's arrival date and amount.
     */
    @Override
    public void setupEnchashmentArgs(EnchashmentArgsBean enchashmentArgsBean) {
        this.enchashmentArgsBean = enchashmentArgsBean;

        etShare.getText().clear();
        btConfirm.setEnabled(false);

        boolean canCommonEncashment = canCommonEncashment();
        int commonExplainRes = R.string.quick_encashment_explain_disable;
        if (canCommonEncashment) {
            ViewUtil.setViewEnable(rlCommonEncashment, false, true);
            rbCommonEnchashment.setChecked(true);
            commonExplainRes = R.string.quick_encashment_explain;
        } else {
            ViewUtil.setViewEnable(rlCommonEncashment, false, false);
            rbCommonEnchashment.setChecked(false);
        }

        int quickExplainRes = R.string.quick_encashment_explain_disable;
        if (canQuickEncashment()) {
            rbQuickEnchashment.setChecked(true);
            ViewUtil.setViewEnable(rlQuickEncashment, false, true);
            quickExplainRes = R.string.quick_encashment_explain;
        } else {
            rbQuickEnchashment.setChecked(false);
            ViewUtil.setViewEnable(rlQuickEncashment, false, false);
        }
        ViewUtil.setHtmlText(tvQuickEnchashmentExplain,
                             StringUtil.format(this, quickExplainRes,
                                               StringUtil.toNonNullString(this, enchashmentArgsBean.getQuickEncashToAccoDate()),
                                               StringUtil.toNonNullString(this, enchashmentArgsBean.getQuickEncashAmount())
                             )
        );
        ViewUtil.setHtmlText(commonEnchashmentExplain,
                             StringUtil.format(this, commonExplainRes,
                                               StringUtil.toNonNullString(this, enchashmentArgsBean.getCommEncashToAccoDate()),
                                               StringUtil.toNonNullString(this, enchashmentArgsBean.getCommEncashAmount())
                             )
        );
    }

    /**
     * The result screen is told which mode was used, and this activity finishes so back does not
     * return to a finished withdrawal.
     */
    @Override
    public void navigateToWalletTradeResult(EncashmentResultBean resultBean) {
        startActivity(WalletTradeResultActivity.newIntent(this, resultBean,
                                                          rbQuickEnchashment.isChecked() ?
                                                                  "type_quick_encashment" :
                                                                  "type_encashment"
        ));
        finish();
    }

    @Override
    public BigDecimal getAmount() {
        return new BigDecimal(etShare.getText().toString());
    }

    @Override
    public boolean isQuickEncashmentChecked() {
        return rbQuickEnchashment.isChecked();
    }

    /**
     * Runs after every change of the field, including programmatic clears and the share buttons,
     * so the input statistics event fires for those too. If ViewUtil.formatEditMoney returns true,
     * this pass stops there.
     */
    private void onEncashmentMoneyChange() {
        ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_input_money");
        if (ViewUtil.formatEditMoney(etShare)) {
            return;
        }

        if (TextUtils.isEmpty(etShare.getText().toString())) {
            tvReason.setVisibility(View.GONE);
            tvShareChi.setText(R.string.string_empty);
            btConfirm.setEnabled(false);
            return;
        }


        // Text reaching this point is non-empty and is parsed as the amount for the checks below.
        BigDecimal money = new BigDecimal(etShare.getText().toString());
        if (FundTradeUtil.shouldShowChinese(money)) {
            tvShareChi.setText(StringUtil.turnNumberToChinese(money));
        } else {
            tvShareChi.setText(R.string.string_empty);
        }

        boolean isEnable = false;

        boolean conditionOne = false;
        // Quick mode needs minimum ≤ amount ≤ quick limit and amount > 0. A null limit becomes
        // Double.MAX_VALUE, so there is no upper bound. A null minimum becomes Double.MIN_VALUE,
        // the smallest positive double, so any positive amount passes it. Example: minimum 100,
        // limit 5000. Entering 50 shows the below-minimum hint, 6000 shows the over-limit hint,
        // and 300 hides the hint and allows confirm.
        if (rbQuickEnchashment.isChecked() && enchashmentArgsBean != null) {
            BigDecimal restAssert = enchashmentArgsBean.getQuickEncashAmount();
            if (restAssert == null) {
                restAssert = new BigDecimal(Double.MAX_VALUE);
            }
            BigDecimal minRestAssert = enchashmentArgsBean.getMinQuickEncashAmount();
            if (minRestAssert == null) {
                minRestAssert = new BigDecimal(Double.MIN_VALUE);
            }

            if (money.compareTo(minRestAssert) < 0) {
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(StringUtil.format(this, R.string.encashment_money_lese_pelase_use_common_way, minRestAssert));
            } else if (money.compareTo(restAssert) > 0) {
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(R.string.encashment_money_cannot_nore_thran_quick_money);
            } else if (money.compareTo(new BigDecimal(0)) > 0) {
                tvReason.setVisibility(View.GONE);
                conditionOne = true;
            } else {
                tvReason.setVisibility(View.GONE);
            }
        } else {
            tvReason.setVisibility(View.GONE);
        }

        boolean conditionTwo = false;
        // Common mode needs 0 < amount ≤ common limit; a missing limit always fails. Example:
        // limit 1000 accepts 1000 but rejects 1000.01 and 0 with the over-balance hint. This
        // branch runs after the quick one, so its hint wins if both radios were checked.
        if (rbCommonEnchashment.isChecked() && enchashmentArgsBean != null) {
            BigDecimal maxRestAssert = enchashmentArgsBean.getCommEncashAmount();
            if (maxRestAssert != null &&
                        money.compareTo(maxRestAssert) <= 0 &&
                        money.compareTo(new BigDecimal(0)) > 0
                    ) {
                tvReason.setVisibility(View.GONE);
                conditionTwo = true;
            } else {
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(R.string.encashment_money_cannot_nore_thran_rest_money);
            }
        }

        // The button follows whichever mode is selected; a radio that is not checked leaves its
        // condition false.
        isEnable = conditionOne || conditionTwo;

        btConfirm.setEnabled(isEnable);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_common_enchashment:
                if (isChecked) {
                    rbQuickEnchashment.setChecked(false);
                    etShare.getText().clear();
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_common_way");
                }
                break;
            case R.id.rb_quick_enchashment:
                if (isChecked) {
                    rbCommonEnchashment.setChecked(false);
                    etShare.getText().clear();
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_encashment_choose_quick_way");
                }
                break;
            default:
                break;
        }
    }

    // 是否能够快赎
    private boolean canQuickEncashment() {
        // Quick mode is allowed when its limit is positive and, if a minimum is given, at least
        // that minimum. Example: minimum 100 with a limit of 80 is not allowed; with no minimum, a
        // limit of 80 is allowed.
        if (enchashmentArgsBean == null) {
            return false;
        }
        BigDecimal minQuickEncashAmount = enchashmentArgsBean.getMinQuickEncashAmount();
        BigDecimal quickEncashAmount = enchashmentArgsBean.getQuickEncashAmount();


        if (minQuickEncashAmount != null) {
            return quickEncashAmount != null &&
                           quickEncashAmount.compareTo(new BigDecimal(0)) > 0 &&
                           quickEncashAmount.compareTo(minQuickEncashAmount) >= 0;
        } else {
            return quickEncashAmount != null &&
                           quickEncashAmount.compareTo(new BigDecimal(0)) > 0;
        }
    }

    // 是否能够普赎
    private boolean canCommonEncashment() {
        // Common mode is allowed only when its limit is present and above zero.
        if (enchashmentArgsBean == null) {
            return false;
        }

        BigDecimal commEncashAmount = enchashmentArgsBean.getCommEncashAmount();
        return commEncashAmount != null &&
                       commEncashAmount.compareTo(new BigDecimal(0)) > 0;
    }

    /**
     * Fills the field with the selected mode's limit divided by the given number. The field's
     * watcher then revalidates it, and the cursor is moved to the end of the text.
     */
    private void divideShareAndDisplay(int divide) {
        BigDecimal restAssert = getEncashmentAmount();
        if (restAssert == null) {
            return;
        }
        // This divide overload keeps the dividend's scale and rounds toward zero, since 1 is the
        // ROUND_DOWN mode. For example, 10.05 divided by 3 gives 3.35, and 10.05 divided by 2
        // gives 5.02 rather than 5.025.
        restAssert = restAssert.divide(new BigDecimal(divide), 1);
        String restAssertString = restAssert.toString();
        etShare.setText(restAssertString);
        etShare.setSelection(restAssertString.length());
    }

    @Nullable
    private BigDecimal getEncashmentAmount() {
        if (enchashmentArgsBean == null) {
            return null;
        }
        BigDecimal restAssert = null;
        if (rbQuickEnchashment.isChecked()) {
            restAssert = enchashmentArgsBean.getQuickEncashAmount();
        }
        if (rbCommonEnchashment.isChecked()) {
            restAssert = enchashmentArgsBean.getCommEncashAmount();
        }
        return restAssert;
    }

    /**
     * Opens the encashment explanation page from UrlUtil in WebViewActivity. Used by the explain
     * button and by the details button of the unavailable-mode dialogs.
     */
    private void navigateToEncashmentExplain() {
        startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getEncashmentUrl()), null));
    }
}
