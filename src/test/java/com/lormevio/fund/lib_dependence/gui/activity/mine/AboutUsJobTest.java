/*
 * Opens About us from the Mine tab's settings after agreeing on the splash screen. It checks the
 * version and the service phone and where the three links go. It then checks the logo's switch of
 * the base URL: five taps in a row flip it between release and test, and the test flips it and
 * back. The config repo is read directly, so the flag must end as it started.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.image.FeedbackActivity;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;
import com.lormevio.fund.trade.function.splash.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us, from the settings of the Mine tab: its links and its five-tap base-URL switch. */
public class AboutUsJobTest extends MineTestBase {

    @Test
    public void aboutShowsVersionPhoneLinksAndSwitch() {
        // Starting from the splash runs its startup, which loads the service phone.
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, "同意并继续");
        MainActivity main = next(MainActivity.class);
        // The splash's wait on a device: the service phone has come by the time About opens.
        waitFor(() -> !DataManager.getInstance().getCacheRepo().getServiceTelPhone().isEmpty());
        click(main, "我的");
        click(settings(main), "关于我们");
        AboutUsActivity about = next(AboutUsActivity.class);
        waitForText(about, "版本 1.0.0");
        waitForText(about, "400-800-6688");

        click(about, "用户服务协议");
        // started() gives the intent of the activity the last click started.
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getDataString().endsWith("userServiceAgreement.html"));
        click(about, "隐私政策");
        assertTrue(started().getDataString().endsWith("userPrivacyPolicy.html"));
        click(about, "我要吐槽");
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());

        View logo = about.findViewById(R.id.img_logo);
        // A device has been up for more than the switch's one second; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four taps must not switch the base URL yet.
        for (int i = 0; i < 4; i++) {
            logo.performClick();
        }
        assertFalse(DataManager.getInstance().getConfigRepo().isBaseUrlRelease());
        // The fifth tap switches to release and raises its toast.
        logo.performClick();
        assertTrue(toastShown("已切换至生产环境"));
        assertTrue(DataManager.getInstance().getConfigRepo().isBaseUrlRelease());
        // Five more taps switch back to test, leaving the flag as it was found.
        for (int i = 0; i < 5; i++) {
            logo.performClick();
        }
        assertTrue(toastShown("已切换至测试环境"));
        assertFalse(DataManager.getInstance().getConfigRepo().isBaseUrlRelease());
    }
}
