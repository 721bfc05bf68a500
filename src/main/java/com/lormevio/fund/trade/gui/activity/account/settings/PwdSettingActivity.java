/*
 * Shows the password settings screen, with an entry for changing the login password, a switch and
 * a row for the gesture password, and a row for the trade password. The gesture state is read from
 * DataManager's account info repo and copied into the switch by updateGestureSwitch. Turning the
 * switch on asks for the login password in a dialog and hands it to the presenter; turning it off
 * clears the stored gesture password at once. The activity is registered on the default EventBus
 * from onCreate to onDestroy and finishes when a LogoutEvent arrives.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.gui.activity.account.gesture.GesturePasswordSettingsActivity;
import com.lormevio.fund.trade.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.trade.gui.contract.account.PwdSettingContract;
import com.lormevio.fund.trade.gui.dialog.LoginPasswordInputDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.PwdSettingPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PwdSettingActivity
        extends PresenterActivity<PwdSettingContract.View,PwdSettingContract.Presenter>
        implements PwdSettingContract.View {
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    /**
     * Row for changing the gesture password; updateGestureSwitch shows it only while a gesture
     * password is stored.
     */
    @BindView(R.id.ll_modify_gesture_password)
    LinearLayout llModifyGesturePassword;
    @BindView(R.id.tv_modify_login_pwd)
    TextView mTvModifyLoginPwd;
    @BindView(R.id.ll_modify_trade_pwd)
    LinearLayout mLlModifyTradePwd;
    /**
     * Checkbox used as an on/off switch whose checked state mirrors whether the repo holds a
     * gesture password.
     */
    @BindView(R.id.switch_gesture_pwd)
    CheckBox mSwitchGesturePwd;
    @BindView(R.id.tv_trade_pwd_tip)
    TextView mTvTradePwdTip;
    /**
     * Explanation text; updateGestureSwitch shows it only while no gesture password is stored.
     */
    @BindView(R.id.tv_open_gesture_password_explain)
    TextView tvOpenGesturePasswordExplain;
    public static  Intent newIntent(Context context){
        return new Intent(context,PwdSettingActivity.class);
    }
    @NonNull
    @Override
    public PwdSettingContract.Presenter onCreatePresenter() {
        return new PwdSettingPresenter();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_setting);
        // Paired with the unregister in onDestroy; without it, a logout posted from another screen
        // would leave this screen open.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.pwd_settings);
        // The superclass handler runs first, then the back event is logged, so toolbar back and
        // system back record the same event name.
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(PwdSettingActivity.this,"pwd_manage_back_press");
            }
        });
        // Sets the initial trade-password tip and gesture switch from the current account and repo
        // state.
        updateWhenOpenAccount();
        updateGestureSwitch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_back_press");
    }

    /**
     * Delivered on the main thread, so finish() is called where the UI expects it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogoutEvent(LogoutEvent event) {
        finish();
    }

    @OnClick({R.id.tv_modify_login_pwd, R.id.ll_modify_gesture_password,
            R.id.ll_modify_trade_pwd, 2131296903})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_login_pwd:
                ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_modify_login_pwd");
                //不校验登录密码
                startActivity(ModifyLoginPwdActivity.newIntent(this));
                break;
            case R.id.ll_modify_gesture_password:
                ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_modify_gesture_pwd");
                // Passes false, so closing this dialog leaves the gesture switch untouched.
                showLoginPasswordInputDialog(false);
                break;
            case R.id.ll_modify_trade_pwd:
                ApiFactory.getStatisticsApi().onEvent(this,"pwd_manage_modify_trade_pwd");
                // Changing the trade password needs an opened account; otherwise the user is sent
                // to the ID identification step of account opening.
                if (FundTradeApp.get().isAccountOpen()) {
                    startActivity(ModifyTradePwdActivity.newIntent(this));
                } else {
                    startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateToGesturePasswordSetting() {
        startActivity(GesturePasswordSettingsActivity.newIntent(this));
    }

    @Override
    public void updateGestureSwitch() {
        boolean hasGesturePwd = DataManager.getInstance().getAccountInfoRepo().hasGesturePassword();

        // The listener is detached first so that setting the state from code does not run
        // gestureSwitchListener. If it ran, setting true would open the password dialog and
        // setting false would erase the stored gesture password.
        mSwitchGesturePwd.setOnCheckedChangeListener(null);
        mSwitchGesturePwd.setChecked(hasGesturePwd);
        mSwitchGesturePwd.setOnCheckedChangeListener(gestureSwitchListener);

        // With a gesture password stored, the explanation is hidden and the modify row is shown;
        // with none, the reverse.
        tvOpenGesturePasswordExplain.setVisibility(hasGesturePwd ? View.GONE : View.VISIBLE);
        llModifyGesturePassword.setVisibility(hasGesturePwd ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles user toggles. Checked asks for the login password before anything is stored, and
     * unchecked logs the close event and saves a null gesture password.
     */
    CompoundButton.OnCheckedChangeListener gestureSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                showLoginPasswordInputDialog(true);
            } else {
                ApiFactory.getStatisticsApi().onEvent(PwdSettingActivity.this,"pwd_manage_close_gesture_pwd");
                mSwitchGesturePwd.setChecked(false);
                DataManager.getInstance().getAccountInfoRepo().saveGesturePassword(null);
            }
        }
    };

    @Override
    public void updateWhenOpenAccount() {
        boolean isAccountOpen = FundTradeApp.get().isAccountOpen();

        // The trade password tip is visible only while no account is open.
        int tipVisibility = isAccountOpen ? View.GONE : View.VISIBLE;
        mTvTradePwdTip.setVisibility(tipVisibility);
    }

    /**
     * Builds a login-password dialog whose entered password goes to presenter.checkLoginPassword;
     * the presenter's answer returns through the contract callbacks such as
     * navigateToGesturePasswordSetting.
     */
    private void showLoginPasswordInputDialog(final boolean isOpenGesture) {
        LoginPasswordInputDialog dialog = LoginPasswordInputDialog.newInstance();
        dialog.setOnGetPasswordListener(new LoginPasswordInputDialog.OnGetPasswordListener() {
            @Override
            public void onGetPassword(String pwd) {
                ApiFactory.getStatisticsApi().onEvent(PwdSettingActivity.this,"pwd_manage_open_gesture_pwd");
                getPresenter().checkLoginPassword(pwd);
            }
        });

        // When opening a gesture password, any dismissal sets the switch back to off. The switch
        // listener stays attached here, so this uncheck also runs its off branch, which logs the
        // close event and saves a null gesture password.
        if (isOpenGesture) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mSwitchGesturePwd.setChecked(false);
                }
            });
        }

        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
