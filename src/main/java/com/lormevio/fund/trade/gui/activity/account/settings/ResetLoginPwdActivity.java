/*
 * Second step of the login password reset. It takes a phone number from its intent, asks the
 * presenter for an SMS code on first creation, and checks the code and new password before calling
 * resetLoginPwd. showImageDialog opens an image verification dialog; a code entered there triggers
 * another SMS request, and cancelling the dialog finishes the activity. After each successful
 * send, CountDownHelper runs UpdateSendButtonStateRunnable each second to keep the resend link
 * disabled for 60 seconds. A successful reset clears stored account info, posts LogoutEvent so
 * that subscribed screens close, and opens the login screen.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.contract.account.ResetLoginPwdContract;
import com.lormevio.fund.trade.gui.dialog.ImageVerifyCodeInputDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.ResetLoginPwdPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.CountDownHelper;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.lormevio.fund.trade.widget.EditTextShowHideChangedListener;

import org.greenrobot.eventbus.EventBus;

public class ResetLoginPwdActivity extends PresenterActivity<ResetLoginPwdContract.View,ResetLoginPwdContract.Presenter >
        implements ResetLoginPwdContract.View{
    private static final String PHONE_NUM = "phone_num";
    /**
     * Resend lock length in seconds, compared against the elapsed whole seconds in
     * UpdateSendButtonStateRunnable.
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
     * Replaced by a new helper on each successful send.
     */
    private CountDownHelper mCountDownHelper;
    /**
     * Built once in onCreate and shown only when the presenter calls showImageDialog.
     */
    private ImageVerifyCodeInputDialog mDialog;

    public static  Intent newIntent(Context context,String phoneNum){
        return new Intent(context,ResetLoginPwdActivity.class)
                .putExtra(PHONE_NUM,phoneNum);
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

        // Must run before the first sendSmsCode below so that the request carries the phone
        // number.
        parseIntent(savedInstanceState);

        ButterKnife.bind(this);

        // Resend stays disabled until a send fails, the countdown ends, or the activity is
        // recreated.
        mTvSendAgain.setEnabled(false);

        mTitleBar.setAppTitle(R.string.reset_login_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextShowHideChangedListener(mEtNewPwd));

        //发送验证码
        // On recreation no code is sent and resend is enabled instead.
        if (savedInstanceState == null) {
            // The first request passes an empty image code; later requests from the image dialog
            // pass the code the user typed.
            getPresenter().sendSmsCode(mPhone,"");
        } else {
            mTvSendAgain.setText(R.string.send_sms_again);
            mTvSendAgain.setEnabled(true);
        }
        mDialog = ImageVerifyCodeInputDialog.newInstance(mPhone,ImageVerifyCodeInputDialog.THIRD_TYPE);
        mDialog.setCodeListener(new ImageVerifyCodeInputDialog.CodeListener() {
            @Override
            public void onGetCode(String code, DialogInterface dialog) {
                // Sends the SMS request again, this time with the code entered in the image
                // dialog.
                getPresenter().sendSmsCode(mPhone,code);
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the image verification ends the reset flow on this screen.
                finish();
            }
        });
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mPhone = intent.getStringExtra(PHONE_NUM);
        }
    }

    @OnClick({R.id.tv_send_again, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_again:
                getPresenter().sendSmsCode(mPhone,"");
                break;
            case R.id.btn_confirm:
                ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_reset_login_pwd");
                resetPwd();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: code not empty,
     * code exactly 6 characters, trimmed password not empty, then password length 8 to 20 plus
     * isValidLoginPassword. The code is not trimmed, so " 123456" has 7 characters and fails the
     * length check. A valid code with password "abc" fails only the length rule.
     */
    private void resetPwd() {
        String newPwd = mEtNewPwd.getText().toString().trim();
        String smsCode = mEtMobileCode.getText().toString();
        if (StringUtil.isEmpty(smsCode)) {
            showToast("验证码不能为空");
        } else if (smsCode.length() != 6){
            showToast("验证码位数有误");
        } else if (StringUtil.isEmpty(newPwd)) {
            showToast("密码不能为空");
        } else if (newPwd.length() < 8 || newPwd.length() > 20 || !StringUtil.isValidLoginPassword(newPwd)) {
            showToast("密码需要为8-20位非纯数字");
        } else {
            getPresenter().resetLoginPwd(mPhone,newPwd,smsCode);
        }
    }

    @Override
    public void onSendSmsCodeSuccess() {
        // With a 1000 ms interval, the runnable updates the resend label about once a second.
        mCountDownHelper = new CountDownHelper(new UpdateSendButtonStateRunnable());
        mCountDownHelper.setInterval(1000);
        mCountDownHelper.start();
        mTvCodeTip.setText(String.format(getString(R.string.bank_card_mobile_phone_tip), mPhone));

        // A send that started from the image dialog closes it and clears its input.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.clearCode();
            mDialog.dismiss();
        }
    }

    @Override
    public void onSendSmsCodeFail(String message) {
        // Keeps an open image dialog showing, clears its input and refreshes it for another try,
        // and re-enables resend.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.clearCode();
            mDialog.refresh();
        }
        mTvSendAgain.setText(R.string.send_sms_again);
        mTvSendAgain.setEnabled(true);
        showToast(message);
    }

    @Override
    public void onResetLoginPwdSuccess() {
        showToast("重置成功，请重新登录");
        // Stored account info is cleared before LogoutEvent is posted, so screens reacting to the
        // event see no stored account.
        DataManager.getInstance().getAccountInfoRepo().clear();

        EventBus.getDefault().post(new LogoutEvent());
        startActivity(LoginActivity.newIntent(this,null));
        finish();
    }

    @Override
    public void onResetLoginPwdFail(String message) {
        showToast(message);
    }

    @Override
    public void showImageDialog() {
        mDialog.show(getSupportFragmentManager());
    }

    /**
     * Example: getPastTime 45500 ms gives 45 s passed and 15 s left, shown through format_second.
     * From 60000 ms, secondLeft is 0 or less, so the helper stops and resend is re-enabled.
     */
    class UpdateSendButtonStateRunnable implements Runnable {
        @Override
        public void run() {
            long passTime = mCountDownHelper.getPastTime()/1000;
            long secondLeft = SEND_SMS_CODE_INTERVAL - passTime;

            if (secondLeft <= 0) {
                mCountDownHelper.stop();

                mTvSendAgain.setText(R.string.send_sms_again);
                mTvSendAgain.setEnabled(true);
                return;
            }

            mTvSendAgain.setEnabled(false);
            mTvSendAgain.setText(String.format(getString(R.string.format_second),secondLeft));
        }
    }
}
