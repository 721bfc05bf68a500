/*
 * Second step of setting a trade password: the user re-enters the code passed in from the previous
 * screen as lastInput. Typing is checked live against lastInput, so the confirm button is enabled
 * only on an exact match and a finished mismatching entry shows a toast. A checkbox switches the
 * input between visible and hidden digits. Confirm checks the match once more before asking the
 * presenter to save, and the presenter's success callback closes the screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.account.PayPasswordSettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.PayPasswordSettingsPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class PayPasswordSettingsConfirmActivity extends PresenterActivity<PayPasswordSettingsContract.View, PayPasswordSettingsContract.Presenter>
        implements PayPasswordSettingsContract.View {
    @BindView(R2.id.title_bar)
    AppToolbar titleBar;
    @BindView(R2.id.m_text_input_layout)
    NumberInputLayout mTextInputLayout;
    @BindView(R2.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @BindView(R2.id.bt_confirm)
    TextView btConfirm;

    /**
     * The first entry to compare against; null if the intent carried no extra.
     */
    @InstanceState
    private String lastInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_setting_confirm);
        ButterKnife.bind(this);
        // Only a fresh start reads the intent extra; when saved state exists, lastInput is not
        // re-read here.
        if (savedInstanceState == null) {
            lastInput = getIntent().getStringExtra("lastInput");
        }
        initView();
    }

    /**
     * The extra key "lastInput" must match the key read in onCreate.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String lastInput) {
        Intent intent = new Intent(context, PayPasswordSettingsConfirmActivity.class);
        intent.putExtra("lastInput", lastInput);
        return intent;
    }

    @Override
    @NonNull
    public PayPasswordSettingsContract.Presenter onCreatePresenter() {
        return new PayPasswordSettingsPresenter();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Starts disabled until the entry matches.
        btConfirm.setEnabled(false);
        mTextInputLayout.setOnTextInputChangeListener(new NumberInputLayout.OnTextInputChangeListener() {
            @Override
            public void onTextInputChange(String text) {
                // Exact string match only: with lastInput "123456", typing "12345" keeps confirm
                // disabled and "123456" enables it. A null lastInput never enables it.
                if (lastInput != null && lastInput.equals(text)) {
                    btConfirm.setEnabled(true);
                } else {
                    btConfirm.setEnabled(false);
                }

            }

            @Override
            public void onTextInputComplete(String text) {
                // Logs a statistics event on every completed entry, whether it matches or not.
                ApiFactory.getStatisticsApi().onEvent(PayPasswordSettingsConfirmActivity.this, "set_trade_pwd_twice");

                /*再次输入不一致Toast*/
                if (lastInput == null || !lastInput.equals(text)) {
                    showToast("两次输入不一致！");
                }
            }
        });
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateEditTextState(mTextInputLayout, buttonView);
            }
        });
        // Applies the checkbox's starting state once, because the listener only fires on later
        // changes.
        updateEditTextState(mTextInputLayout, cbShowPwd);
    }

    @SuppressWarnings("all")
    private static void updateEditTextState(@NonNull NumberInputLayout editText, @NonNull CompoundButton checkbox) {
        // The selection is saved before the input type changes and restored after it, so toggling
        // does not move the cursor.
        editText.saveSelection();
        if (checkbox.isChecked()) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        }
        editText.restoreSelection();
    }

    @OnClick(R2.id.bt_confirm)
    public void onViewClicked() {
        String text = mTextInputLayout.getText();
        // Checked again because taps can still arrive here. A null lastInput makes equals false,
        // so the user is asked to re-enter.
        if (!text.equals(lastInput)) {
            showToast(R.string.pwd_input_not_same_reinput);
            return;
        }
        // Only a matching entry reaches the presenter.
        getPresenter().setPayPassword(text);
    }

    //================================================view========================================

    @Override
    public void remindTradePasswordSettingSuccess() {
        // Called by the presenter after the password is saved; it toasts and closes.
        showToast(R.string.trade_password_set_success);
        finish();
    }
}
