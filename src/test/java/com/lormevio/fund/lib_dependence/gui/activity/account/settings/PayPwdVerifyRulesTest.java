/*
 * Counts the wrong tries at the trade password. Changing the forced-redeem back route on the
 * settings page opens the password dialog. Each of the first four wrong entries shows the tries
 * left, counting down from 4 to 1, and the fifth locks the password and offers the reset screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;

import org.junit.Test;

/** Verifying the trade password: each wrong one is told with the tries left; the fifth locks it and offers the reset. */
public class PayPwdVerifyRulesTest extends AccountTestBase {

    @Test
    public void wrongPasswordsLockAndOfferTheReset() {
        openedUser();
        clickId(mine(), R.id.iv_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        // Waits for the settings page to load its data before the route screen is opened.
        waitForText(settings, "1张");
        clickId(settings, R.id.fl_received_payments_mode);
        ChooseForceRedeemBackRouteActivity route = next(ChooseForceRedeemBackRouteActivity.class);
        clickId(route, R.id.view_youyubao);
        returnResult(settings, route);
        EditText password = dialogView(R.id.et_pay_pwd);
        // No confirm is clicked, so filling six digits is what submits. 重新输入 clears the error so
        // that the same dialog field takes the next try.
        for (int left = 4; left > 0; left--) {
            password.setText("000000");
            waitForText(settings, "您还可以尝试" + left + "次");
            click(settings, "重新输入");
        }
        password.setText("000000");
        waitForText(settings, "已锁定");
        click(settings, "忘记密码?");
        next(ResetTradePwdInputIdentityCardPhoneActivity.class);
    }
}
