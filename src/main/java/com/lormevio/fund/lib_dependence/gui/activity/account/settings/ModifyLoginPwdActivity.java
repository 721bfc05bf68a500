/*
 * Screen where a signed-in user changes the login password. onCreate binds the views, wires the
 * toolbar back button and the two show/hide checkboxes, and registers with EventBus; onDestroy
 * unregisters. Tapping confirm asks the presenter to do the change, and the presenter gets the old
 * and new passwords, device IP and phone number back through this view's contract getters. It then
 * reports through modifyLoginPwdSuccess or modifyLoginPwdFail. On success the stored account data
 * is cleared, a LogoutEvent is broadcast and the login screen is opened.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.ModifyLoginPwdContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ModifyLoginPwdPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.NetworkUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.lormevio.fund.lib_dependence.widget.EditTextShowHideChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyLoginPwdActivity extends PresenterActivity<ModifyLoginPwdContract.View, ModifyLoginPwdContract.Presenter>
        implements ModifyLoginPwdContract.View {

    /**
     * Builds a plain launch intent with no extras, since every value the screen needs is read from
     * its inputs or from DataManager.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ModifyLoginPwdActivity.class);
        return intent;
    }

    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;

    @BindView(R2.id.et_old_pwd)
    DeleteEditText mEtOldPwd;

    @BindView(R2.id.cb_show_hide_old_pwd)
    CheckBox mCbShowHideOldPwd;

    @BindView(R2.id.et_new_pwd)
    DeleteEditText mEtNewPwd;

    @BindView(R2.id.cb_show_hide_new_pwd)
    CheckBox mCbShowHideNewPwd;

    @NonNull
    @Override
    public ModifyLoginPwdContract.Presenter onCreatePresenter() {
        return new ModifyLoginPwdPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        // Registration is paired with the unregister in onDestroy. EventBus accepts it because
        // this class declares a @Subscribe method.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.modify_login_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Each checkbox toggles whether its own password field shows its text; the two fields are
        // handled independently.
        mCbShowHideOldPwd.setOnCheckedChangeListener(new EditTextShowHideChangedListener(mEtOldPwd));
        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextShowHideChangedListener(mEtNewPwd));
    }

    /**
     * Closes this screen whenever a LogoutEvent arrives on the main thread, whichever screen posts
     * it. This includes the event that modifyLoginPwdSuccess itself posts, because this activity
     * is a registered subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetLoginPwdSuccess(@NonNull LogoutEvent event) {
        finish();
    }

    @Override
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public String getAppIp() {
        return NetworkUtil.getIPAddress(this);
    }

    @Override
    @NonNull
    public String getPhoneNum() {
        return DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    }

    @Override
    @NonNull
    public String oldPwd() {
        // Leading and trailing spaces are dropped before the presenter sees the value, so " abc123
        // " is sent as "abc123".
        return mEtOldPwd.getText().toString().trim();
    }

    @Override
    @NonNull
    public String newPwd() {
        return mEtNewPwd.getText().toString().trim();
    }

    @Override
    public void modifyLoginPwdSuccess() {
        showToast("修改成功，请重新登录");
        // The account data is cleared before the event is posted, so any subscriber reacting to
        // the logout already finds no stored account.
        DataManager.getInstance().getAccountInfoRepo().clear();
        EventBus.getDefault().post(new LogoutEvent());
        // Passes null as the second argument to the login intent, then closes this screen so Back
        // does not return to it.
        startActivity(LoginActivity.newIntent(this, null));
        finish();
    }

    @Override
    public void modifyLoginPwdFail(@NonNull String error) {
        showToast(error);
    }

    @OnClick({R2.id.btn_confirm, R2.id.tv_forget_pwd})
    public void onViewClicked(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // Passes no arguments; the presenter reads the inputs through oldPwd, newPwd, getAppIp
            // and getPhoneNum.
            getPresenter().modifyLoginPwd();
        } else if (id == R.id.tv_forget_pwd) {
            // Records a statistics event before starting the forgotten-password flow. That flow
            // begins with phone number entry.
            ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_forget_login_pwd");
            startActivity(ResetLoginPwdInputPhoneNumActivity.newIntent(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding and delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
