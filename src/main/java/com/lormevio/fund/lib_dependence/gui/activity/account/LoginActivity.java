/*
 * Shows the login screen and feeds a LoginPresenter. The account field displays the number masked
 * with stars, while a TextWatcher mirrors each edit into commitPhoneNo, and getUserName hands that
 * unmasked copy to the presenter. The presenter answers through the LoginContract.View methods:
 * toasts, the not-registered dialog or the error alert, and onLoginSuccess finishes with
 * RESULT_OK. setupView fills the field from the intent's phoneNo or the last cached login name,
 * and initIntentParams must run before it on a fresh intent so masking restarts from an empty
 * copy. Buttons, focus changes and back presses also log statistics events.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.activity.account.register.RegisterInputMobileActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.ResetLoginPwdInputPhoneNumActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.LoginContract;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.LoginPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity extends PresenterActivity<LoginContract.View, LoginContract.Presenter>
	implements LoginContract.View{

	@BindView(R.id.title_bar)
	AppToolbar titleBar;
	@BindView(R.id.et_client_id)
	MaterialEditText etClientId;
	@BindView(R.id.et_pwd)
	MaterialEditText etPwd;
	@BindView(R.id.tv_tips2)
	TextView tvTitle;

	/**
	 * Number to prefill; when it is empty, setupView falls back to the last cached login name.
	 */
	@InstanceState
	private String phoneNo;

	/**
	 * 身份证号存储地方，因为在输入框里面进行了*号拼接，所以回显数据得从这里面拿
	 */
	private String commitPhoneNo = "";

	/**
	 * Set once the field has been masked, so afterTextChanged masks a value only once;
	 * initIntentParams clears it for each new intent.
	 */
	@InstanceState
	private boolean hasFormatUserName = false;

	/**
	 * initIntentParams reads the extra on first creation and again in onNewIntent.
	 * FLAG_ACTIVITY_CLEAR_TOP removes activities that sit above an existing LoginActivity in the
	 * task.
	 */
	public static Intent newIntent(Context context, String phoneNo) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("phoneNo", phoneNo);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		// On recreation the @InstanceState fields already hold phoneNo and the masking flag, so
		// the intent is not read again.
		if (null == savedInstanceState)
			initIntentParams();

		initView();
		setupView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// commitPhoneNo is not an @InstanceState field, so it is saved by hand; the masked text in
		// the field cannot rebuild it.
		outState.putString("commitPhoneNo", commitPhoneNo);
	}

	/**
	 * The account field restores its shown, masked text through the watcher, so commitPhoneNo is
	 * set again afterwards.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Falls back to the value already held when the key is absent.
		commitPhoneNo = savedInstanceState.getString("commitPhoneNo", commitPhoneNo);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes initIntentParams read the new extras instead of the original ones.
		// Clearing commitPhoneNo and the flag there lets setText in setupView rebuild the copy and
		// mask it again.
		setIntent(intent);

		initIntentParams();
		setupView();
	}

	@NonNull
	@Override
	public LoginPresenter onCreatePresenter() {
		return new LoginPresenter();
	}

	@Override
	public void onLoginSuccess() {
		// The original intent is returned as result data, and it is set before finish so the
		// caller receives RESULT_OK.
		setResult(RESULT_OK, getIntent());
		getPresenter().registerLogin();
		finish();
	}

	@Override
	public String getUserName() {
		// Returns the unmasked copy, because the field's text contains stars once it is masked.
		return commitPhoneNo;
	}

	@Override
	public String getPassword() {
		return etPwd.getText().toString().trim();
	}

	@Override
	public void remindInputUserName() {
		showToast(R.string.please_input_user_name);
	}

	@Override
	public void remindInputPassword() {
		showToast(R.string.please_input_login_pwd);
	}

	@Override
	public void showRemindRegisterDialog(final String userName) {
		AlertDialog alertDialog = AlertDialog.newInstance(false);
		alertDialog.setContent(R.string.remind_not_register);
		alertDialog.setNegativeButtonText(R.string.cancel);
		alertDialog.setPositiveButtonText(R.string.go_register);

		alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
			@Override
			public void onPositiveButtonClick(AlertDialog dialog, View view) {
				dialog.dismiss();
				startActivity(RegisterInputMobileActivity.newIntent(LoginActivity.this, userName));
			}

			@Override
			public void onNegativeButtonClick(AlertDialog dialog, View view) {
				dialog.dismiss();
			}
		});

		alertDialog.show(getSupportFragmentManager());

	}

	@Override
	public String getPhoneNo() {
		String phoneNo = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
		return phoneNo;
	}

	@Override
	public void remindErrorThreeTimes(String error) {
		String positiveBtnText = getResources().getString(R.string.known);
		String neutralBtnText = getResources().getString(R.string.forget_password);
		// All four error callbacks end here. The positive button only closes the alert, while
		// onNegativeButtonClick also opens the password-reset flow.
		showAlert(null, error, positiveBtnText, neutralBtnText, true, R.color.brownGolden, R.color.brownGolden, new AlertDialogView.Listener() {
			@Override
			public void onPositiveButtonClick(DialogInterface dialog) {
				dialog.dismiss();
			}

			@Override
			public void onNegativeButtonClick(DialogInterface dialog) {
				dialog.dismiss();
				startActivity(ResetLoginPwdInputPhoneNumActivity.newIntent(LoginActivity.this));
			}
		});
	}

	@Override
	public void remindErrorFiveTimes(String error) {
		remindErrorThreeTimes(error);
	}

	@Override
	public void remindError(String error) {
		remindErrorThreeTimes(error);
	}

	@Override
	public void remindLoginFreeze(String error) {
		remindErrorThreeTimes(error);
	}


	@OnClick({R.id.bt_login, R.id.bt_forget_pwd, R.id.bt_register})
	public void onViewClicked(View view) {
		int id = view.getId();
		// Each branch logs a statistics event before it acts; registration starts with no
		// prefilled number.
		if (id == R.id.bt_login) { //登录
			ApiFactory.getStatisticsApi().onEvent(this, "login_login_button");
			getPresenter().login();
		} else if (id == R.id.bt_forget_pwd) { //忘记密码
			ApiFactory.getStatisticsApi().onEvent(this, "login_forget_pwd");
			startActivity(ResetLoginPwdInputPhoneNumActivity.newIntent(this));
		} else if (id == R.id.bt_register) { //注册
			ApiFactory.getStatisticsApi().onEvent(this, "login_new_user_register");
			startActivity(RegisterInputMobileActivity.newIntent(this,null));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ApiFactory.getStatisticsApi().onEvent(this, "login_back_press");
	}

	private void initView() {
		tvTitle.setText(StringUtil.format(this, R.string.login_app, getResources().getString(getApplicationInfo().labelRes)));
		//初始化topbar
		titleBar.setAppTitle(R.string.string_empty);
		// super.onClick runs first, then the same event as onBackPressed is logged.
		titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				ApiFactory.getStatisticsApi().onEvent(LoginActivity.this, "login_back_press");
			}
		});


		etClientId.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Mirrors each edit into commitPhoneNo. A pure deletion removes the before
				// characters at start; otherwise those characters are replaced by the count new ones.
				if (count == 0) {
					// Worked example: commitPhoneNo "12345" with start 1 and before 2 keeps
					// indices 0, 3 and 4, giving "145".
					int length = commitPhoneNo.length();
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < length; i++) {
						if (i < start || i >= (start + before)) {
							sb.append(commitPhoneNo.charAt(i));
						}
					}
					commitPhoneNo = sb.toString();
				} else {
					// New characters are copied from the shown text at start to start+count.
					// Example: setText of an 11-character number on an empty field gives start 0,
					// before 0 and count 11, so the copy becomes the full number.
					// StringBuilder.replace clamps an end past the copy's length, so replacing
					// longer old text on an empty copy also works.
					StringBuilder sb = new StringBuilder(commitPhoneNo);
					sb.replace(start, start + before, s.subSequence(start, count + start).toString());
					commitPhoneNo = sb.toString();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (hasFormatUserName) {
					return;
				}
				hasFormatUserName = true;
				// Keeps the first three and last four characters and stars the rest. Example: 11
				// characters give splitLength 7 and starLength 4, so indices 3 to 6 become "****",
				// as in 138****5678. Seven characters or fewer stay as typed.
				int length = s.length();
				if (length > 7) {
					int splitLength = length - 4;
					int starLength = splitLength - 3;
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < starLength; i++) {
						sb.append("*");
					}

					// The watcher is detached during the replace so the stars are not mirrored
					// into commitPhoneNo.
					etClientId.removeTextChangedListener(this);
					s.replace(3, starLength + 3, sb.toString());
					etClientId.addTextChangedListener(this);
				}
			}
		});

		etClientId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					ApiFactory.getStatisticsApi().onEvent(LoginActivity.this, "login_phone_certificate_no");
			}
		});

		etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					ApiFactory.getStatisticsApi().onEvent(LoginActivity.this, "login_password");
			}
		});
	}

	private void initIntentParams() {
		// Resets the masking state so the next setText mirrors into an empty copy and is masked
		// afresh.
		phoneNo = getIntent().getStringExtra("phoneNo");

		hasFormatUserName = false;
		commitPhoneNo = "";
	}


	private void setupView() {
		if (TextUtils.isEmpty(phoneNo))
			phoneNo = DataManager.getInstance().getCacheRepo().getLastLoginUserName();

		boolean hasPhoneNo = !TextUtils.isEmpty(phoneNo);
		if (hasPhoneNo) {
			// setText runs the watcher, which fills commitPhoneNo and masks the shown number while
			// the flag is clear; focus then moves to the password.
			etClientId.setText(phoneNo);
			etPwd.requestFocus();
		} else {
			etClientId.setText("");
			etClientId.requestFocus();
		}
	}
}
