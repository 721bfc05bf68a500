/*
 * Checks the settings page of an opened account, which has to show the mobile that openedUser
 * returned. The unified bonus type is turned on by choosing an option and confirming with the
 * trade password, then turned off by a second tap that also asks for the password. Last, it opens
 * account unsubscribe and checks that tapping dial starts a dial intent carrying the service
 * number.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Intent;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.mine.AccountUnsubscribeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page of an opened account; the unified bonus type turned on (after the
 * trade password) and off again; account unsubscribe offers the service line.
 */
public class SettingsJobTest extends AccountTestBase {

    @Test
    public void settings() {
        String mobile = openedUser();
        clickId(mine(), R.id.iv_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        waitForText(settings, mobile);
        waitForText(settings, "1张");

        // The first tap opens the choice screen, whose result returned below brings up the
        // password dialog on the settings page.
        clickId(settings, R.id.m_fl_bounds_type_container);
        ChooseBoundsTypeActivity bonus = next(ChooseBoundsTypeActivity.class);
        clickId(bonus, R.id.view_1);
        returnResult(settings, bonus);
        ((EditText) dialogView(R.id.et_pay_pwd)).setText("246810");
        waitForText(settings, "红利再投资");

        // The second tap, with the switch on, goes straight to the password dialog without the
        // choice screen. The explanatory text shows again once the switch is off.
        clickId(settings, R.id.m_fl_bounds_type_container);
        ((EditText) dialogView(R.id.et_pay_pwd)).setText("246810");
        waitForText(settings, "开启后，所有持有基金使用同一种分红方式");

        click(settings, "注销账户");
        AccountUnsubscribeActivity unsubscribe = next(AccountUnsubscribeActivity.class);
        clickId(unsubscribe, R.id.bt_account_unsubscribe);
        waitForText(unsubscribe, "400-800-6688");
        clickDialog(R.id.tv_dial);
        // The dial intent is read from the application shadow's queue of started activities, and
        // only its action and number are checked.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }
}
