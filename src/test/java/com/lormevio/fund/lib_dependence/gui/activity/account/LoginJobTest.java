/*
 * Walks one full login and logout and checks that Main's Mine tab follows each. A click with no
 * password is refused with a toast, the filled form closes the login screen and Main shows the
 * account; logging out in Settings turns both screens back to their logged-out text.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

/** Log in from the Mine tab, the tab shows the account; log out in Settings, the tab follows. */
public class LoginJobTest extends AccountTestBase {

    @Test
    public void logInAndOut() {
        MainActivity main = mine();
        click(main, "登录");
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_client_id, "13800000001");
        clickId(login, R.id.bt_login);
        // The first click has no password, so it must stop at this toast.
        expectToast("请输入登录密码");
        type(login, R.id.et_pwd, "abc12345");
        clickId(login, R.id.bt_login);
        waitFor(login::isFinishing);
        waitForText(main, "测试用户");
        waitForText(main, "总资产(元)");

        clickId(main, R.id.iv_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        waitForText(settings, "张");
        click(settings, "退出登录");
        waitForText(settings, "登录 / 注册 / 开户");
        waitForText(main, "登录后查看您的资产");
    }
}
