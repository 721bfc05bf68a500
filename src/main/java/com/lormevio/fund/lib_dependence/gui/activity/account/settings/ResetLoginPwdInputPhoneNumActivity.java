/*
 * Asks for a phone number as the first step of a login password reset. It checks the trimmed
 * number with `StringUtil.isValidMobileNo` and then opens `ResetLoginPwdActivity` for it. The
 * screen stays on the EventBus from `onCreate` to `onDestroy`. When `ResetLoginPwdActivity` posts
 * `LogoutEvent` after a successful reset, this screen finishes too and leaves the back stack.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetLoginPwdInputPhoneNumActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.et_phone_num)
    DeleteEditText mEtPhoneNum;

    public static Intent newIntent(Context context) {
        return new Intent(context, ResetLoginPwdInputPhoneNumActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_phone_num);

        // Registration here pairs with `unregister` in `onDestroy`; without that call the bus
        // would keep holding this activity.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        mTitleBar.setAppTitle(R.string.reset_login_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    /**
     * Delivered on the main thread, so finishing from here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetLoginPwdSuccess(LogoutEvent event){
        finish();
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        // Trimmed so stray spaces around a number do not fail validation.
        String phoneNum = mEtPhoneNum.getText().toString().trim();

        if (!StringUtil.isValidMobileNo(phoneNum)) {
            showToast("请输入正确的手机号码");
        } else {
            // This screen stays open behind the reset screen until `LogoutEvent` arrives or the
            // user leaves.
            startActivity(ResetLoginPwdActivity.newIntent(this, phoneNum));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
