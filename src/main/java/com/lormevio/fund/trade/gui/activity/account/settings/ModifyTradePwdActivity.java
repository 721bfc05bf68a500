/*
 * Screen for changing the trade password, built like the login-password screen but with numeric
 * fields. The old and new values are read through the contract getters, the confirm button
 * triggers the presenter's modifyTradePwd, and the presenter answers through modifyTradePwdSuccess
 * or modifyTradePwdFail. Success only shows a toast and closes the screen, without logging out. An
 * inner listener flips each numeric field between masked and visible digits while keeping the
 * cursor in place. While registered on the default EventBus, from onCreate to onDestroy, a
 * ResetTradePwdEvent closes the screen.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.event.ResetTradePwdEvent;
import com.lormevio.fund.trade.gui.contract.account.ModifyTradePwdContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.ModifyTradePwdPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.NetworkUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyTradePwdActivity extends PresenterActivity<ModifyTradePwdContract.View, ModifyTradePwdContract.Presenter> implements ModifyTradePwdContract.View{

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    @BindView(R.id.et_old_pwd)
    DeleteEditText mEtOldPwd;

    @BindView(R.id.et_new_pwd)
    DeleteEditText mEtNewPwd;

    @BindView(R.id.cb_show_hide_old_pwd)
    CheckBox mCbShowHideOldPwd;

    @BindView(R.id.cb_show_hide_new_pwd)
    CheckBox mCbShowHideNewPwd;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ModifyTradePwdActivity.class);
        return intent;
    }

    @NonNull
    @Override
    public ModifyTradePwdContract.Presenter onCreatePresenter() {
        return new ModifyTradePwdPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_trade_pwd);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.modify_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The number-specific listener is used here, unlike the login screen, so both fields keep
        // a numeric keyboard whether masked or shown.
        mCbShowHideOldPwd.setOnCheckedChangeListener(new EditTextNumberShowHideChangedListener(mEtOldPwd));
        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextNumberShowHideChangedListener(mEtNewPwd));
    }

    /**
     * Any ResetTradePwdEvent posted while this screen is registered closes it; MAIN mode keeps
     * finish() on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTradePwdSuccess(ResetTradePwdEvent event){
        finish();
    }

    @OnClick({R.id.tv_forget_pwd,R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_confirm://修改交易密码
                // No input is passed; the presenter pulls the passwords and identifiers through
                // the getters below.
                getPresenter().modifyTradePwd();
                break;

            case R.id.tv_forget_pwd://忘记交易密码
                ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_forget_trade_pwd");
                // The forgot-password path logs its analytics event, then starts the reset flow at
                // the identity card and phone entry screen.
                Intent intent = ResetTradePwdInputIdentityCardPhoneActivity.newIntent(this);
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getAppIp() {
        return NetworkUtil.getIPAddress(this);
    }

    @Override
    public String getPhoneNum() {
        // Unlike the login-password screen, the value returned as the phone number here is the
        // stored user name.
        return DataManager.getInstance().getAccountInfoRepo().getUserName();
    }

    @Override
    public String oldPwd() {
        return mEtOldPwd.getText().toString().trim();
    }

    @Override
    public String newPwd() {
        return mEtNewPwd.getText().toString().trim();
    }

    @Override
    public void modifyTradePwdSuccess() {
        // Unlike the login-password change, success keeps the session: no account data is cleared
        // and no login screen is opened.
        showToast("修改成功");
        finish();
    }

    @Override
    public void modifyTradePwdFail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both states keep TYPE_CLASS_NUMBER and only the password variation bit is toggled: checked
     * shows the digits, unchecked masks them.
     */
    class EditTextNumberShowHideChangedListener implements CompoundButton.OnCheckedChangeListener{
        private EditText mEditText;
        EditTextNumberShowHideChangedListener(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changing the input type can move the cursor, so its position is read first and put
            // back afterwards; with the cursor after the third digit of "123456", it returns to
            // position 3.
            int selectionPos = mEditText.getSelectionStart();
            mEditText.setInputType(isChecked?InputType.TYPE_CLASS_NUMBER:
                    (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD));
            mEditText.setSelection(selectionPos);
        }
    }
}
