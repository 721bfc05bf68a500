/*
 * Tests offline hot news. One hot article is opened while online; then the network is taken away
 * and a new news screen is launched. That screen must show the hot tab from what the device kept,
 * with no pinned items. The read article's title must be in the read colour while an unread one
 * stays black. hotNews looks titles up only within the pager's first child page.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Hot news are kept on the device with what was read, and shown from there when offline. */
@Config(qualifiers = "w360dp-h2000dp")
public class InformationRulesTest extends ScreenTestBase {

    @Test
    public void hotNewsAreKeptForOfflineReading() {
        FundInformationActivity info = launch(FundInformationActivity.class);
        View read = hotNews(info, "定投入门：如何选择定投基金");
        // The title itself is not clickable, so the climb goes to its clickable row.
        while (!read.isClickable()) {
            read = (View) read.getParent();
        }
        read.performClick();
        next(InformationDetailActivity.class);

        ConnectivityManager network = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens are to treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // A new launch, so the lists load afresh without a network.
        FundInformationActivity offline = launch(FundInformationActivity.class);
        hotNews(offline, "债券基金为何适合稳健投资者");
        // Offline, the kept hot news come in this order, followed by the next tab's title.
        waitForOrder(offline, "热点", "市场周报：权益市场震荡上行", "定投入门：如何选择定投基金", "财富观察：资产配置的三个原则",
                "债券基金为何适合稳健投资者", "理财学堂");
        assertNull("the pinned news come only from the server", findText(offline, "置顶"));
        assertEquals(ContextCompat.getColor(info, R.color.light_read_gray),
                ((TextView) hotNews(offline, "定投入门：如何选择定投基金")).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(info, R.color.text_black),
                ((TextView) hotNews(offline, "市场周报：权益市场震荡上行")).getCurrentTextColor());
    }

    /** The title on the hot news tab, the first of the three. */
    private View hotNews(FundInformationActivity info, String title) {
        // Child 0 of the pager is taken as the hot tab's page; the lookup is polled, so titles
        // that load later are still found.
        View tab = ((ViewPager) info.findViewById(R.id.vp_information)).getChildAt(0);
        return waitFor(() -> findText(tab, title, true));
    }
}
