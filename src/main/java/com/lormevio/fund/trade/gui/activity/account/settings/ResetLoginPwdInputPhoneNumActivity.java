/*
 * First step of the login password reset. The typed phone number is trimmed and checked with
 * StringUtil.isValidMobileNo; an invalid number shows a toast and the screen stays. A valid number
 * is passed to ResetLoginPwdActivity. This activity stays in the back stack and is registered on
 * the default EventBus from onCreate to onDestroy. The LogoutEvent posted after a successful reset
 * makes it finish too, so back navigation does not return to it.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetLoginPwdInputPhoneNumActivity extends BaseActivity{
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.et_phone_num)
    DeleteEditText mEtPhoneNum;

    public static  Intent newIntent(Context context){
        return new Intent(context,ResetLoginPwdInputPhoneNumActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_phone_num);

        // Without this registration, the LogoutEvent from the reset screen would not close this
        // screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.reset_login_pwd);

        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetLoginPwdSuccess(LogoutEvent event){
        finish();
    }

    @OnClick(2131296375)
    public void onViewClicked() {
        // Trimming means surrounding spaces in the field do not make a valid number fail.
        String phoneNum = mEtPhoneNum.getText().toString().trim();
        if (!StringUtil.isValidMobileNo(phoneNum)) {
            showToast("请输入正确的手机号码");
            return;
        }
        //跳转
        startActivity(ResetLoginPwdActivity.newIntent(this,phoneNum));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription registered in onCreate so the bus no longer refers to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
