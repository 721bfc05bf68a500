/*
 * Collects a user name and a password for the presenter's login, and reacts to its outcomes with
 * toasts, a register prompt, or an alert that offers password reset. A prefilled name is shown
 * with its middle replaced by '*'. commitPhoneNo mirrors every edit unmasked and is what
 * getUserName returns. The text watcher keeps the two in step. initIntentParams, setupView and the
 * save/restore methods reset or restore that pair so the mask is applied only to the first text
 * put in the field. Button clicks and field focus also report statistics events.
 */
package com.lormevio.fund.trade.gui.activity.account;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.activity.account.register.RegisterInputMobileActivity;
import com.lormevio.fund.trade.gui.activity.account.settings.ResetLoginPwdInputPhoneNumActivity;
import com.lormevio.fund.trade.gui.contract.account.LoginContract;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.LoginPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity extends PresenterActivity<LoginContract.View, LoginContract.Presenter>
        implements LoginContract.View {

    /**
     * CLEAR_TOP removes activities above an existing login screen in the task. When the running
     * instance is reused, onNewIntent applies the new phoneNo.
     */
    public static Intent newIntent(Context context, String phoneNo) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phoneNo", phoneNo);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.et_client_id)
    MaterialEditText etClientId;
    @BindView(R.id.et_pwd)
    MaterialEditText etPwd;
    @InstanceState
    private String phoneNo;

    // Unmasked user name; the input field shows it partly replaced by '*'
    private String commitPhoneNo = "";
    /**
     * Set on the first text change. Once it is true the field is never masked again until
     * initIntentParams clears it.
     */
    @InstanceState
    private boolean hasFormatUserName = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // commitPhoneNo is kept in state and set again in onRestoreInstanceState, after the
        // framework has restored the field through the text watcher.
        if (savedInstanceState == null) {
            initIntentParams();
        }
        initView();
        setupView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved by hand because the field is not annotated and the masked field text cannot
        // rebuild it.
        outState.putString("commitPhoneNo", commitPhoneNo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is the default, so a bundle without the key keeps what is already
        // there.
        commitPhoneNo = savedInstanceState.getString("commitPhoneNo", commitPhoneNo);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Resets the mask flag and the unmasked name before setupView sets the new text, so the
        // new number is masked and mirrored from scratch.
        initIntentParams();
        setupView();
    }

    @Override
    @NonNull
    public LoginPresenter onCreatePresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onLoginSuccess() {
        // Hands the launching intent back as result data to a caller that started this screen for
        // a result.
        setResult(RESULT_OK,getIntent());
        getPresenter().registerLogin();
        finish();
    }

    @Override
    public String getUserName() {
        // Returns the unmasked name, not the field text, which would contain '*'.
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
    public void showRemindRegisterDialog(final String phoneNo) {
        AlertDialog dialog = AlertDialog.newInstance(false);
        dialog.setContent(R.string.remind_not_register);
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.go_register);
        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog alertDialog, View onClickView) {
                alertDialog.dismiss();
                startActivity(RegisterInputMobileActivity.newIntent(LoginActivity.this,phoneNo));
            }

            @Override
            public void onNegativeButtonClick(AlertDialog alertDialog, View onClickView) {
                alertDialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public String getPhoneNo() {
        // Read from the account repository, independent of what is typed in the name field.
        return DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    }

    @Override
    public void remindErrorThreeTimes(String message) {
        // The positive button only dismisses. The negative callback opens the password reset
        // screen.
        showAlert(null,
                message,
                getResources().getString(R.string.known),
                getResources().getString(R.string.forget_password),
                true,
                R.color.brownGolden,
                R.color.brownGolden,
                new AlertDialogView.Listener() {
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
    public void remindErrorFiveTimes(String message) {
        // The five-failure, generic error and frozen-account messages all share this one alert.
        remindErrorThreeTimes(message);
    }

    @Override
    public void remindError(String message) {
        remindErrorThreeTimes(message);
    }

    @Override
    public void remindLoginFreeze(String message) {
        remindErrorThreeTimes(message);
    }

    @OnClick({R.id.bt_forget_pwd,
            R.id.bt_login,
            R.id.bt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_pwd:
                ApiFactory.getStatisticsApi().onEvent(this,"login_forget_pwd");
                startActivity(ResetLoginPwdInputPhoneNumActivity.newIntent(this));
                break;
            case R.id.bt_login:
                ApiFactory.getStatisticsApi().onEvent(this,"login_login_button");
                getPresenter().login();
                break;
            case R.id.bt_register:
                ApiFactory.getStatisticsApi().onEvent(this,"login_new_user_register");
                // Passes no phone number, whereas the not-registered dialog passes the one that
                // was rejected.
                startActivity(RegisterInputMobileActivity.newIntent(this, null));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super has started finishing. The toolbar's back arrow reports the same
        // event.
        ApiFactory.getStatisticsApi().onEvent(this,"login_back_press");
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(LoginActivity.this,"login_back_press");
            }
        });

        etClientId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the edit onto commitPhoneNo by position: the before characters replaced
                // at start are dropped, and the count new ones from s are inserted. Positions line
                // up because masking keeps the length. Example: deleting one character at index 5
                // of an 11-character name gives start 5, before 1 and count 0, so index 5 is
                // removed from commitPhoneNo too.
                if (before > count) {
                    int length = commitPhoneNo.length();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        if (i < start || i >= start + before) {
                            stringBuilder.append(commitPhoneNo.charAt(i));
                        }
                    }
                    stringBuilder.insert(start, s.subSequence(start, start + count));
                    commitPhoneNo = stringBuilder.toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder(commitPhoneNo);
                    stringBuilder.delete(start, start + before);
                    stringBuilder.insert(start, s.subSequence(start, start + count));
                    commitPhoneNo = stringBuilder.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first change is considered. A first keystroke of one character sets the
                // flag, and later typing is never masked. Only a full name set at once, as by
                // setupView, gets masked.
                if (hasFormatUserName) {
                    return;
                }
                hasFormatUserName = true;
                int length = s.length();
                if (length > 7) {
                    // Mask everything between the first 3 and the last 4 characters
                    length = length - 4;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < length - 3; i++) {
                        stringBuilder.append("*");
                    }

                    // The watcher is detached during the replace. Otherwise onTextChanged would
                    // copy the stars into commitPhoneNo and afterTextChanged would be re-entered.
                    etClientId.removeTextChangedListener(this);
                    s.replace(3, length, stringBuilder.toString());
                    etClientId.addTextChangedListener(this);
                }
            }
        });
        etClientId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Reports every time the field gains focus, not only the first.
                    ApiFactory.getStatisticsApi().onEvent(LoginActivity.this, "login_phone_certificate_no");
                }
            }
        });

        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(LoginActivity.this, "login_password");
                }
            }
        });
    }

    private void initIntentParams() {
        phoneNo = getIntent().getStringExtra("phoneNo");
        // Clearing both makes the next text set in the field be masked and mirrored afresh.
        hasFormatUserName = false;
        commitPhoneNo = "";
    }

    private void setupView(){
        if (TextUtils.isEmpty(phoneNo)){
           // With no number from the intent, falls back to the cached last login user name.
           phoneNo = DataManager.getInstance().getCacheRepo().getLastLoginUserName();
        }
        if (!TextUtils.isEmpty(phoneNo)){
            etClientId.setText(phoneNo);
            // With a name already filled in, focus moves straight to the password.
            etPwd.requestFocus();
        }else {
            // Setting empty text still counts as the first change, so the flag is set and a name
            // typed later stays unmasked.
            etClientId.setText("");
            etClientId.requestFocus();
        }
    }
}
