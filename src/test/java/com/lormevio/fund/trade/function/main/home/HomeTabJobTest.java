/*
 * Drives the home tab of the main shell against the page the test server returns. It waits for the
 * disclaimer, checks that every section appears in the server's order, then taps each entry and
 * asserts which screen it starts and with which extra. Last, it pulls the refresh header down with
 * hand-made touch events and waits for one of the known tips. The very tall screen qualifier lets
 * the RecyclerView lay out every section at once, so views far down the page can be found and
 * clicked without scrolling.
 */
package com.lormevio.fund.trade.function.main.home;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.message.MessageBoxActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.compare.FundChooseCompareActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.FundInformationActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The home tab shows the page from the server and its items open their screens. */
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTabJobTest extends ScreenTestBase {

    @Test
    public void browseHomeTab() {
        MainActivity main = main();
        // Waiting for the disclaimer first means the server page has been bound before the order
        // check runs.
        waitForText(main, "基金过往业绩不代表其未来表现");
        waitForOrder(main, "业绩排行", "热门主题", "快速买入", "基金对比", "市场周报：权益市场震荡上行", "定投入门：如何选择定投基金",
                "15.27%", "澄石成长混合", "岚屿全球科技QDII", "稳健理财", "澄石稳健债券A", "澄石天天利货币A",
                "定投专区", "澄石价值精选股票", "岚屿消费升级混合", "财富观察：资产配置的三个原则", "基金小课堂：认识七日年化");

        // The outer list's first child holds a nested list with the same id, and that list's first
        // cell is clicked directly. The fund it opens is checked through the fundCode extra.
        RecyclerView list = main.findViewById(R.id.m_recycler_view);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.m_recycler_view)).getChildAt(0).performClick();
        assertEquals("900001", assertStarts(FundDetailActivity.class).getStringExtra("fundCode"));
        // Category and theme entries are checked by the code or id extra passed on, so a wrong
        // mapping fails even if the right screen opens.
        click(main, "股票型");
        assertEquals("1101", assertStarts(FundRankActivity.class).getStringExtra("fundTypeCode"));
        click(main, "热门主题");
        assertStarts(FundThemeActivity.class);
        click(main, "大消费");
        assertEquals("60002", assertStarts(FundThemeDetailActivity.class).getStringExtra("themeId"));
        click(main, "基金对比");
        assertStarts(FundChooseCompareActivity.class);
        click(main, "定投入门：如何选择定投基金");
        assertStarts(InformationDetailActivity.class);
        click(main, "更多资讯 >");
        assertStarts(FundInformationActivity.class);
        // The buy button in a fund's row opens that fund's detail screen rather than a trade
        // screen, as the code extra shows.
        row(main, "岚屿全球科技QDII", R.id.bt_buy).performClick();
        assertEquals("900005", assertStarts(FundDetailActivity.class).getStringExtra("fundCode"));
        click(main, "澄石天天利货币A");
        assertEquals("900101", assertStarts(FundDetailActivity.class).getStringExtra("fundCode"));
        click(main, "搜索");
        assertStarts(SearchActivity.class);
        main.findViewById(R.id.menu_message).performClick();
        assertStarts(MessageBoxActivity.class);

        SmartRefreshLayout refresh = main.findViewById(R.id.m_swipe_refresh_layout);
        // A finger's pull: the header fetches its tips while it is dragged down.
        waitFor(() -> !refresh.isRefreshing());
        // All four events share one down time, as a single gesture must. x stays at 100 while y
        // goes 100, 250, 400 and is released at 400, a 300-pixel drag.
        long down = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), step[0], 100, step[1], 0));
        }
        // The header is cast to View because the layout hands it back as the library's header
        // interface.
        TextView tip = ((View) refresh.getRefreshHeader()).findViewById(R.id.tv_tips);
        // The assertion message carries the tip text last seen, and it fails if waitFor yields
        // null because none of the three tips ever showed.
        assertNotNull(tip.getText() + "", waitFor(() -> Arrays.asList("理财有风险，投资需谨慎", "定投贵在坚持", "分散投资，降低风险").contains(tip.getText().toString())));
    }
}
