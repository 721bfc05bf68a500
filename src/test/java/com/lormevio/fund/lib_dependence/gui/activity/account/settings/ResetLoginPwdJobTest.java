package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import stub.server.BackendStandIn;

/** Forgot the login password on the login screen; reset it by SMS code and log in with the new one. */
public class ResetLoginPwdJobTest extends AccountTestBase {

    @Test
    public void resetLoginPassword() {
        String mobile = newMobile();
        register(mobile);
        MainActivity main = mine();
        clickId(main, R.id.iv_settings);
        click(next(SettingsActivity.class), "退出登录");
        click(main, "登录");
        clickId(next(LoginActivity.class), R.id.bt_forget_pwd);

        ResetLoginPwdInputPhoneNumActivity phone = next(ResetLoginPwdInputPhoneNumActivity.class);
        // Swapping the first digit for 2 makes a number the screen rejects, for example
        // 13712345678 becomes 23712345678.
        type(phone, R.id.et_phone_num, "2" + mobile.substring(1));
        clickId(phone, R.id.btn_next_step);
        expectToast("请输入正确的手机号码");
        type(phone, R.id.et_phone_num, mobile);
        clickId(phone, R.id.btn_next_step);
        ResetLoginPwdActivity reset = next(ResetLoginPwdActivity.class);
        waitForText(reset, "验证码已发送至手机 " + mobile);
        type(reset, R.id.et_mobile_code, BackendStandIn.lastSmsCode(mobile));
        type(reset, R.id.et_new_pwd, "wxyz6789");
        clickId(reset, R.id.btn_confirm);
        expectToast("重置成功，请重新登录");

        LoginActivity login = next(LoginActivity.class);
        // The mask keeps the first three digits and the last four, and substring(7) of an 11-digit
        // mobile is those four: 13712345678 shows as 137****5678.
        waitForText(login, "137****" + mobile.substring(7));
        type(login, R.id.et_pwd, "wxyz6789");
        clickId(login, R.id.bt_login);
        waitFor(login::isFinishing);
        waitForText(main, "总资产(元)");
    }
}
