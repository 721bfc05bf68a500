/*
 * First screen of the trade-password reset. The user types an identity card number on a custom ID
 * keyboard. If StringUtil.isLegalCertificateNum accepts it, the screen opens
 * ResetTradePwdActivity1 with that number as the identifier. It stays in the back stack and
 * listens on the event bus, so ResetTradePwdEvent from the last step closes it as well.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.event.ResetTradePwdEvent;
import com.lormevio.fund.trade.utils.KeyBoardUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.lormevio.fund.trade.widget.IDKeyboardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
        // Registered in onCreate and unregistered in onDestroy, matching the activity's lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.reset_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The system keyboard is suppressed for this field. Input comes from IDKeyboardView, which
        // is attached to the field and shown again on each tap.
        KeyBoardUtil.hideSystemKeyboard(this, mEtIdentityCard);
        mIdKeyboardView.setupEditText(mEtIdentityCard);
        mEtIdentityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIdKeyboardView.show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTradePwdSuccess(ResetTradePwdEvent event) {
        finish();
    }

    /**
     * The trimmed number becomes the identifyId of the SMS screen. An invalid number only shows a
     * toast and keeps the user on this screen.
     */
    @OnClick({R.id.btn_next_step})
    public void onViewClicked() {
        String certificateNum = mEtIdentityCard.getText().toString().trim();
        if (!StringUtil.isLegalCertificateNum(certificateNum)) {
            showToast("请输入正确的身份证");
        } else {
            startActivity(ResetTradePwdActivity1.newIntent(this, certificateNum));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
