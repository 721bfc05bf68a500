/*
 * Checks the login screen's rules, one case per test, each reaching the form through submit(). An
 * accepted login shows as the login screen finishing, and a refusal as the text the screen shows.
 * The last test builds the screen directly with a prefilled number and recreates it, to check the
 * number survives.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account;

import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.register.RegisterInputMobileActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.ModifyTradePwdActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PwdSettingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.ResetLoginPwdInputPhoneNumActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The rules logging in rests on: ID number or mobile, unknown numbers, wrong passwords, the account state kept. */
public class LoginRulesTest extends AccountTestBase {

    /**
     * Set by submit(); tests read it only after calling submit().
     */
    private MainActivity main;

    /**
     * Fills both fields and clicks once, returning without waiting, so each test picks the outcome
     * it waits for.
     */
    private LoginActivity submit(String name, String password) {
        main = mine();
        click(main, "登录");
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_client_id, name);
        type(login, R.id.et_pwd, password);
        clickId(login, R.id.bt_login);
        return login;
    }

    @Test
    public void idNumberLogsInToo() {
        // An 18-digit ID number in the client-id field logs in just as a mobile does.
        waitFor(submit("110101199001011234", "abc12345")::isFinishing);
        waitForText(main, "测试用户");
    }

    @Test
    public void aTradePasswordSetBeforeIsChangedNotSetAgain() {
        waitFor(submit("13800000001", "abc12345")::isFinishing);
        clickId(main, R.id.iv_settings);
        clickId(next(SettingsActivity.class), R.id.fl_pwd_setting);
        // For a user who already has a trade password this entry must lead to
        // ModifyTradePwdActivity; the next() call is the whole check.
        clickId(next(PwdSettingActivity.class), R.id.ll_modify_trade_pwd);
        next(ModifyTradePwdActivity.class);
    }

    @Test
    public void unknownNumberIsOfferedRegistration() {
        String mobile = newMobile();
        // A number from newMobile() is registered only through register(), so this one is unknown
        // to the server.
        LoginActivity login = submit(mobile, "abcd1234");
        waitForText(login, "该手机号尚未注册，是否立即注册？");
        click(login, "去注册");
        RegisterInputMobileActivity register = next(RegisterInputMobileActivity.class);
        // The number typed at login is carried into the registration screen's field.
        assertEquals(mobile, ((EditText) register.findViewById(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void wrongPasswordOffersReset() {
        LoginActivity login = submit("13800000002", "abcd0000");
        waitForText(login, "您还可以尝试");
        click(login, "忘记密码?");
        next(ResetLoginPwdInputPhoneNumActivity.class);
        // The login screen is still open, and the right password now succeeds, so one wrong try
        // does not block login.
        type(login, R.id.et_pwd, "abc12345");
        clickId(login, R.id.bt_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void aPrefilledNumberLogsInAfterTheScreenTurns() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.newIntent(RuntimeEnvironment.getApplication(), "13800000001")).setup();
        // recreate() rebuilds the activity as a configuration change does; the prefilled number
        // must still show, masked to 138****0001.
        LoginActivity login = screen.recreate().get();
        waitForText(login, "138****0001");
        type(login, R.id.et_pwd, "abc12345");
        clickId(login, R.id.bt_login);
        assertNotNull(waitFor(login::isFinishing));
        // Takes the controller through to destroyed, so the screen ends with the test.
        screen.pause().stop().destroy();
    }
}
