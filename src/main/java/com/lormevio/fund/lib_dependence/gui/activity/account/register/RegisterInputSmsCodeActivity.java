/*
 * Runs the SMS code step of registration for the number passed in. onCreate asks the presenter for
 * a code at once, with an empty image code. The presenter answers through onSendSmsCodeSuccess,
 * onSendSmsCodeFail or showImageCodeVerifyDialog, and a code typed into that dialog repeats the
 * request with it. Success starts a countdown that keeps the resend button disabled for 60
 * seconds. When the NumberInputLayout reports a complete code, the number and code go on to
 * LoginPasswordSettingActivity.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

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
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.account.RegisterInputSmsCodeContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.RegisterInputSmsCodePresenter;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class RegisterInputSmsCodeActivity extends PresenterActivity<RegisterInputSmsCodeContract.View, RegisterInputSmsCodeContract.Presenter>
        implements RegisterInputSmsCodeContract.View {
    @BindView(R2.id.title_bar)
    AppToolbar titleBar;
    @BindView(R2.id.m_text_input_layout)
    NumberInputLayout mTextInputLayout;
    @BindView(R2.id.tv_send_sms_tip)
    TextView tvSendSmsTip;
    @BindView(R2.id.bt_get_sms_code)
    TextView btGetSmsCode;

    /**
     * Resend lockout in seconds. UpdateSendButtonStateRunnable compares it against elapsed time
     * divided by 1000.
     */
    private static final int SEND_SMS_CODE_INTERVAL = 60;
    private CountDownHelper countDownHelper;
    @InstanceState
    private String mobile;
    /**
     * Created once in initView and reused every time the presenter asks for an image code.
     */
    private ImageVerifyCodeInputDialog mDialog;

    public static Intent newIntent(Context context, String mobile) {
        Intent intent = new Intent(context, RegisterInputSmsCodeActivity.class);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    @NonNull
    @Override
    public RegisterInputSmsCodeContract.Presenter onCreatePresenter() {
        return new RegisterInputSmsCodePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_input_sms_code);

        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            mobile = getIntent().getStringExtra("mobile");
        }

        // initView runs before the first request so that countDownHelper and mDialog exist by the
        // time a presenter callback uses them.
        initView();
        getPresenter().getSmsCode(mobile, "");
    }

    @OnClick(R2.id.bt_get_sms_code)
    public void onViewClicked() {
        ApiFactory.getStatisticsApi().onEvent(this,"register_input_sms_code_send_again");
        // A resend starts again without an image code; the presenter can still ask for one through
        // showImageCodeVerifyDialog.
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
        mDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onSendSmsCodeFail(String errorDesc) {
        // Restores the button text and enables the button so the user can retry at once, without
        // waiting out a countdown.
        btGetSmsCode.setText(R.string.generate_sms_code);
        btGetSmsCode.setEnabled(true);
        showToast(errorDesc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is null when destruction happens before initView ran. Otherwise stopping it
        // keeps the tick runnable from updating views after the activity is gone.
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this,"register_input_sms_code_back_press");
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(RegisterInputSmsCodeActivity.this,"register_input_sms_code_back_press");
            }
        });
        mTextInputLayout.setOnTextInputCompleteListener(onTextInputCompleteListener);
        countDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        // The tick interval matches the divisor in UpdateSendButtonStateRunnable, so the displayed
        // seconds drop by about one per tick.
        countDownHelper.setInterval(1000);

        mDialog = ImageVerifyCodeInputDialog.newInstance(mobile, ImageVerifyCodeInputDialog.THIRD_TYPE);
        mDialog.setCodeListener(new ImageVerifyCodeInputDialog.CodeListener() {
            @Override
            public void onGetCode(String code, DialogInterface dialog) {
                // The cast relies on the callback passing the same ImageVerifyCodeInputDialog
                // back. Clearing it first means the reused dialog opens empty next time.
                ImageVerifyCodeInputDialog dialog1 = (ImageVerifyCodeInputDialog) dialog;
                dialog1.clearCode();
                dialog.dismiss();
                getPresenter().getSmsCode(mobile, code);
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the image code dialog closes this whole screen, not just the dialog.
                finish();
            }
        });
    }


    private void startCountDown() {
        countDownHelper.start();

        tvSendSmsTip.setVisibility(View.VISIBLE);
        tvSendSmsTip.setEnabled(false);
        ViewUtil.setHtmlText(tvSendSmsTip, StringUtil.format(this, R.string.send_sms_code_tip, StringUtil.formatMobile(mobile)));
    }

    private NumberInputLayout.OnTextInputCompleteListener onTextInputCompleteListener = new NumberInputLayout.OnTextInputCompleteListener() {
        @Override
        public void onTextInputComplete(String code) {
            // Fires each time the layout reports completion. Nothing here checks the code, which
            // travels to LoginPasswordSettingActivity along with the number.
            startActivity(LoginPasswordSettingActivity.newIntent(RegisterInputSmsCodeActivity.this, getMobileNo(),
                    code));
        }
    };

    /** Updates the resend button with the seconds left until a new code may be requested. */
    class UpdateSendButtonStateRunnable implements Runnable {
        @Override
        public void run() {
            // Integer division truncates: with 15500 elapsed, 15500 / 1000 is 15 and diff is 45,
            // so the label reads 45 until elapsed reaches 16000.
            long diff = SEND_SMS_CODE_INTERVAL - countDownHelper.getPastTime() / 1000;
            // Once 60 or more whole seconds have passed, diff is zero or below, so the countdown
            // stops and the button returns to its request text, enabled.
            if (diff <= 0) {
                countDownHelper.stop();
                btGetSmsCode.setText(R.string.generate_sms_code);
                btGetSmsCode.setEnabled(true);
            } else {
                btGetSmsCode.setEnabled(false);
                ViewUtil.setHtmlText(btGetSmsCode, StringUtil.format(RegisterInputSmsCodeActivity.this, R.string.resend_sms_code, diff));
            }
        }
    }
}
