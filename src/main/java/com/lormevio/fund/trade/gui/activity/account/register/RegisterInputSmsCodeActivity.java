/*
 * Second registration step: requests an SMS code for the given mobile number, runs a 60-second
 * resend countdown, and moves on once the code is entered. RegisterInputSmsCodePresenter reports
 * back through three callbacks. onSendSmsCodeSuccess starts the countdown, onSendSmsCodeFail
 * re-enables the button and shows the message, and showImageCodeVerifyDialog opens a dialog whose
 * entered code becomes the second argument of a new getSmsCode call. When NumberInputLayout
 * reports a full code, the mobile number and that code go to LoginPasswordSettingActivity.
 */
package com.lormevio.fund.trade.gui.activity.account.register;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.contract.account.RegisterInputSmsCodeContract;
import com.lormevio.fund.trade.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.RegisterInputSmsCodePresenter;
import com.lormevio.fund.trade.utils.CountDownHelper;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class RegisterInputSmsCodeActivity extends PresenterActivity<RegisterInputSmsCodeContract.View, RegisterInputSmsCodeContract.Presenter> implements RegisterInputSmsCodeContract.View {

    /**
     * Resend cooldown in seconds, compared against elapsed whole seconds in
     * UpdateSendButtonStateRunnable.
     */
    private static final int SEND_SMS_CODE_INTERVAL = 60;
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.m_text_input_layout)
    NumberInputLayout mTextInputLayout;
    @BindView(R.id.tv_send_sms_tip)
    TextView tvSendSmsTip;
    @BindView(R.id.bt_get_sms_code)
    TextView btGetSmsCode;

    @InstanceState
    private String mobile;

    private CountDownHelper countDownHelper;
    private ImageVerifyCodeInputDialog mDialog;
    /**
     * Fires when the input layout reports a complete code. The code is not checked here but
     * carried forward as the smsCode extra, and this screen stays on the back stack.
     */
    private NumberInputLayout.OnTextInputCompleteListener onTextInputCompleteListener = new NumberInputLayout.OnTextInputCompleteListener() {
        @Override
        public void onTextInputComplete(String text) {
            startActivity(LoginPasswordSettingActivity.newIntent(RegisterInputSmsCodeActivity.this, getMobileNo(), text));
        }
    };

    /**
     * @param context context
     * @param mobile  mobile
     * @return Intent
     */
    public static Intent newIntent(Context context, String mobile) {
        Intent intent = new Intent(context, RegisterInputSmsCodeActivity.class);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    @Override
    @NonNull
    public RegisterInputSmsCodeContract.Presenter onCreatePresenter() {
        return new RegisterInputSmsCodePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_input_sms_code);
        ButterKnife.bind(this);
        // Fresh start only; on recreation the mobile number is left to the @InstanceState restore.
        if (savedInstanceState == null) {
            mobile = getIntent().getStringExtra("mobile");
        }
        initView();
        // A code is requested automatically on every creation, recreation included, with an empty
        // second argument.
        getPresenter().getSmsCode(mobile, "");
    }

    @OnClick(R.id.bt_get_sms_code)
    public void onViewClicked() {
        // Manual resend, again with an empty second argument.
        ApiFactory.getStatisticsApi().onEvent(this, "register_input_sms_code_send_again");
        getPresenter().getSmsCode(mobile, "");
    }

    @Override
    public void onSendSmsCodeSuccess() {
        startCountDown();
    }

    @Override
    public String getMobileNo() {
        return mobile;
    }

    @Override
    public void showImageCodeVerifyDialog() {
        // The same dialog instance built in initView is shown each time.
        mDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onSendSmsCodeFail(String errorMsg) {
        // Restores the button's label and enabled state so the user can request again after a
        // failure.
        btGetSmsCode.setText(R.string.generate_sms_code);
        btGetSmsCode.setEnabled(true);
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so UpdateSendButtonStateRunnable no longer updates this destroyed
        // screen's views.
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this, "register_input_sms_code_back_press");
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        // The toolbar back arrow finishes the activity through the base listener, then logs the
        // same event as onBackPressed.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(RegisterInputSmsCodeActivity.this, "register_input_sms_code_back_press");
            }
        });
        mTextInputLayout.setOnTextInputCompleteListener(onTextInputCompleteListener);

        // Each tick runs UpdateSendButtonStateRunnable. 1000 matches the millisecond past time
        // that run() divides by 1000, giving one label update per second.
        countDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        countDownHelper.setInterval(1000);

        mDialog = ImageVerifyCodeInputDialog.newInstance(mobile, ImageVerifyCodeInputDialog.THIRD_TYPE);
        mDialog.setCodeListener(new ImageVerifyCodeInputDialog.CodeListener() {
            @Override
            public void onGetCode(String code, DialogInterface dialog) {
                ((ImageVerifyCodeInputDialog) dialog).clearCode();
                // The entered code is cleared before dismissing so the next showing starts empty,
                // then the SMS request is retried with that code.
                dialog.dismiss();
                getPresenter().getSmsCode(mobile, code);
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the image-code dialog leaves this step entirely.
                finish();
            }
        });
    }

    class UpdateSendButtonStateRunnable implements Runnable {

        @Override
        public void run() {
            // 发送按钮更新
            long pastTimeSecond = countDownHelper.getPastTime() / 1000;
            // Integer division floors the elapsed time: 23,400 ms gives 23 s, leaving 37; from
            // 60,000 ms on, secondLeft is 0 or below.
            long secondLeft = SEND_SMS_CODE_INTERVAL - pastTimeSecond;

            // At zero the countdown stops and the button returns to its initial label, enabled.
            if (secondLeft <= 0) {
                countDownHelper.stop();
                btGetSmsCode.setText(R.string.generate_sms_code);
                btGetSmsCode.setEnabled(true);
                return;
            }
            // Disabled during the countdown so a resend cannot be requested early, while the label
            // shows the remaining seconds.
            btGetSmsCode.setEnabled(false);
            ViewUtil.setHtmlText(btGetSmsCode, StringUtil.format(RegisterInputSmsCodeActivity.this, R.string.resend_sms_code, secondLeft));
        }
    }

    private void startCountDown() {
        // Started only from onSendSmsCodeSuccess, after a send succeeds.
        countDownHelper.start();
        tvSendSmsTip.setVisibility(View.VISIBLE);
        // The tip is shown disabled, with the number formatted by StringUtil.formatMobile.
        tvSendSmsTip.setEnabled(false);
        ViewUtil.setHtmlText(tvSendSmsTip, StringUtil.format(this, R.string.send_sms_code_tip, StringUtil.formatMobile(mobile)));

    }
}
