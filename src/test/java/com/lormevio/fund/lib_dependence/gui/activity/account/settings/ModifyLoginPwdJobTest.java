/*
 * Registers a fresh user and goes from settings to the password settings screen to change the
 * login password. An all-digit new password must be refused first, then a valid one is accepted. A
 * successful change closes the settings screens and logs the user out, and the login screen that
 * follows must accept the new password and bring back the asset summary.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

/** Settings, password settings, change the login password; log in again with the new one. */
public class ModifyLoginPwdJobTest extends AccountTestBase {

    @Test
    public void modifyLoginPassword() {
        register(newMobile());
        MainActivity main = mine();
        clickId(main, R.id.iv_settings);
        clickId(next(SettingsActivity.class), R.id.fl_pwd_setting);
        PwdSettingActivity pwd = next(PwdSettingActivity.class);
        waitForText(pwd, "开启手势密码，让您的账户更安全");
        clickId(pwd, R.id.tv_modify_login_pwd);

        ModifyLoginPwdActivity modify = next(ModifyLoginPwdActivity.class);
        type(modify, R.id.et_old_pwd, "abcd1234");
        type(modify, R.id.et_new_pwd, "12345678");
        clickId(modify, R.id.btn_confirm);
        // 12345678 is eight characters but all digits, so the rule in the toast rejects it and the
        // screen stays open for a second try.
        expectToast("新密码为8-20位非纯数字密码");
        type(modify, R.id.et_new_pwd, "efgh5678");
        clickId(modify, R.id.btn_confirm);
        expectToast("修改成功，请重新登录");
        waitFor(pwd::isFinishing);
        // The main screen falls back to its logged-out text before the login screen is taken from
        // the started queue.
        waitForText(main, "登录后查看您的资产");

        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_pwd, "efgh5678");
        clickId(login, R.id.bt_login);
        waitFor(login::isFinishing);
        waitForText(main, "总资产(元)");
    }
}
