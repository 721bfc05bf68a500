/*
 * Screen in the trade-password reset flow that checks the user by SMS before moving on to the
 * new-password screen. On creation it opens an image verification dialog. Passing the dialog asks
 * the presenter to send an SMS code for the identifier, and cancelling it closes the screen. A
 * successful send starts a once-per-second countdown that keeps the resend button disabled for 60
 * seconds. The entered six-digit code goes to the presenter for checking, and navigateToNextStep
 * is the View callback that opens the next screen. A ResetTradePwdEvent on the event bus finishes
 * this screen.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.event.ResetTradePwdEvent;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdContract1;
import com.lormevio.fund.trade.gui.dialog.CannotReceiveSmsCodeDialog;
import com.lormevio.fund.trade.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.ResetTradePwdPresenter1;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.CountDownHelper;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetTradePwdActivity1 extends PresenterActivity<ResetTradePwdContract1.View, ResetTradePwdContract1.Presenter> implements ResetTradePwdContract1.View {

    /**
     * Key under which the identifier travels both in the launch intent and in the saved instance
     * state.
     */
    private static final String IDENTIFY_ID = "identify_id";
    /**
     * Resend lock-out in seconds; the countdown runnable subtracts whole elapsed seconds from it.
     */
    private static final long SEND_SMS_CODE_INTERVAL = 60;
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_code_tip)
    TextView mTvCodeTip;
    @BindView(R.id.tv_send_again)
    TextView mTvSendAgain;
    @BindView(R.id.nl_sms_code)
    NumberInputLayout mNlSmsCode;

    /**
     * Identifier received from the caller; it is passed to the image dialog, to every SMS send and
     * on to the next screen.
     */
    private String mIdentifyId;
    /**
     * Read from the account repository in onCreate and returned to the presenter through
     * getMobilePhone.
     */
    private String mPhoneNumber;

    /**
     * Null until the first successful send, and replaced with a new helper on each later one.
     */
    private CountDownHelper mCountDownHelper;

    /**
     * Callers start this screen through here so that parseIntent finds the identifier under
     * IDENTIFY_ID.
     */
    public static Intent newIntent(Context context, String identifyId) {
        return new Intent(context, ResetTradePwdActivity1.class).putExtra(IDENTIFY_ID, identifyId);
    }

    @NonNull
    @Override
    public ResetTradePwdContract1.Presenter onCreatePresenter() {
        return new ResetTradePwdPresenter1();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_pwd1);
        // Registered early so a success event posted later by the reset screen reaches
        // resetTradePwdSuccess; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the dialog below is built, because the dialog captures mIdentifyId.
        parseIntent(savedInstanceState);
        // Binding must come before any use of mTitleBar and the other bound views, which are null
        // until then.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.reset_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The tip stays hidden until a code has actually been sent.
        mTvCodeTip.setVisibility(View.GONE);

        mPhoneNumber = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();

        // Shown on every creation, including after recreation; the SMS is only requested once this
        // dialog reports success.
        ImageVerifyCodeInputDialog imageVerifyCodeInputDialog =
                ImageVerifyCodeInputDialog.newInstance(mIdentifyId, ImageVerifyCodeInputDialog.INNER_TYPE);
        imageVerifyCodeInputDialog.setListener(new ImageVerifyCodeInputDialog.Listener() {
            @Override
            public void onVerifySuccess(ImageVerifyCodeInputDialog itd) {
                itd.dismiss();
                getPresenter().sendSmsCode(mIdentifyId);
            }
        });
        imageVerifyCodeInputDialog.show(getSupportFragmentManager());
        // Backing out of the image check leaves nothing to do here, so the whole screen closes.
        imageVerifyCodeInputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    /**
     * On recreation the identifier comes from the saved state written in onSaveInstanceState;
     * otherwise it comes from the launch intent.
     */
    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mIdentifyId = getIntent().getStringExtra(IDENTIFY_ID);
        } else {
            mIdentifyId = savedInstanceState.getString(IDENTIFY_ID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(IDENTIFY_ID, mIdentifyId);
    }

    /**
     * Delivered on the main thread when the final step posts ResetTradePwdEvent, which closes this
     * screen so that back does not return to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTradePwdSuccess(ResetTradePwdEvent event) {
        finish();
    }

    @Override
    public String getMobilePhone() {
        return mPhoneNumber;
    }

    /**
     * Starts a ticker with interval 1000, which the runnable treats as milliseconds by dividing
     * the elapsed time by 1000. It then shows the tip with the phone number passed through
     * StringUtil.simplePhone.
     */
    @Override
    public void onSendSmsCodeSuccess() {
        mCountDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        mCountDownHelper.setInterval(1000);
        mCountDownHelper.start();

        mTvCodeTip.setVisibility(View.VISIBLE);
        String tip = String.format(getString(R.string.send_trade_sms_code_tip), StringUtil.simplePhone(mPhoneNumber));
        ViewUtil.setHtmlText(mTvCodeTip, tip);
    }

    /**
     * Puts the send button back into an enabled state with the generate label, so the user can
     * retry at once.
     */
    @Override
    public void onSendSmsCodeFail(String msg) {
        showToast(msg);
        mTvSendAgain.setText(R.string.generate_sms_code);
        mTvSendAgain.setTextColor(ContextCompat.getColor(this, R.color.brownGolden));
        mTvSendAgain.setEnabled(true);
    }

    /**
     * Passes mIdentifyId as the certificate number and an empty SMS code to the next screen.
     */
    @Override
    public void navigateToNextStep() {
        startActivity(ResetTradePwdActivity2.newIntent(this, mIdentifyId, ""));
    }

    /**
     * Runs on each tick. Example: after 12500 ms, 12500 / 1000 = 12, so 60 - 12 = 48 seconds are
     * shown and the button stays disabled. Once 60000 ms have passed, leftTime reaches 0, the
     * helper stops and the resend label is enabled again.
     */
    class UpdateSendButtonStateRunnable implements Runnable {
        @Override
        public void run() {
            long leftTime = SEND_SMS_CODE_INTERVAL - mCountDownHelper.getPastTime() / 1000;
            if (leftTime <= 0) {
                mCountDownHelper.stop();
                mTvSendAgain.setText(R.string.send_sms_again);
                mTvSendAgain.setTextColor(ContextCompat.getColor(ResetTradePwdActivity1.this, R.color.darkSkyBlue));
                mTvSendAgain.setEnabled(true);
            } else {
                mTvSendAgain.setEnabled(false);
                mTvSendAgain.setTextColor(ContextCompat.getColor(ResetTradePwdActivity1.this, R.color.brownGolden));
                mTvSendAgain.setText(String.format(getString(R.string.format_second), leftTime));
            }
        }
    }

    /**
     * One handler for the three bound click targets, chosen by view id. Resend calls the presenter
     * directly; while the countdown runs, the resend view is disabled.
     */
    @OnClick({R.id.tv_send_again, R.id.btn_next_step, R.id.tv_cannot_receive_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_again:
                getPresenter().sendSmsCode(mIdentifyId);
                break;
            case R.id.btn_next_step:
                nextStep();
                break;
            case R.id.tv_cannot_receive_sms_code:
                // Records a statistics event before opening the help dialog.
                ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_cannot_receive_sms_code");
                CannotReceiveSmsCodeDialog.newInstance().show(getSupportFragmentManager());
            default:
        }
    }

    /**
     * Trims the input, then rejects an empty code and any length other than 6 with a toast. For
     * example, "12345" gets the second toast, while "123456" goes to checkSmsCode.
     */
    private void nextStep() {
        String smsCode = mNlSmsCode.getText().trim();
        if (StringUtil.isEmpty(smsCode)) {
            showToast("请输入验证码");
        } else {
            if (smsCode.length() != 6) {
                showToast("请输入正确的验证码");
            } else {
                getPresenter().checkSmsCode(smsCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
