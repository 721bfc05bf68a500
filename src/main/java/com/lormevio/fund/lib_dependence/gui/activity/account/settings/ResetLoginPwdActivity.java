/*
 * Lets a user reset the login password by SMS for the phone number passed in the intent, then
 * sends them to login. Network work goes through the presenter, which reports back through the
 * contract callbacks: each send result, each reset result, and `showImageDialog` when it wants an
 * image code. The image-code dialog is built in `onCreate` but appears only when the presenter
 * asks for it. A code typed into it triggers another send, and cancelling it finishes the
 * activity. Each successful send starts a fresh countdown, and the inner runnable reads that
 * countdown to drive the resend button.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetLoginPwdContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ResetLoginPwdPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.lormevio.fund.lib_dependence.widget.EditTextShowHideChangedListener;

import org.greenrobot.eventbus.EventBus;

public class ResetLoginPwdActivity extends PresenterActivity<ResetLoginPwdContract.View, ResetLoginPwdContract.Presenter>
    implements ResetLoginPwdContract.View {

    /**
     * Intent extra key under which `newIntent` stores the phone number.
     */
    private static final String PHONE_NUM = "phone_num";
    /**
     * Seconds a user must wait after a successful send before resend is enabled again.
     */
    private static final int SEND_SMS_CODE_INTERVAL = 60;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_code_tip)
    TextView mTvCodeTip;
    @BindView(R.id.et_mobile_code)
    DeleteEditText mEtMobileCode;
    @BindView(R.id.tv_send_again)
    TextView mTvSendAgain;
    @BindView(R.id.et_new_pwd)
    DeleteEditText mEtNewPwd;
    @BindView(R.id.cb_show_hide_new_pwd)
    CheckBox mCbShowHideNewPwd;

    @InstanceState
    private String mPhone;

    /**
     * Null until the first successful send; replaced on every later success and read by
     * `UpdateSendButtonStateRunnable` on each tick.
     */
    private CountDownHelper mCountDownHelper;

    /**
     * Built in every `onCreate`, including after recreation, but shown only through
     * `showImageDialog`.
     */
    private ImageVerifyCodeInputDialog mDialog;

    public static Intent newIntent(Context context, String phone) {
        return new Intent(context, ResetLoginPwdActivity.class)
                .putExtra(PHONE_NUM, phone);
    }

    @NonNull
    @Override
    public ResetLoginPwdContract.Presenter onCreatePresenter() {
        return new ResetLoginPwdPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_pwd);

        // Must run before the first `sendSmsCode` below, which reads `mPhone`.
        parseIntent(savedInstanceState);

        // Binding has to come before the view setup that follows, or the `@BindView` fields would
        // still be null.
        ButterKnife.bind(this);

        // Resend stays disabled until a send fails or the countdown reaches zero.
        mTvSendAgain.setEnabled(false);
        mTitleBar.setAppTitle(R.string.reset_login_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextShowHideChangedListener(mEtNewPwd));

        // The first send passes an empty code, as resend does; only the dialog listener passes a
        // typed code. On recreation no code is sent and resend is enabled instead.
        if (savedInstanceState == null) {
            getPresenter().sendSmsCode(mPhone, "");
        } else {
            mTvSendAgain.setText(R.string.send_sms_again);
            mTvSendAgain.setEnabled(true);
        }

        mDialog = ImageVerifyCodeInputDialog.newInstance(mPhone, ImageVerifyCodeInputDialog.THIRD_TYPE);
        mDialog.setCodeListener(new ImageVerifyCodeInputDialog.CodeListener() {

            @Override
            public void onGetCode(String code, DialogInterface dialog) {
                getPresenter().sendSmsCode(mPhone, code);
            }
        });

        // Dismissing the image dialog without a code abandons the whole reset.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mPhone = getIntent().getStringExtra(PHONE_NUM);
        }
    }

    /**
     * The statistics event fires before validation, so confirm taps with invalid input are counted
     * too.
     */
    @OnClick({R.id.tv_send_again, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_again) {
            getPresenter().sendSmsCode(mPhone, "");
        } else if (id == R.id.btn_confirm) {
            ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_reset_login_pwd");

            resetPwd();
        }
    }

    /**
     * Checks stop at the first failure, which gets its own toast, in this order: code empty, code
     * not exactly 6 chars, password empty, password length, then
     * `StringUtil.isValidLoginPassword`. Only input that passes every check reaches the presenter.
     * The password is trimmed but the code is not, so "12345" fails the length check while "
     * 12345" passes it.
     */
    private void resetPwd() {
        String pwd = mEtNewPwd.getText().toString().trim();
        String smsCode = mEtMobileCode.getText().toString();

        if (StringUtil.isEmpty(smsCode)){
            showToast("验证码不能为空");
        }else if(smsCode.length() != 6){
            showToast("验证码位数有误");
        }else{
            if (StringUtil.isEmpty(pwd)){
                showToast("密码不能为空");
            }else {
                //判断字数
                if (pwd.length() >= 8 && pwd.length() <= 20) {
                    //满足字数限制
                    if (StringUtil.isValidLoginPassword(pwd)) {
                        //满足非全数字
                        getPresenter().resetLoginPwd(mPhone, pwd, smsCode);
                    }else
                        showToast("密码需要为8-20位非纯数字");
                }else {
                    showToast("密码需要为8-20位非纯数字");
                }
            }
        }
    }

    /**
     * Starts a new countdown that ticks every 1000 ms, shows the phone number in the tip, and
     * closes the image dialog if it is open so its old code is cleared.
     */
    @Override
    public void onSendSmsCodeSuccess() {
        mCountDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        mCountDownHelper.setInterval(1000);
        mCountDownHelper.start();

        mTvCodeTip.setText(String.format(getString(R.string.bank_card_mobile_phone_tip), mPhone));

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.clearCode();
            mDialog.dismiss();
        }
    }

    /**
     * An open image dialog is cleared and refreshed so a new image code can be entered, and resend
     * is enabled at once rather than after a countdown.
     */
    @Override
    public void onSendSmsCodeFail(String message) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.clearCode();
            mDialog.refresh();
        }

        mTvSendAgain.setText(R.string.send_sms_again);
        mTvSendAgain.setEnabled(true);

        showToast(message);
    }

    /**
     * Clearing stored account info and posting `LogoutEvent` makes the user log in again with the
     * new password. `ResetLoginPwdInputPhoneNumActivity` listens for that event and finishes too.
     */
    @Override
    public void onResetLoginPwdSuccess() {
        showToast("重置成功，请重新登录");

        DataManager.getInstance().getAccountInfoRepo().clear();
        EventBus.getDefault().post(new LogoutEvent());

        startActivity(LoginActivity.newIntent(this, null));
        finish();
    }

    @Override
    public void onResetLoginPwdFail(String message) {
        showToast(message);
    }

    @Override
    public void showImageDialog() {
        // `mDialog` is assigned in `onCreate`, so it is non-null whenever the presenter calls this
        // after creation.
        mDialog.show(getSupportFragmentManager());
    }

    /**
     * Runs on each countdown tick and turns elapsed time into the resend button's label and
     * enabled state.
     */
    class UpdateSendButtonStateRunnable implements Runnable {

        @Override
        public void run() {
            // Remaining seconds use integer division of elapsed milliseconds. For example, 12,500
            // ms past gives 60 - 12 = 48, and 60,000 ms gives 0, which stops the countdown and
            // re-enables resend.
            long second = SEND_SMS_CODE_INTERVAL - mCountDownHelper.getPastTime() / 1000;

            if (second <= 0) {
                mCountDownHelper.stop();

                mTvSendAgain.setText(R.string.send_sms_again);
                mTvSendAgain.setEnabled(true);
            } else {
                mTvSendAgain.setEnabled(false);
                mTvSendAgain.setText(String.format(getString(R.string.format_second), second));
            }
        }
    }

}
