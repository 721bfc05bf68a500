/*
 * Second step of setting a trade password: the user re-enters the digits chosen on the previous
 * screen, which arrive as the lastInput extra. The confirm button is enabled only while the typed
 * text equals lastInput exactly. A finished entry that does not match raises a toast, and a click
 * compares once more before passing the text to the presenter's setPayPassword. The presenter
 * reports success through remindTradePasswordSettingSuccess, which shows a message and closes the
 * screen. A checkbox switches the numeric field between masked and visible digits.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.contract.account.PayPasswordSettingsContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.PayPasswordSettingsPresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class PayPasswordSettingsConfirmActivity extends
        PresenterActivity<PayPasswordSettingsContract.View, PayPasswordSettingsContract
                .Presenter> implements PayPasswordSettingsContract.View {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    @BindView(R.id.m_text_input_layout)
    NumberInputLayout mTextInputLayout;

    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;

    /**
     * The first entry to match against; if the extra is absent it is null, and then no entry can
     * enable the button or pass the click check.
     */
    @InstanceState
    private String lastInput;

    /**
     * 创建新的intent ，用于启动当前activity
     *
     * @param context resolve context
     */
    public static Intent newIntent(Context context, String lastInput) {
        Intent intent = new Intent(context, PayPasswordSettingsConfirmActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("lastInput", lastInput);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_setting_confirm);
        ButterKnife.bind(this);
        // Only a fresh start reads the extra; after recreation the field keeps the value the
        // @InstanceState mechanism put back rather than rereading the intent.
        if (savedInstanceState == null) {
            lastInput = getIntent().getStringExtra("lastInput");
        }
        initView();
    }

    @NonNull
    @Override
    public PayPasswordSettingsContract.Presenter onCreatePresenter() {
        return new PayPasswordSettingsPresenter();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Disabled at first, since nothing typed can match yet; only the change listener below
        // enables it.
        btConfirm.setEnabled(false);
        mTextInputLayout.setOnTextInputChangeListener(new NumberInputLayout
                .OnTextInputChangeListener() {
            @Override
            public void onTextInputChange(String text) {
                // Re-evaluated on every change: with lastInput "246810", typing "24681" leaves the
                // button disabled, the final "0" enables it, and deleting a digit disables it
                // again.
                if (lastInput != null && lastInput.equals(text)) {
                    btConfirm.setEnabled(true);
                } else {
                    btConfirm.setEnabled(false);
                }
            }

            @Override
            public void onTextInputComplete(String text) {
                // The analytics event is logged on every completed entry, whether it matches or
                // not.
                ApiFactory.getStatisticsApi().onEvent(PayPasswordSettingsConfirmActivity.this,
                        "set_trade_pwd_twice");
                if (lastInput == null || !lastInput.equals(text)) {
                    showToast("两次输入不一致！");
                }
            }
        });
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                updateEditTextState(mTextInputLayout, compoundButton);
            }
        });
        // Applied once directly so the field's masking matches the checkbox's starting state
        // before any toggle happens.
        updateEditTextState(mTextInputLayout, cbShowPwd);
    }

    private static void updateEditTextState(NumberInputLayout inputLayout, CompoundButton
            compoundButton) {
        // Changing the input type may move the cursor, so the selection is saved before the change
        // and restored after it.
        inputLayout.saveSelection();
        if (compoundButton.isChecked()) {
            inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER | InputType
                    .TYPE_NUMBER_VARIATION_PASSWORD);
        }
        inputLayout.restoreSelection();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String text = this.mTextInputLayout.getText();
        // Checked again on click rather than relying on the button state, so the presenter only
        // ever receives text equal to the first entry.
        if (!text.equals(lastInput)) {
            showToast(R.string.pwd_input_not_same_reinput);
        } else {
            getPresenter().setPayPassword(text);
        }
    }

    @Override
    public void remindTradePasswordSettingSuccess() {
        showToast(R.string.trade_password_set_success);
        finish();
    }
}
