/*
 * Registers one new number end to end. A seven-digit number is refused with a toast; the full one
 * reaches the SMS step, which shows the number in groups, and the password step completes
 * registration. The last check reads the phone number from DataManager's account repository, so it
 * proves the app stored the new login.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;

import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;

import org.junit.Test;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** Mobile, SMS code, login password; registered, logged in and sent on to open an account. */
public class RegisterJobTest extends AccountTestBase {

    @Test
    public void register() {
        String mobile = newMobile();
        click(mine(), "免费开户");
        RegisterInputMobileActivity input = next(RegisterInputMobileActivity.class);
        // The first seven characters, 1370400, are too short for a mobile number.
        type(input, R.id.et_mobile, mobile.substring(0, 7));
        click(input, "下一步");
        expectToast("请输入正确的手机号");
        type(input, R.id.et_mobile, mobile);
        click(input, "下一步");

        RegisterInputSmsCodeActivity sms = next(RegisterInputSmsCodeActivity.class);
        // The number is shown split 3-4-4, so this prefix matches every number newMobile() makes.
        waitForText(sms, "验证码已发送至 137 0400");
        typeCode(sms, BackendStandIn.lastSmsCode(mobile));

        LoginPasswordSettingActivity pwd = next(LoginPasswordSettingActivity.class);
        type(pwd, R.id.et_pwd1, "abcd1234");
        type(pwd, R.id.et_pwd2, "abcd1234");
        click(pwd, "完成注册");
        expectToast("注册成功");
        OpenAccountIDIdentifyActivity open = next(OpenAccountIDIdentifyActivity.class);
        waitForText(open, "注册成功！绑定银行卡完成开户后即可购买基金");
        assertEquals(mobile, DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
    }
}
