/*
 * Collects an SMS code for the card's phone number and then submits the bank card. On start it
 * shows an image verification dialog. Only a successful verification calls the presenter's
 * sendSmsCode, and cancelling the dialog closes the screen. The presenter reports back through
 * onSendSmsCodeSuccess/Fail and addBankCardSuccess/Fail. A CountDownHelper runs
 * UpdateSendButtonStateRunnable to manage the resend button. When the card is added, an
 * AddBankCardSuccessEvent is posted for subscribers and the screen hands over to the success page.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.gui.contract.bank.SendBankCardSmsCodeContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.SendBankCardSmsCodePresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;

public class BankCardMobileCodeActivity extends PresenterActivity<SendBankCardSmsCodeContract.View,
        SendBankCardSmsCodeContract.Presenter> implements SendBankCardSmsCodeContract.View {

    private static final String BANK_CARD_NUM = "bank_card_num";
    private static final String BANK_CODE = "bank_code";
    private static final String BANK_NAME = "bank_name";
    private static final String BRANCH_BANK_NAME = "branch_bank_name";
    private static final String PHONE_NUM = "phone_num";
    /**
     * Number of seconds the resend button stays disabled after a send; it is compared against
     * whole seconds taken from the helper's past time.
     */
    private static final int SEND_SMS_CODE_INTERVAL = 60;

    @BindView(R.id.tv_code_tip)
    TextView mTvCodeTip;
    @BindView(R.id.et_mobile_code)
    DeleteEditText mEtMobileCode;
    @BindView(R.id.tv_send_again)
    TextView mTvSendAgain;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    @InstanceState
    private String mBankCardNum;
    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mBankName;
    @InstanceState
    private String mBranchBankName;
    @InstanceState
    private String mPhoneNum;

    /**
     * Null until the first successful send, and replaced on each later one; the runnable reads
     * this field, so it is used only after it has been assigned.
     */
    private CountDownHelper mCountDownHelper;

    @NonNull
    @Override
    public SendBankCardSmsCodeContract.Presenter onCreatePresenter() {
        return new SendBankCardSmsCodePresenter();
    }

    /**
     * Every argument travels as a string extra under the keys above, and parseIntent reads them
     * back with the same keys.
     */
    public static Intent newIntent(Context context, String bankCardNum, String bankCode, String bankName, String
            branchBankName, String phoneNum) {
        return new Intent(context, BankCardMobileCodeActivity.class)
                .putExtra(BANK_CARD_NUM, bankCardNum)
                .putExtra(BANK_CODE, bankCode)
                .putExtra(BANK_NAME, bankName)
                .putExtra(BRANCH_BANK_NAME, branchBankName)
                .putExtra(PHONE_NUM, phoneNum);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_mobile_code);
        // The extras are read before binding because the dialog shown below needs mPhoneNum to be
        // set already.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);

        mTitleBar.setAppTitle(R.string.bind_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // The SMS code is not sent here; sending waits until the image verification passes.
        showVerifyDialog();

        // The button starts disabled so a resend cannot be requested before the first send reports
        // back; onSendSmsCodeFail or the end of the countdown enables it.
        mTvSendAgain.setEnabled(false);
        mEtMobileCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Logs a statistics event each time the field gains focus, not just once per
                    // screen.
                    ApiFactory.getStatisticsApi().onEvent(BankCardMobileCodeActivity.this,"bind_bank_card_input_sms_code");
                }
            }
        });
    }

    private void showVerifyDialog() {
        final ImageVerifyCodeInputDialog dialog = ImageVerifyCodeInputDialog.newInstance(mPhoneNum, ImageVerifyCodeInputDialog.INNER_TYPE);
        dialog.setListener(new ImageVerifyCodeInputDialog.Listener() {
            @Override
            public void onVerifySuccess(ImageVerifyCodeInputDialog dialog) {
                dialog.dismiss();
                // The tip inserts the phone number into the string resource and is set only after
                // verification has passed.
                mTvCodeTip.setText(String.format(getString(R.string.bank_card_mobile_phone_tip), mPhoneNum));
                getPresenter().sendSmsCode(mBankCardNum, mBankCode, mPhoneNum);
            }
        });
        dialog.show(getSupportFragmentManager());
        // Cancelling the dialog ends the activity, because without verification no code is ever
        // sent.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    private void parseIntent(Bundle savedInstanceState) {
        // Only a first start reads the intent; when there is saved state, the fields are not
        // overwritten.
        if (savedInstanceState == null) {
            mBankCardNum = getIntent().getStringExtra(BANK_CARD_NUM);
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            mBranchBankName = getIntent().getStringExtra(BRANCH_BANK_NAME);
            mPhoneNum = getIntent().getStringExtra(PHONE_NUM);
        }
    }

    @Override
    public void onSendSmsCodeSuccess() {
        // A new helper per successful send restarts the count from zero; the field must be
        // assigned before start because the runnable reads it.
        mCountDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        mCountDownHelper.setInterval(1000);
        mCountDownHelper.start();
    }

    @Override
    public void onSendSmsCodeFail(String message) {
        showToast(message);
        mTvSendAgain.setText(R.string.send_sms_again);
        mTvSendAgain.setEnabled(true);
    }

    @Override
    public void addBankCardSuccess(String bankCardNo) {
        // The event is posted before this screen finishes, so subscribers to
        // AddBankCardSuccessEvent can react as well.
        EventBus.getDefault().post(new AddBankCardSuccessEvent(bankCardNo));
        startActivity(AddBankCardSuccessActivity.newIntent(this));
        finish();
    }

    @Override
    public void addBankCardFail(String message) {
        showToast(message);
    }

    @Override
    public String getCertificateNo() {
        // Supplies the certificate number through the contract's view methods, read from the
        // account repository at call time.
        return DataManager.getInstance().getAccountInfoRepo().getCertificateNum();
    }

    @Override
    public String getUserName() {
        return DataManager.getInstance().getAccountInfoRepo().getUserName();
    }

    @OnClick({R.id.tv_send_again, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_again:
                // Resend goes straight to the presenter without the image dialog; the button is
                // enabled only after a failure or when the countdown ends.
                getPresenter().sendSmsCode(mBankCardNum, mBankCode, mPhoneNum);
                break;
            case R.id.tv_next_step:

                // Logged before validation, so rejected taps are counted too.
                ApiFactory.getStatisticsApi().onEvent(this,"bind_bank_card_input_sms_code_next_step");


                String mobileCode = mEtMobileCode.getText().toString();
                // Accepts exactly six characters: an empty field or "12345" shows a toast and
                // stops here, while "123456" goes on to addBankCard.
                if (StringUtil.isEmpty(mobileCode) || mobileCode.length() != 6) {
                    showToast("请输入正确的验证码");
                    break;
                }

                getPresenter().addBankCard(mBankCardNum, mBankCode, mBankName, mBranchBankName, mPhoneNum,
                        mobileCode);
                break;
        }
    }

    /**
     * An inner class, so it can read mCountDownHelper and the views of the enclosing activity.
     */
    class UpdateSendButtonStateRunnable implements Runnable {

        @Override
        public void run() {
            // Integer division truncates. A past time of 15400 gives 15 seconds and 45 remaining,
            // and from 60000 onward the remaining time is zero or less, so the countdown stops.
            long pastSeconds = mCountDownHelper.getPastTime() / 1000;
            long remainSeconds = SEND_SMS_CODE_INTERVAL - pastSeconds;
            if (remainSeconds <= 0) {
                // Stopping the helper ends further runs, and the button returns to its enabled
                // resend text.
                mCountDownHelper.stop();
                mTvSendAgain.setText(R.string.send_sms_again);
                mTvSendAgain.setEnabled(true);
            } else {
                mTvSendAgain.setEnabled(false);
                mTvSendAgain.setText(String.format(getString(R.string.format_second), remainSeconds));
            }
        }
    }
}
