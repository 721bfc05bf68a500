/*
 * Screen for changing the login password: it collects the old and new passwords, lets the user
 * toggle each field between masked and visible, and on confirm hands control to a
 * ModifyLoginPwdPresenter. The presenter's modifyLoginPwd takes no arguments, so its input comes
 * back through the contract getters here, and it answers through modifyLoginPwdSuccess or
 * modifyLoginPwdFail. Success clears the stored account info, posts a LogoutEvent and opens the
 * login screen. The activity is registered on the default EventBus from onCreate to onDestroy, and
 * any LogoutEvent received in that span closes it.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.contract.account.ModifyLoginPwdContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.ModifyLoginPwdPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.NetworkUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.lormevio.fund.trade.widget.EditTextShowHideChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyLoginPwdActivity extends PresenterActivity<ModifyLoginPwdContract.View, ModifyLoginPwdContract.Presenter> implements ModifyLoginPwdContract.View{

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

    /**
     * Takes no extras, since the screen needs nothing passed in to start.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ModifyLoginPwdActivity.class);
        return intent;
    }

    @NonNull
    @Override
    public ModifyLoginPwdContract.Presenter onCreatePresenter() {
        return new ModifyLoginPwdPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        EventBus.getDefault().register(this);
        // Binding must come after setContentView and before the toolbar and checkbox calls below,
        // because those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.modify_login_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Each checkbox drives only its own field, so the old and new passwords can be shown or
        // hidden independently.
        mCbShowHideOldPwd.setOnCheckedChangeListener(new EditTextShowHideChangedListener(mEtOldPwd));
        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextShowHideChangedListener(mEtNewPwd));
    }

    /**
     * MAIN mode makes finish() run on the UI thread whichever thread posted the event, including
     * the LogoutEvent this screen posts itself on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetLoginPwdSuccess(LogoutEvent logoutEvent){
        finish();
    }

    @Override
    public String getAppIp() {
        return NetworkUtil.getIPAddress(this);
    }

    @Override
    public String getPhoneNum() {
        // Supplies the stored phone number as the account identifier the presenter reads.
        return DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    }

    @Override
    public String oldPwd() {
        // Leading and trailing spaces are dropped, so an entry of " abc123 " is returned as
        // "abc123".
        return mEtOldPwd.getText().toString().trim();
    }

    @Override
    public String newPwd() {
        return mEtNewPwd.getText().toString().trim();
    }

    @Override
    public void modifyLoginPwdSuccess() {
        showToast("修改成功，请重新登录");
        // Account data is cleared first, so by the time the LogoutEvent is posted and the login
        // screen opens, the stored session is already gone.
        DataManager.getInstance().getAccountInfoRepo().clear();
        EventBus.getDefault().post(new LogoutEvent());
        Intent intent = LoginActivity.newIntent(this,null);
        startActivity(intent);
        finish();
    }

    @Override
    public void modifyLoginPwdFail(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_forget_pwd,R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_confirm://修改登录密码
                // Everything after the click, including reading the fields through the getters,
                // happens in the presenter.
                getPresenter().modifyLoginPwd();
                break;

            case R.id.tv_forget_pwd://忘记登录密码
                // The analytics event is logged before leaving for the reset flow, which starts
                // from entering a phone number.
                ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_forget_login_pwd");
                Intent intent = ResetLoginPwdInputPhoneNumActivity.newIntent(this);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed activity and keep delivering LogoutEvent to it.
        EventBus.getDefault().unregister(this);
    }
}
