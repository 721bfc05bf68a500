/*
 * Handles the SMS step of a trade-password reset for the identity id passed in. On every creation
 * it shows an image verification dialog; only after that succeeds does the presenter send an SMS
 * code. A successful send starts a 60-second resend countdown and shows a tip with the masked
 * phone from the account repo. Next step requires a 6-character code, which the presenter checks
 * before calling `navigateToNextStep`. The screen finishes when its dialog is cancelled or when a
 * `ResetTradePwdEvent` arrives, and it stays subscribed from `onCreate` to `onDestroy`.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.event.ResetTradePwdEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetTradePwdContract1;
import com.lormevio.fund.lib_dependence.gui.dialog.CannotReceiveSmsCodeDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ResetTradePwdPresenter1;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetTradePwdActivity1 extends PresenterActivity<ResetTradePwdContract1.View, ResetTradePwdContract1.Presenter> implements ResetTradePwdContract1.View {

    /**
     * Serves as both the intent extra key and the saved-state key for `mIdentifyId`.
     */
    private static final String IDENTIFY_ID = "identify_id";
    /**
     * Countdown length in seconds; it is long, so the subtraction in the runnable stays long.
     */
    private static final long SEND_SMS_CODE_INTERVAL = 60;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_code_tip)
    TextView mTvCodeTip;
    @BindView(R.id.nl_sms_code)
    NumberInputLayout mNlSmsCode;
    @BindView(R.id.tv_send_again)
    TextView mTvSendAgain;

    /**
     * Null until a send succeeds; replaced on each success and read by the runnable on each tick.
     */
    private CountDownHelper mCountDownHelper;
    /**
     * Restored from the intent or saved state by `parseIntent` and written back in
     * `onSaveInstanceState`.
     */
    private String mIdentifyId;
    /**
     * Read from the account repo on each creation; the presenter gets it through `getMobilePhone`,
     * and the tip shows it through `StringUtil.simplePhone`.
     */
    private String mPhoneNumber;

    public static Intent newIntent(Context context, String identifyId) {
        return new Intent(context, ResetTradePwdActivity1.class)
                .putExtra(IDENTIFY_ID, identifyId);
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

        EventBus.getDefault().register(this);

        parseIntent(savedInstanceState);

        ButterKnife.bind(this);

        mTitleBar.setAppTitle(R.string.reset_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // The tip stays hidden until a send succeeds.
        mTvCodeTip.setVisibility(View.GONE);

        mPhoneNumber = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
        // A new dialog is created and shown on every `onCreate`, including after recreation.
        ImageVerifyCodeInputDialog dialog = ImageVerifyCodeInputDialog.newInstance(mIdentifyId, ImageVerifyCodeInputDialog.INNER_TYPE);
        dialog.setListener(new ImageVerifyCodeInputDialog.Listener() {
            @Override
            public void onVerifySuccess(ImageVerifyCodeInputDialog dialog) {
                dialog.dismiss();

                getPresenter().sendSmsCode(mIdentifyId);
            }
        });
        dialog.show(getSupportFragmentManager());
        // Cancelling verification abandons the reset and closes the screen.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * First creation reads the intent extra; later creations read the saved bundle.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTradePwdSuccess(ResetTradePwdEvent event){
        finish();
    }

    @Override
    public String getMobilePhone() {
        return mPhoneNumber;
    }

    @Override
    public void onSendSmsCodeSuccess() {
        mCountDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        mCountDownHelper.setInterval(1000);
        mCountDownHelper.start();

        mTvCodeTip.setVisibility(View.VISIBLE);
        final String tip = String.format(getString(R.string.send_trade_sms_code_tip), StringUtil.simplePhone(mPhoneNumber));
        ViewUtil.setHtmlText(mTvCodeTip, tip);
    }

    /**
     * After a failure the button offers "generate" in `brownGolden`; the countdown's end uses a
     * different label and `darkSkyBlue` instead.
     */
    @Override
    public void onSendSmsCodeFail(String message) {
        showToast(message);
        mTvSendAgain.setText(R.string.generate_sms_code);
        mTvSendAgain.setTextColor(ContextCompat.getColor(this, R.color.brownGolden));
        mTvSendAgain.setEnabled(true);
    }

    @Override
    public void navigateToNextStep() {
        // The second argument is always an empty string from this screen.
        startActivity(ResetTradePwdActivity2.newIntent(this, mIdentifyId, ""));
    }

    @OnClick({R.id.tv_send_again, R.id.btn_next_step, R.id.tv_cannot_receive_sms_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_again) {
            // A resend from here goes straight to the presenter without another image check.
            getPresenter().sendSmsCode(mIdentifyId);
        } else if (id == R.id.btn_next_step) {
            nextStep();
        } else if (id == R.id.tv_cannot_receive_sms_code) {
            ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_cannot_receive_sms_code");

            CannotReceiveSmsCodeDialog dialog = CannotReceiveSmsCodeDialog.newInstance();
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * The code is trimmed, then must be non-empty and exactly 6 characters; "12345 " trims to 5
     * and gets the wrong-code toast.
     */
    private void nextStep() {
        final String smsCode = mNlSmsCode.getText().trim();

        if (StringUtil.isEmpty(smsCode)) {
            showToast("请输入验证码");
        } else if (smsCode.length() != 6){
            showToast("请输入正确的验证码");
        }else{
            getPresenter().checkSmsCode(smsCode);
        }
    }

    class UpdateSendButtonStateRunnable implements Runnable {

        @Override
        public void run() {
            // Same arithmetic as the login reset screen. For example, 59,999 ms past gives 60 - 59
            // = 1, so the label reads one second and resend stays disabled.
            long second = SEND_SMS_CODE_INTERVAL - mCountDownHelper.getPastTime() / 1000;

            if (second <= 0) {
                mCountDownHelper.stop();

                mTvSendAgain.setText(R.string.send_sms_again);
                mTvSendAgain.setTextColor(ContextCompat.getColor(ResetTradePwdActivity1.this, R.color.darkSkyBlue));
                mTvSendAgain.setEnabled(true);
            } else {
                mTvSendAgain.setEnabled(false);
                mTvSendAgain.setTextColor(ContextCompat.getColor(ResetTradePwdActivity1.this, R.color.brownGolden));
                mTvSendAgain.setText(String.format(getString(R.string.format_second), second));
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with `register` in `onCreate`, so the bus drops its reference once this screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
