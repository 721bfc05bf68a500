/*
 * Final registration step: collects a login password twice, checks both entries with
 * MaterialEditText validators, and asks LoginPasswordSetPresenter to register. The mobile number
 * and SMS code arrive as intent extras from the SMS-code step and are held in @InstanceState
 * fields. The presenter reads them, along with the trimmed first password, through getMobileNo,
 * getSmsVerifyCode and getLoginPassword. Each password field has a checkbox that switches it
 * between masked and plain display. On success the presenter can call remindRegisterSuccess and
 * navigateToMainActivity, and analytics events are sent on focus, confirm and back navigation.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.account.LoginPasswordSetContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.LoginPasswordSetPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

public class LoginPasswordSettingActivity extends PresenterActivity<LoginPasswordSetContract.View, LoginPasswordSetContract.Presenter> implements LoginPasswordSetContract.View {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.et_pwd1)
    MaterialEditText etPwd1;
    @BindView(R.id.cb_show_pwd1)
    CheckBox cbShowPwd1;
    @BindView(R.id.et_pwd2)
    MaterialEditText etPwd2;
    @BindView(R.id.cb_show_pwd2)
    CheckBox cbShowPwd2;

    /**
     * Phone number the account is registered under, returned unchanged by getMobileNo.
     */
    @InstanceState
    private String mobile;

    /**
     * SMS code already entered on the previous screen, handed to the presenter by
     * getSmsVerifyCode.
     */
    @InstanceState
    private String smsCode;

    /**
     * @param context  context
     * @param mobile   mobile
     * @param smsCode  smsCode
     * @return Intent
     */
    public static Intent newIntent(Context context, String mobile, String smsCode) {
        // The extra keys "mobile" and "smsCode" must match the keys onCreate reads back.
        Intent intent = new Intent(context, LoginPasswordSettingActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("smsCode", smsCode);
        return intent;
    }

    @Override
    @NonNull
    public LoginPasswordSetContract.Presenter onCreatePresenter() {
        return new LoginPasswordSetPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd_setting);
        ButterKnife.bind(this);
        // Extras are read only on a fresh start; on recreation they are not re-read and the values
        // are left to the @InstanceState restore.
        if (savedInstanceState == null) {
            mobile = getIntent().getStringExtra("mobile");
            smsCode = getIntent().getStringExtra("smsCode");
        }
        // initView uses the ButterKnife-bound views, so it must run after bind.
        initView();
    }

    @OnClick(2131296316)
    public void onViewClicked() {
        // The confirm event is logged before validation, so it is counted even when a field fails.
        ApiFactory.getStatisticsApi().onEvent(this, "register_set_pwd_confirm_register");
        // validate() runs the validators added in initView and leaves the failing field's error
        // showing; the first field is checked first, and register() is reached only when both
        // pass.
        if (!etPwd1.validate()) {
            return;
        }

        if (!etPwd2.validate()) {
            return;
        }

        getPresenter().register();
    }

    @Override
    public String getMobileNo() {
        return mobile;
    }

    @Override
    public String getLoginPassword() {
        // Trimmed, so surrounding spaces are dropped before the presenter uses the password, e.g.
        // " abc12345 " becomes "abc12345".
        return etPwd1.getText().toString().trim();
    }

    @Override
    public String getSmsVerifyCode() {
        return smsCode;
    }

    @Override
    public void navigateToMainActivity() {
        navigateToHome();
    }

    @Override
    public void remindRegisterSuccess() {
        showToast(R.string.register_success);
    }

    /**
     * Routes each checkbox toggle to updateEditTextState for the one field it was built with.
     */
    class ChangeInputTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
        private EditText editText;

        ChangeInputTypeCheckListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateEditTextState(editText, buttonView);
        }
    }

    private void updateEditTextState(EditText editText, CompoundButton compoundButton) {
        // Changing the input type moves the cursor, so its position is saved here and restored
        // after the switch.
        int selectionStart = editText.getSelectionStart();
        // Checked shows plain text; unchecked adds the password variation, which masks the
        // characters.
        if (compoundButton.isChecked()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        editText.setSelection(selectionStart);
    }

    @Override
    public void onBackPressed() {
        // The event is logged after the default back handling, with this activity as context.
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this, "register_set_pwd_back_press");
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        // The toolbar back arrow finishes the activity through the base listener, then logs the
        // same event as onBackPressed.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(LoginPasswordSettingActivity.this, "register_set_pwd_back_press");
            }
        });

        cbShowPwd1.setOnCheckedChangeListener(new ChangeInputTypeCheckListener(etPwd1));
        cbShowPwd2.setOnCheckedChangeListener(new ChangeInputTypeCheckListener(etPwd2));
        // Applies each checkbox's current state at start, since the listeners fire only on later
        // changes.
        updateEditTextState(etPwd1, cbShowPwd1);
        updateEditTextState(etPwd2, cbShowPwd2);

        METValidator requiredValidator = new METValidator(getResources().getString(R.string.please_input_login_pwd)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // Fails only on empty input, so a blank field gets the "please input" message.
                return !isEmpty;
            }
        };


        METValidator countValidator = new METValidator(getResources().getString(R.string.please_input_8_20_pwd)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // Length must be 8 to 16 characters inclusive: 7 fails, 16 passes, 17 fails.
                return !TextUtils.isEmpty(text) && text.length() >= 8 && text.length() <= 16;
            }
        };

        METValidator typeValidator = new METValidator(getResources().getString(R.string.pwd_contains_number_word_flags)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // The character-composition rule is delegated to StringUtil.isValidLoginPassword.
                return StringUtil.isValidLoginPassword(text);
            }
        };

        METValidator sameValidator = new METValidator(getResources().getString(R.string.pwd_input_not_same_reinput)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // Reads the first field at validation time, so the confirmation is compared
                // against its current trimmed text.
                return etPwd1.getText().toString().trim().equals(text.toString());
            }
        };


        // Both fields share the same validator instances, added in this order. MaterialEditText
        // checks them in order and shows the first failing message, so an empty field reports
        // "required" rather than a length error.
        etPwd1.addValidator(requiredValidator);
        etPwd2.addValidator(requiredValidator);

        etPwd1.addValidator(countValidator);
        etPwd2.addValidator(countValidator);

        etPwd1.addValidator(typeValidator);
        etPwd2.addValidator(typeValidator);

        // Only the second field gets the match check against the first.
        etPwd2.addValidator(sameValidator);

        // Opens with the cursor in the first password field.
        etPwd1.requestFocus();

        etPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs only when focus is gained, not when it is lost.
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(LoginPasswordSettingActivity.this, "register_set_pwd_input_pwd");
                }
            }
        });

        etPwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(LoginPasswordSettingActivity.this, "register_set_pwd_input_confirm_pwd");
                }
            }
        });
    }
}
