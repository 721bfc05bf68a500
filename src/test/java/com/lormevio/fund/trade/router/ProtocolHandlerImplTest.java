/*
 * Checks the router the app registers at start by handing it links from a bare host activity. A
 * trade-query link must start the query screen with exactly the intent its factory builds for that
 * flag, and an unknown path must toast.
 */
package com.lormevio.fund.trade.router;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.router.RouterManager;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.gui.activity.FundTradeQueryActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's router, registered at start: its webLink paths reach their screens, others toast. */
public class ProtocolHandlerImplTest extends AppTestBase {

    /**
     * An empty BaseActivity gives the router a real host without any screen's own startup.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void aTradeQueryLinkOpensItsTabAndAnUnknownPathToasts() {
        Screen screen = launch(Screen.class);
        RouterManager.getInstance().handProtocol(screen, "youyufund://webLink/tradeQuery?tradeQueryFlag=1");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Intent does not override equals, so the URI forms are compared instead; they cover
        // component, extras and flags together.
        assertEquals(FundTradeQueryActivity.newIntent(screen, 1).toUri(0), intent.toUri(0));

        RouterManager.getInstance().handProtocol(screen, "youyufund://webLink/nowhere");
        assertTrue(toastShown("未处理：/nowhere"));
    }
}
