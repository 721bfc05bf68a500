/*
 * Collects the account opening form and serves its values to OpenAccountBindCardPresenter through
 * the contract's View getters. Edits to the card field become a debounced stream of card numbers.
 * A lookup result comes back through setupBankInfo, which sets mBankCode, and checkInput refuses
 * both the SMS request and the opening while that code is null. A successful SMS send starts a
 * countdown that disables the resend view until it reaches zero, and onDestroy stops it. A rare
 * character picked in ChooseRareWordsActivity returns through onActivityResult and is inserted
 * into the name.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.account.OpenAccountBindCardContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.OpenAccountBindCardPresenter;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

/**
 * 开户：姓名、身份证号、银行卡（按卡号查银行）、预留手机号和短信验证码
 */
public class OpenAccountIDIdentifyActivity extends PresenterActivity<OpenAccountBindCardContract.View, OpenAccountBindCardContract.Presenter> implements OpenAccountBindCardContract.View {
    /**
     * Intent extra key read in onCreate; when it is absent the default is false, so the notice
     * stays hidden.
     */
    private static final String SHOW_NOTICE = "show_notice";
    /**
     * Must match the check in onActivityResult, otherwise the picked word is ignored.
     */
    private static final int RARE_WORD_REQUEST_CODE = 100;
    /**
     * Countdown length in seconds; each tick subtracts the elapsed time divided by 1000 from it.
     */
    private static final long SEND_SMS_CODE_INTERVAL = 60;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_identity_card)
    EditText mEtIdentityCard;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView mTvGetSmsCode;

    /**
     * Null until a lookup reports an available bank, and reset to null when the card field is
     * cleared. checkInput treats null as an unsupported bank.
     */
    private String mBankCode;
    /**
     * Created anew on each successful SMS send. It is kept so the tick can read the elapsed time
     * and onDestroy can stop it.
     */
    private CountDownHelper mCountDownHelper;

    /**
     * @param showNotice true right after registering: shows the notice that opening an account comes next
     */
    public static Intent newIntent(Context context, boolean showNotice) {
        return new Intent(context, OpenAccountIDIdentifyActivity.class).putExtra(SHOW_NOTICE, showNotice);
    }

    @NonNull
    @Override
    public OpenAccountBindCardContract.Presenter onCreatePresenter() {
        return new OpenAccountBindCardPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_id_identify);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.open_account);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mTvNotice.setVisibility(getIntent().getBooleanExtra(SHOW_NOTICE, false) ? View.VISIBLE : View.GONE);
        // Called last, after binding and the notice setup, so the presenter starts with every
        // bound field already assigned.
        getPresenter().prepare();
    }

    @OnClick({R.id.tv_rare_word, R.id.tv_get_sms_code, R.id.bt_open_account})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_rare_word) {
            startActivityForResult(ChooseRareWordsActivity.newIntent(this), RARE_WORD_REQUEST_CODE);
        } else if (id == R.id.tv_get_sms_code) {
            // Passing false skips the SMS code check, because the code is what this tap requests.
            if (checkInput(false)) {
                getPresenter().sendSmsCode();
            }
        } else if (id == R.id.bt_open_account) {
            // Passing true also requires a non-empty SMS code.
            if (checkInput(true)) {
                getPresenter().openAccount();
            }
        }
    }

    /**
     * Stops at the first bad field with a toast.
     */
    private boolean checkInput(boolean withSmsCode) {
        // Blanks are removed first, so "6222 0000 1111 2222" counts as 16 digits and passes the
        // length check.
        String cardNo = getBankAccount();
        if (StringUtil.isEmpty(getRealName())) {
            showToast(R.string.please_input_real_name);
        } else if (!StringUtil.isLegalCertificateNum(getCertificationNo())) {
            showToast(R.string.please_input_right_id_card);
        } else if (cardNo.length() < 16 || cardNo.length() > 19) {
            showToast(R.string.please_input_right_bank_card);
        } else if (StringUtil.isEmpty(mBankCode)) {
            showToast(R.string.bank_not_supported);
        } else if (!StringUtil.isValidMobileNo(getMobileNo())) {
            showToast(R.string.please_input_right_mobile_no);
        } else if (withSmsCode && StringUtil.isEmpty(getSmsCode())) {
            showToast(R.string.please_input_sms_code);
        } else {
            return true;
        }
        // Reached after any toast branch, so each failed check shows exactly one message.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RARE_WORD_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String word = ChooseRareWordsActivity.getSelectWord(data);
            if (word != null) {
                // getSelectionStart is -1 when the field has no cursor. Taking the max with 0 then
                // inserts at the start instead of passing a negative index to insert.
                mEtRealName.getText().insert(Math.max(mEtRealName.getSelectionStart(), 0), word);
            }
        }
    }

    @Override
    public Observable<String> bankCardNoChange() {
        // Emits the card number without blanks one second after the last edit; clearing the field
        // clears the bank instead.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) {
                mEtBankCardNum.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        // Blanks are removed before the empty test, so a field holding only spaces
                        // counts as cleared.
                        String cardNo = StringUtil.clearBlank(s.toString());
                        if (StringUtil.isEmpty(cardNo)) {
                            // Clearing is done here directly rather than through the stream, so it
                            // takes effect without the one second wait.
                            mBankCode = null;
                            mTvBankName.setText("");
                        } else {
                            // Only non-empty numbers go downstream. With the debounce, typing 16
                            // digits quickly yields a single emission of the full number.
                            e.onNext(cardNo);
                        }
                    }
                });
            }
        }).debounce(1, TimeUnit.SECONDS);
    }

    @Override
    public void setupBankInfo(BankInfoBean bankInfo) {
        // A bank that is known but unavailable still shows its name, while mBankCode is null so
        // that checkInput blocks the form.
        mBankCode = bankInfo.isAvaliable() ? bankInfo.getBankcode() : null;
        // An empty bank name falls back to the unsupported text.
        mTvBankName.setText(StringUtil.isEmpty(bankInfo.getBankname()) ? getString(R.string.bank_not_supported) : bankInfo.getBankname());
    }

    @Override
    public String getCertificationNo() {
        return mEtIdentityCard.getText().toString().trim();
    }

    @Override
    public String getBankAccount() {
        // Uses the same blank removal as the watcher, so the presenter gets the same digits that
        // checkInput measured.
        return StringUtil.clearBlank(mEtBankCardNum.getText().toString());
    }

    @Override
    public String getRealName() {
        return mEtRealName.getText().toString().trim();
    }

    @Override
    public String getMobileNo() {
        return mEtMobile.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode.getText().toString().trim();
    }

    @Override
    public String getBankCode() {
        // Null whenever checkInput would refuse with the unsupported bank toast.
        return mBankCode;
    }

    @Override
    public void onSendSmsCodeSuccess() {
        showToast(R.string.sms_code_sent);
        mCountDownHelper = new CountDownHelper(1000, new Runnable() {
            @Override
            public void run() {
                // Integer division: with getPastTime() at 25400, second = 60 - 25 = 35, and the
                // label shows 35 until the next whole thousand.
                long second = SEND_SMS_CODE_INTERVAL - mCountDownHelper.getPastTime() / 1000;
                // Once getPastTime() reaches 60000, second is 0 or less, so the helper stops and
                // the view becomes tappable again with the resend text.
                if (second <= 0) {
                    mCountDownHelper.stop();
                    mTvGetSmsCode.setText(R.string.send_sms_again);
                    mTvGetSmsCode.setEnabled(true);
                } else {
                    // Disabled on every tick, so a second request cannot be made during the
                    // countdown.
                    mTvGetSmsCode.setEnabled(false);
                    mTvGetSmsCode.setText(String.format(getString(R.string.format_second), second));
                }
            }
        });
        mCountDownHelper.startNow();
    }

    @Override
    public void remindOpenAccountSuccess() {
        showToast(R.string.open_account_success);
        // The presenter goes on to the trade password setting; this form is done.
        finish();
    }

    @Override
    public void remindDoRiskTest() {
        // navigateToRiskTest is inherited; unlike remindOpenAccountSuccess, this form is not
        // finished here.
        navigateToRiskTest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no SMS was sent. Stopping the helper keeps a later tick from touching views of a
        // destroyed activity.
        if (mCountDownHelper != null) {
            mCountDownHelper.stop();
        }
    }
}
