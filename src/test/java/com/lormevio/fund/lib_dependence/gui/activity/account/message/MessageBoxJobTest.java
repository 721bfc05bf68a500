/*
 * Covers the message box end to end on a 360 by 2000 dp screen set by the Config qualifier. It
 * checks that the home toolbar icon turns from unread to read once the box opens, that each
 * message starts its own page or none, and that the push switch is kept by the server across a
 * fresh launch. messageIcon() reads the icon's drawable resource id through Robolectric's shadow,
 * so the state can be compared with R.drawable values.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.message;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletHomeActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message box from the home toolbar, its links, and the push switch. */
@Config(qualifiers = "w360dp-h2000dp")
public class MessageBoxJobTest extends ScreenTestBase {

    @Test
    public void readMessagesAndSwitchPush() {
        MainActivity main = main();
        assertNotNull("unread", waitFor(() -> messageIcon(main) == R.drawable.nav_icon_news));
        main.findViewById(R.id.menu_message).performClick();
        MessageBoxActivity box = next(MessageBoxActivity.class);
        waitForText(box, "有余宝收益提醒");
        // Each title is followed by its body or link text, and the messages must come in this
        // order.
        waitForOrder(box, "系统维护通知", "本周六凌晨0:00-2:00系统维护", "新基金发售", "查看详情", "有余宝收益提醒", "查看详情");
        click(box, "系统维护通知");
        // A message with no page must start nothing; a null from getNextStartedActivity shows no
        // screen was recorded.
        assertNull("a message without a landing page opens nothing", shadowOf(box.getApplication()).getNextStartedActivity());
        click(box, "新基金发售");
        // The fund message passes its fund code in the fundCode extra.
        assertEquals("900201", assertStarts(FundDetailActivity.class).getStringExtra("fundCode"));
        click(box, "有余宝收益提醒");
        assertStarts(WalletHomeActivity.class);
        // Opening the box marks the messages read on the home toolbar.
        assertNotNull("read", waitFor(() -> messageIcon(main) == R.drawable.nav_icon_news_yidu));

        box.findViewById(R.id.menu_settings).performClick();
        PushSettingsActivity push = next(PushSettingsActivity.class);
        CheckBox pushSwitch = push.findViewById(R.id.cb_push_switch);
        // The test waits for the row to be enabled before reading the checkbox, so the check reads
        // the loaded setting.
        waitFor(() -> push.findViewById(R.id.fl_container).isEnabled());
        assertTrue(pushSwitch.isChecked());
        push.findViewById(R.id.fl_container).performClick();
        waitFor(() -> !pushSwitch.isChecked());
        // A new screen loads the setting again, so its unchecked box can only come from the stored
        // change.
        PushSettingsActivity again = launch(PushSettingsActivity.class);
        waitFor(() -> again.findViewById(R.id.fl_container).isEnabled());
        assertFalse("the server keeps the switch", ((CheckBox) again.findViewById(R.id.cb_push_switch)).isChecked());
        // The test ends with the switch on again, as it started.
        again.findViewById(R.id.fl_container).performClick();
        assertTrue(waitFor(((CheckBox) again.findViewById(R.id.cb_push_switch))::isChecked));
    }

    /**
     * getCreatedFromResId gives the resource the icon was loaded from, which differs between the
     * unread and read drawables.
     */
    private static int messageIcon(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.title_bar);
        return shadowOf(toolbar.getMenu().findItem(R.id.menu_message).getIcon()).getCreatedFromResId();
    }
}
