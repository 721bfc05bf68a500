/*
 * Last screen of the trade-password reset. It collects the new numeric password twice, validates
 * it, and asks the presenter to reset it with the certificate number, account phone number,
 * password and SMS code. The certificate number and SMS code arrive as intent extras set by
 * newIntent. On success it posts ResetTradePwdEvent so that subscribed earlier screens finish,
 * then finishes itself. Each password field has a checkbox that switches between masked and
 * visible digits.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.event.ResetTradePwdEvent;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdContract2;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.ResetTradePwdPresenter2;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;

public class ResetTradePwdActivity2 extends PresenterActivity<ResetTradePwdContract2.View, ResetTradePwdContract2.Presenter> implements ResetTradePwdContract2.View {

    /**
     * Intent extra keys; newIntent and onCreate must use the same pair.
     */
    private static final String KEY_CERTIFICATE_NUM = "certificate_num";
    private static final String KEY_SMS_CODE = "sms_code";

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.et_new_pwd)
    DeleteEditText mEtNewPwd;
    @BindView(R.id.cb_show_hide_new_pwd)
    CheckBox mCbShowHideNewPwd;
    @BindView(R.id.et_new_pwd_again)
    DeleteEditText mEtNewPwdAgain;
    @BindView(R.id.cb_show_hide_new_pwd_again)
    CheckBox mCbShowHideNewPwdAgain;
    /**
     * Certificate number and SMS code, handed to resetTradePwd on confirm.
     */
    @InstanceState
    private String mCertificateNum;
    @InstanceState
    private String mSmsCode;

    public static Intent newIntent(Context context, String certificateNum, String smsCode) {
        return new Intent(context, ResetTradePwdActivity2.class).putExtra(KEY_CERTIFICATE_NUM, certificateNum).putExtra(KEY_SMS_CODE, smsCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_pwd2);
        ButterKnife.bind(this);
        // A restored instance skips this, so the extras are only read on a fresh launch.
        if (savedInstanceState == null) {
            mSmsCode = getIntent().getStringExtra(KEY_SMS_CODE);
            mCertificateNum = getIntent().getStringExtra(KEY_CERTIFICATE_NUM);
        }
        initViews();
    }

    private void initViews() {
        mTitleBar.setAppTitle(R.string.reset_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Both fields start masked and accept digits only.
        mEtNewPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtNewPwdAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextNumShowHideChangedListener(mEtNewPwd));
        mCbShowHideNewPwdAgain.setOnCheckedChangeListener(new EditTextNumShowHideChangedListener(mEtNewPwdAgain));
    }

    @NonNull
    @Override
    public ResetTradePwdContract2.Presenter onCreatePresenter() {
        return new ResetTradePwdPresenter2();
    }

    @Override
    public void onResetTradePwdSuccess() {
        // The event is posted before finishing, so screens subscribed to ResetTradePwdEvent close
        // together with this one.
        showToast("重置成功");
        EventBus.getDefault().post(new ResetTradePwdEvent());
        finish();
    }

    /**
     * Checked shows the digits in plain text; unchecked masks them again. The number class is kept
     * in both cases so input stays numeric.
     */
    private class EditTextNumShowHideChangedListener implements CompoundButton.OnCheckedChangeListener {

        private EditText mEditText;

        public EditTextNumShowHideChangedListener(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Changing the input type can move the caret, so its start position is saved and then
            // restored.
            int selStart = mEditText.getSelectionStart();
            mEditText.setInputType(b ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mEditText.setSelection(selStart);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Logged on every tap before validation, so failed attempts are counted too.
        ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_reset_trade_pwd");
        String newPwd = mEtNewPwd.getText().toString().trim();
        String againNewPwd = mEtNewPwdAgain.getText().toString().trim();
        // Each entry must pass isLegalTradePwd on its own, and then the two must match. The first
        // failing check shows its toast and the remaining checks are skipped.
        if (!StringUtil.isLegalTradePwd(newPwd)) {
            showToast("请输入正确的交易密码");
        } else if (!StringUtil.isLegalTradePwd(againNewPwd)) {
            showToast("请输入正确的交易密码");
        } else if (!newPwd.equals(againNewPwd)) {
            showToast("两次交易密码输入不一致");
        } else {
            // The phone number is read from the account repository at submit time rather than
            // passed in.
            String phoneNumber = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
            getPresenter().resetTradePwd(mCertificateNum, phoneNumber, newPwd, mSmsCode);
        }
    }
}
