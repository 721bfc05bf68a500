/*
 * Checks registration rules on the mobile, SMS and password steps; smsStep() reaches the SMS
 * screen for a given number. thirdSmsNeedsTheImageCode requests an SMS three times, going back
 * between tries, and must then answer the image-code dialog. A captcha issued for another number,
 * fetched directly with OkHttp, is typed first, and only the code issued for this number lets the
 * SMS go out.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The rules registration rests on: known numbers, the image code (issued for this number) before a third SMS, password checks. */
public class RegisterRulesTest extends AccountTestBase {

    /**
     * Returns as soon as the SMS screen starts, without waiting for a code.
     */
    private RegisterInputSmsCodeActivity smsStep(String mobile) {
        click(mine(), "免费开户");
        RegisterInputMobileActivity input = next(RegisterInputMobileActivity.class);
        type(input, R.id.et_mobile, mobile);
        click(input, "下一步");
        return next(RegisterInputSmsCodeActivity.class);
    }

    @Test
    public void registeredNumberIsSentToLogin() {
        click(mine(), "免费开户");
        RegisterInputMobileActivity input = next(RegisterInputMobileActivity.class);
        type(input, R.id.et_mobile, "13800000002");
        click(input, "下一步");
        waitForText(input, "该手机号已注册，可直接登录");
        click(input, "去登录");
        waitForText(next(LoginActivity.class), "138****0002");
    }

    @Test
    public void thirdSmsNeedsTheImageCode() throws Exception {
        String mobile = newMobile();
        click(mine(), "免费开户");
        RegisterInputMobileActivity input = next(RegisterInputMobileActivity.class);
        type(input, R.id.et_mobile, mobile);
        // The captcha before any request, used later to tell when a new one has been issued.
        String captcha = BackendStandIn.lastImageCode();
        RegisterInputSmsCodeActivity sms = null;
        for (int i = 0; i < 3; i++) {
            if (sms != null) {
                // Going back to the number screen lets the next click request another SMS.
                sms.onBackPressed();
            }
            click(input, "下一步");
            sms = next(RegisterInputSmsCodeActivity.class);
        }
        // The code from the second request; the one sent after the image code must differ from it.
        String second = BackendStandIn.lastSmsCode(mobile);
        newImageCode(captcha);
        // Fetching the image-code URL for another new number makes BackendStandIn issue a captcha
        // tied to that number.
        new OkHttpClient().newCall(new Request.Builder().url(UrlUtil.getImageVerifyCodeUrl(newMobile())).build()).execute().close();
        String other = BackendStandIn.lastImageCode(); // issued for another number: refused, and the dialog asks again
        typeCode(dialogView(R.id.m_text_input_layout), other);
        // The new captcha is read once it differs from other; typing it lets the SMS go out and
        // the resend countdown start.
        typeCode(dialogView(R.id.m_text_input_layout), newImageCode(other));
        waitForText(sms, "秒后重新获取");
        assertNotEquals(second, BackendStandIn.lastSmsCode(mobile));
    }

    @Test
    public void passwordRulesThenTheServerChecksTheCode() {
        // Any six digits pass the SMS screen; the code is checked only when registration
        // completes, as the last toast shows.
        typeCode(smsStep(newMobile()), "000000");
        LoginPasswordSettingActivity pwd = next(LoginPasswordSettingActivity.class);
        MaterialEditText first = pwd.findViewById(R.id.et_pwd1);
        MaterialEditText second = pwd.findViewById(R.id.et_pwd2);
        // Each row is first password, second password and expected error; e.g. abc123 has six
        // characters, short of eight.
        String[][] cases = {{"abc123", "", "请输入8-16位密码"}, {"12345678", "", "密码需包含字母或符号，不能为纯数字"},
                {"abcd1234", "abcd1235", "两次输入的密码不一致，请重新输入"}};
        for (String[] c : cases) {
            type(pwd, R.id.et_pwd1, c[0]);
            type(pwd, R.id.et_pwd2, c[1]);
            click(pwd, "完成注册");
            // The error is read from the first field when the second is empty, else from the
            // second; String.valueOf turns a missing error into the text null, which fails the
            // comparison.
            assertEquals(c[2], String.valueOf(c[1].isEmpty() ? first.getError() : second.getError()));
        }
        // The first field still holds abcd1234 from the last case, so only the second needs
        // retyping.
        type(pwd, R.id.et_pwd2, "abcd1234");
        click(pwd, "完成注册");
        expectToast("短信验证码错误，请重新输入");
    }
}
