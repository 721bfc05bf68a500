/*
 * Shows the first step of setting a trade password: a number-entry field whose digits are masked
 * or shown according to a checkbox. When entry completes, the typed value is passed to the confirm
 * screen. This screen stays open until a TradePasswordInitEvent arrives on the event bus, and then
 * it finishes. The system back key and the toolbar's back button both leave the screen and record
 * the same statistics event.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.event.TradePasswordInitEvent;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 交易密码设置Activity1，输入交易密码
 */

public class PayPasswordSettingsInputActivity extends BaseActivity {

	@BindView(R.id.title_bar) AppToolbar titleBar;
	@BindView(R.id.m_text_input_layout) NumberInputLayout mTextInputLayout;
	@BindView(R.id.cb_show_pwd) CheckBox cbShowPwd;

	public static Intent newIntent(Context context) {
		Intent intent = new Intent(context, PayPasswordSettingsInputActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_password_input);
		// Views must be bound before initView, which dereferences every bound field.
		ButterKnife.bind(this);
		initView();
		// Registered for the activity's lifetime; onDestroy unregisters so the bus keeps no
		// reference to a destroyed screen.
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
		ApiFactory.getStatisticsApi().onEvent(this, "set_trade_pwd_back_press");
	}

	@Subscribe
	public void onTradePasswordInitSuccess(TradePasswordInitEvent event) {
		// Closes this input step once the trade password has been set, so leaving later screens
		// does not land back here.
		finish();
	}

	private void initView() {
		titleBar.setAppTitle(R.string.string_empty);
		titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				ApiFactory.getStatisticsApi().onEvent(PayPasswordSettingsInputActivity.this, "set_trade_pwd_back_press");
			}
		});
		mTextInputLayout.setOnTextInputCompleteListener(new NumberInputLayout.OnTextInputCompleteListener() {
			@Override
			public void onTextInputComplete(String input) {
				ApiFactory.getStatisticsApi().onEvent(PayPasswordSettingsInputActivity.this, "set_trade_pwd_once");
				// The entered digits are handed on as they are; this activity is not finished here
				// and stays under the confirm screen.
				startActivity(PayPasswordSettingsConfirmActivity.newIntent(PayPasswordSettingsInputActivity.this, input));
			}
		});
		cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				updateEditTextState(mTextInputLayout, buttonView);
			}
		});
		// The checked-change listener fires only on changes, so the checkbox's starting state is
		// applied once by hand here.
		updateEditTextState(mTextInputLayout, cbShowPwd);
	}

	private static void updateEditTextState(NumberInputLayout numberInputLayout, CompoundButton cbShowPwd) {
		// Changing the input type can move the cursor, so the selection is saved first and
		// restored after the switch.
		numberInputLayout.saveSelection();
		if(cbShowPwd.isChecked()) {
			//明文
			numberInputLayout.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			//密文
			numberInputLayout.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
		}
		numberInputLayout.restoreSelection();
	}
}
