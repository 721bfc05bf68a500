/*
 * Launches the main shell under Robolectric and checks what a user with a stored client id sees
 * first. Without a gesture password, a reminder offers to set one; it appears once, and from then
 * on a first back press only toasts while a second finishes. With a gesture password saved,
 * launching goes straight to the verify screen. Each test seeds the shared account repository
 * before launching, so the save calls must come before launch.
 */
package com.lormevio.fund.trade.function.main;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordSettingsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordVerifyActivity;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.trade.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Main shell: gesture verify or the one-time reminder, and the double-back exit. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void withoutAGestureTheUserIsRemindedOnceAndASecondBackExits() {
        DataManager.getInstance().getAccountInfoRepo().saveClientId("100001");
        MainActivity main = launch(MainActivity.class);
        // Tapping the reminder's set-up button must lead to the gesture settings screen.
        click(main, "立即设置");
        next(GesturePasswordSettingsActivity.class);

        // The same client id is still stored, so a second launch must not show the reminder again.
        MainActivity again = launch(MainActivity.class);
        assertNull(findText(again, "开启手势密码"));
        again.onBackPressed();
        assertTrue(toastShown("再按一次退出"));
        // The first back press only arms the exit, so the activity must still be alive here.
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void anEntranceLaunchWithAGestureSetAsksForIt() {
        DataManager.getInstance().getAccountInfoRepo().saveClientId("100001");
        DataManager.getInstance().getAccountInfoRepo().saveGesturePassword("0124");
        MainActivity main = launch(MainActivity.class);
        // The verify screen is read from the application's started-activity queue without waiting,
        // so the main activity must have started it during launch.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GesturePasswordVerifyActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(findText(main, "开启手势密码"));
    }
}
