/*
 * Handles the final step of resetting the trade password, where the user enters the new password
 * twice. It gets the certificate number and SMS code from the earlier step through intent extras.
 * On confirm it checks both entries and their match, then passes the certificate number, stored
 * phone number, password and SMS code to the presenter. When the presenter reports success, it
 * shows a toast, posts a ResetTradePwdEvent so earlier screens in the flow close, and finishes.
 * Two checkboxes switch each field between masked and plain digits.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.event.ResetTradePwdEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetTradePwdContract2;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ResetTradePwdPresenter2;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置交易密码
 */
public class ResetTradePwdActivity2 extends PresenterActivity<ResetTradePwdContract2.View, ResetTradePwdContract2.Presenter> implements ResetTradePwdContract2.View {
    /**
     * newIntent and onCreate must use these same keys, or the extras read back as null.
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

    private String mCertificateNum;

    @InstanceState
    private String mSmsCode;

    public static Intent newIntent(Context context, String certificateNum, String smsCode) {
        return new Intent(context, ResetTradePwdActivity2.class)
                .putExtra(KEY_CERTIFICATE_NUM, certificateNum)
                .putExtra(KEY_SMS_CODE, smsCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_pwd2);
        ButterKnife.bind(this);
        // On recreation the SMS code is not read from the intent, so it then comes from whatever
        // restores @InstanceState fields.
        if (savedInstanceState == null) {
            mSmsCode = getIntent().getStringExtra(KEY_SMS_CODE);
        }
        mCertificateNum = getIntent().getStringExtra(KEY_CERTIFICATE_NUM);
        initViews();
    }

    private void initViews() {
        mTitleBar.setAppTitle(R.string.reset_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // 0x12: numeric password input (hidden digits)
        mEtNewPwd.setInputType(0x12);
        mEtNewPwdAgain.setInputType(0x12);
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
        showToast("重置成功");
        // Posting the event is what closes ResetTradePwdInputIdentityCardPhoneActivity, which
        // stays in the back stack until this point.
        EventBus.getDefault().post(new ResetTradePwdEvent());
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The statistics event fires on every tap, even when the checks below reject the input.
        ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_reset_trade_pwd");
        String newPwd = mEtNewPwd.getText().toString().trim();
        String newPwdAgain = mEtNewPwdAgain.getText().toString().trim();
        // Each entry is checked on its own before the two are compared, so a bad second entry gets
        // the same message as a bad first one.
        if (!StringUtil.isLegalTradePwd(newPwd)) {
            showToast("请输入正确的交易密码");
            return;
        }
        if (!StringUtil.isLegalTradePwd(newPwdAgain)) {
            showToast("请输入正确的交易密码");
            return;
        }
        // The comparison uses the trimmed text, so "123456 " and "123456" count as the same.
        if (!newPwd.equals(newPwdAgain)) {
            showToast("两次交易密码输入不一致");
            return;
        }
        // The phone number is not passed in from the earlier screens; it is read from the account
        // repository at the moment of the tap.
        String phoneNum = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
        getPresenter().resetTradePwd(mCertificateNum, phoneNum, newPwd, mSmsCode);
    }

    /**
     * Toggles one edit text between masked and plain digits, keeping the caret in place.
     */
    private class EditTextNumShowHideChangedListener implements CompoundButton.OnCheckedChangeListener {
        private EditText mEditText;

        public EditTextNumShowHideChangedListener(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Setting a new input type can move the caret, so its position is saved first and put
            // back after.
            int pos = mEditText.getSelectionStart();
            // 0x2: plain number input, 0x12: numeric password input
            mEditText.setInputType(checked ? 0x2 : 0x12);
            mEditText.setSelection(pos);
        }
    }
}
