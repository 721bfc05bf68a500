/*
 * Runs the password management screen, where the user changes the login password, sets or changes
 * the trade password, and turns a gesture password on, off or changes it. Screen state is read
 * from BaseApplication (account opened) and the account-info repository (trade password set,
 * gesture password stored). Turning the gesture switch on, or choosing to change the gesture
 * password, first asks for the login password in a dialog and hands it to the presenter's
 * checkLoginPassword. A LogoutEvent on the event bus finishes the screen.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordSettingsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.PwdSettingContract;
import com.lormevio.fund.lib_dependence.gui.dialog.LoginPasswordInputDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.PwdSettingPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码设置Activity
 */

public class PwdSettingActivity extends PresenterActivity<PwdSettingContract.View, PwdSettingContract.Presenter>
		implements PwdSettingContract.View {

	@BindView(R.id.tv_modify_login_pwd) TextView mTvModifyLoginPwd;
	@BindView(R.id.tv_trade_pwd_tip) TextView mTvTradePwdTip;
	@BindView(R.id.ll_modify_trade_pwd) LinearLayout mLlModifyTradePwd;
	@BindView(R.id.switch_gesture_pwd) CheckBox mSwitchGesturePwd;
	@BindView(R.id.title_bar) AppToolbar mTitleBar;
	@BindView(R.id.tv_open_gesture_password_explain) TextView tvOpenGesturePasswordExplain;
	@BindView(R.id.ll_modify_gesture_password) LinearLayout llModifyGesturePassword;


	/**
	 * Kept in a field so updateGestureSwitch can detach and reattach this same instance.
	 */
	CompoundButton.OnCheckedChangeListener gestureSwitchListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				// Turning the switch on stores nothing yet; when the dialog is dismissed its
				// listener unchecks the switch again.
				showLoginPasswordInputDialog(true);
			}else{
				//关闭手势密码
				ApiFactory.getStatisticsApi().onEvent(PwdSettingActivity.this, "pwd_manage_close_gesture_pwd");
				mSwitchGesturePwd.setChecked(false);
				//清除手势密码
				DataManager.getInstance().getAccountInfoRepo().saveGesturePassword(null);
			}
		}
	};

	public static Intent newIntent(Context context){
		Intent intent = new Intent(context, PwdSettingActivity.class);
		return intent;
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

		EventBus.getDefault().register(this);

		ButterKnife.bind(this);

		mTitleBar.setAppTitle(R.string.pwd_settings);
		mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				ApiFactory.getStatisticsApi().onEvent(PwdSettingActivity.this, "pwd_manage_back_press");
			}
		});

		//判断开户状态，是否已开户
		updateWhenOpenAccount();
		//判断手势密码开关状态
		updateGestureSwitch();
		//判断交易密码状态
		updateWhenTradePwdSet();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_back_press");
	}

	/**
	 * Delivered on the main thread, so finish runs on the UI thread whichever thread posts the
	 * logout.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleLogoutEvent(LogoutEvent event) {
		finish();
	}

	@OnClick({R.id.tv_modify_login_pwd, R.id.ll_modify_trade_pwd, R.id.switch_gesture_pwd,R.id.ll_modify_gesture_password})
	public void onViewClicked(View view) {
		int viewId = view.getId();
		if (viewId == R.id.tv_modify_login_pwd) {
			//修改登录密码
			ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_modify_login_pwd");
			startActivity(ModifyLoginPwdActivity.newIntent(this));
		} else if (viewId == R.id.ll_modify_trade_pwd) {
			//修改交易密码
			ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_modify_trade_pwd");
			// Three cases in order: with no opened account the user goes to identity verification
			// first, with an account but no trade password to setting one, otherwise to modifying
			// it.
			if (!BaseApplication.get().isAccountOpen()) {
				startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
			} else if (!DataManager.getInstance().getAccountInfoRepo().isTradePwdSet()) {
				//设置新的交易密码
				navigateToSetTradePassword();
			} else {
				startActivity(ModifyTradePwdActivity.newIntent(this));
			}
		} else if (viewId == R.id.ll_modify_gesture_password) {
			//设置新的手势密码
			ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_modify_gesture_pwd");
			// Passing false sets no dismiss listener, so closing the dialog leaves the gesture
			// switch untouched.
			showLoginPasswordInputDialog(false);
		}
	}

	@Override
	public void navigateToGesturePasswordSetting() {
		startActivity(GesturePasswordSettingsActivity.newIntent(this));
	}

	@Override
	public void updateGestureSwitch() {
		boolean hasGesturePwd = DataManager.getInstance().getAccountInfoRepo().hasGesturePassword();
		// The listener is removed around setChecked so that syncing from storage neither opens the
		// dialog nor clears the stored gesture password.
		mSwitchGesturePwd.setOnCheckedChangeListener(null);
		mSwitchGesturePwd.setChecked(hasGesturePwd);
		mSwitchGesturePwd.setOnCheckedChangeListener(gestureSwitchListener);
		// With a stored gesture password the explanation hides and the change-gesture row shows;
		// without one, the reverse.
		tvOpenGesturePasswordExplain.setVisibility(hasGesturePwd ? View.GONE : View.VISIBLE);
		llModifyGesturePassword.setVisibility(hasGesturePwd ? View.VISIBLE : View.GONE);
	}

	@Override
	public void updateWhenOpenAccount() {
		boolean accountOpen = BaseApplication.get().isAccountOpen();
		mTvTradePwdTip.setVisibility(accountOpen ? View.GONE : View.VISIBLE);
		if(!accountOpen){
			mTvTradePwdTip.setText(R.string.open_account_and_set_pwd);
		}
	}

	@Override
	public void updateWhenTradePwdSet() {
		boolean tradePwdSet = DataManager.getInstance().getAccountInfoRepo().isTradePwdSet();
		// updateWhenOpenAccount writes this same tip view just before this call in onCreate, so
		// this method decides the final state; for example, no opened account and no trade
		// password ends VISIBLE with the set-trade-password text.
		mTvTradePwdTip.setVisibility(tradePwdSet ? View.GONE : View.VISIBLE);
		if (!tradePwdSet){
			mTvTradePwdTip.setText(R.string.set_trade_pwd);
		}
	}

	private void showLoginPasswordInputDialog(final boolean switchGesturePwd) {
		LoginPasswordInputDialog dialog = LoginPasswordInputDialog.newInstance();
		dialog.setOnGetPasswordListener(new LoginPasswordInputDialog.OnGetPasswordListener() {
			@Override
			public void onGetPassword(String pwd) {
				//不论开关 是否打开，都打开手势密码设置页面
				ApiFactory.getStatisticsApi().onEvent(PwdSettingActivity.this, "pwd_manage_open_gesture_pwd");
				// The same statistics event is logged whether the dialog came from the switch or
				// from the change row.
				getPresenter().checkLoginPassword(pwd);
			}
		});
		if(switchGesturePwd)
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The listener is attached at this point, so unchecking runs its off branch,
					// which logs the close event and saves a null gesture password.
					mSwitchGesturePwd.setChecked(false);
				}
			});
		dialog.show(getSupportFragmentManager());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
