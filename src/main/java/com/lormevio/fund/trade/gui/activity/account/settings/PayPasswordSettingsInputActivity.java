/*
 * First step of setting a trade password: the user types the digits once, and when the numeric
 * field reports a complete entry the screen opens the confirmation screen, passing the typed text
 * along. This screen stays open behind the confirmation step and closes itself when a
 * TradePasswordInitEvent arrives on the default EventBus, where it is registered between onCreate
 * and onDestroy. Leaving by the back key or by the toolbar's navigation icon logs the same
 * analytics event. A checkbox switches the field between masked and visible digits.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.event.TradePasswordInitEvent;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayPasswordSettingsInputActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    @BindView(R.id.m_text_input_layout)
    NumberInputLayout mTextInputLayout;

    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PayPasswordSettingsInputActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_input);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling has already started finishing the screen.
        ApiFactory.getStatisticsApi().onEvent(this,"set_trade_pwd_back_press");
    }

    /**
     * No thread mode is given, so EventBus calls this on whichever thread posted the event.
     */
    @Subscribe
    public void onTradePasswordInitSuccess(TradePasswordInitEvent event) {
        finish();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.string_empty);
        // Subclassed so the toolbar's back arrow keeps the default click behaviour and also logs
        // the same event as the back key.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                ApiFactory.getStatisticsApi().onEvent(PayPasswordSettingsInputActivity.this,"set_trade_pwd_back_press");
            }
        });
        // On a completed entry, a confirmation screen is started with the typed text as its
        // lastInput; this screen is not finished here.
        mTextInputLayout.setOnTextInputCompleteListener(new NumberInputLayout
                .OnTextInputCompleteListener() {
            @Override
            public void onTextInputComplete(String text2) {
                ApiFactory.getStatisticsApi().onEvent(PayPasswordSettingsInputActivity.this,"set_trade_pwd_once");
                Intent intent = PayPasswordSettingsConfirmActivity.newIntent
                        (PayPasswordSettingsInputActivity.this, text2);
                startActivity(intent);
            }
        });

        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                updateEditTextState(mTextInputLayout, compoundButton);
            }
        });
        // Applied once directly so the field's masking matches the checkbox's starting state.
        updateEditTextState(mTextInputLayout, cbShowPwd);
    }

    private static void updateEditTextState(NumberInputLayout inputLayout, CompoundButton
            compoundButton) {
        // Saving and restoring the selection around the input type change keeps the cursor where
        // the user left it.
        inputLayout.saveSelection();
        if (compoundButton.isChecked()) {
            inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER | InputType
                    .TYPE_NUMBER_VARIATION_PASSWORD);
        }
        inputLayout.restoreSelection();
    }
}
