/*
 * Handles the first step of resetting the trade password, where the user enters an ID card number.
 * The system keyboard is hidden and a custom ID keyboard types into the field instead, and it
 * shows again when the field is tapped. Next step checks the number and opens
 * ResetTradePwdActivity1 with it. This screen does not finish then. It stays registered on
 * EventBus from onCreate to onDestroy and closes itself when a ResetTradePwdEvent arrives, which
 * the final step posts after a successful reset.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.event.ResetTradePwdEvent;
import com.lormevio.fund.lib_dependence.utils.KeyBoardUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.lormevio.fund.lib_dependence.widget.IDKeyboardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重置交易密码
 */
public class ResetTradePwdInputIdentityCardPhoneActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.et_identity_card)
    DeleteEditText mEtIdentityCard;
    @BindView(R.id.id_keyboard_view)
    IDKeyboardView mIdKeyboardView;

    public static Intent newIntent(Context context) {
        return new Intent(context, ResetTradePwdInputIdentityCardPhoneActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_identity_card_phone);
        // Registration must pair with the unregister in onDestroy; the handler only calls finish,
        // so registering before the views are bound is harmless.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.reset_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The system keyboard is hidden so only the custom keyboard attached below enters text.
        KeyBoardUtil.hideSystemKeyboard(this, mEtIdentityCard);
        mIdKeyboardView.setupEditText(mEtIdentityCard);
        // Tapping the field brings the custom keyboard back after it has been dismissed.
        mEtIdentityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIdKeyboardView.show();
            }
        });
    }

    /**
     * MAIN thread mode makes finish run on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTradePwdSuccess(ResetTradePwdEvent resetTradePwdEvent) {
        finish();
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        String certificateNum = mEtIdentityCard.getText().toString().trim();
        if (!StringUtil.isLegalCertificateNum(certificateNum)) {
            showToast("请输入正确的身份证");
            return;
        }
        // The next screen is started without finishing this one, so going back returns here with
        // the number still filled in.
        startActivity(ResetTradePwdActivity1.newIntent(this, certificateNum));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
