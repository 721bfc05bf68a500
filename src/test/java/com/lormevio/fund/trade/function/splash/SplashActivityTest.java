/*
 * Exercises the splash screen over three starts in one test run. The first start must be confirmed
 * in the consent dialog before Main opens and the three tabs load. A later start shows an ad with
 * a skip control; tapping the ad opens its link and Main. A third start finishes on its own. The
 * local started() helper empties the application's queue of started screens, so each check sees
 * only what was started since the last call.
 */
package com.lormevio.fund.trade.function.splash;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.compare.FundChooseCompareActivity;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, first-run dialog, ads in turn, countdown, and the router link to Main. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartIsConfirmedThenReachesTheThreeTabs() {
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, "同意并继续");
        MainActivity main = next(MainActivity.class);
        // The splash must finish when it hands over to Main.
        assertTrue(splash.isFinishing());
        waitForText(main, "业绩排行");
        click(main, "自选");
        // Each tab's own content is awaited after switching, which proves the tab loaded and not
        // just that it was selected.
        waitForText(main, "上证");
        click(main, "我的");
        waitForText(main, "登录后查看您的资产");
    }

    @Test
    public void laterStartsShowTheNextAdAndCountDownToMain() {
        click(launch(SplashActivity.class), "同意并继续");
        // This also empties the queue, so the ad-tap check below sees only the screens the second
        // splash starts.
        assertEquals(Arrays.asList(MainActivity.class.getName()), started());

        // Built here, so that it can be destroyed once it finishes, as Android would.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity second = controller.get();
        // Consent is remembered, so the second start shows no dialog.
        assertNull(findText(second, "同意并继续"));
        waitForText(second, "跳过");
        second.findViewById(R.id.iv_ad).performClick();
        assertTrue(second.isFinishing());
        controller.pause().stop().destroy();
        // The ad shown depends on whether the first start's request beat the 1.5 s timeout (a cold
        // JVM may not): either way the tap opens that ad's link, then Main.
        List<String> afterTap = started();
        assertEquals(MainActivity.class.getName(), afterTap.get(1));
        // Either ad target is accepted, because which ad appears depends on the timing described
        // above.
        assertTrue(Arrays.asList(FundChooseCompareActivity.class.getName(), FundRankActivity.class.getName())
                .contains(afterTap.get(0)));

        SplashActivity third = launch(SplashActivity.class);
        // Nothing is tapped here, so the third splash must finish on its own; waitFor keeps
        // polling until it does.
        assertTrue(waitFor(third::isFinishing));
        assertEquals(Arrays.asList(MainActivity.class.getName()), started());
    }

    /** The screens started since the last call, the latest first. */
    private static List<String> started() {
        // Returns an empty list when nothing was started, and leaves the queue empty either way.
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }
}
