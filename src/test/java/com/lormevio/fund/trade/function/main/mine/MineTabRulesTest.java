/*
 * Checks three Mine-tab rules, each with a differently seeded user. A dismissed announcement stays
 * gone after a pull-to-refresh. A sell placed after loading makes the trade-record entry show its
 * on-the-way label. A user with no account sees the yield promotion instead of the daily profit
 * and is sent to account opening. Each test logs in through loginFromMine and reaches the tab's
 * refresh layout by looking up the fragment.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.gui.activity.FundTradeQueryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Mine tab's rules: dismissed announcements, a trade on the way, and a user with no account and no assets. */
public class MineTabRulesTest extends MineTestBase {

    @Test
    public void closedAnnouncementStaysClosedAfterRefresh() {
        MainActivity main = loginFromMine(USER);
        waitForText(main, "节假日期间交易安排");
        click(main, "关闭");
        SmartRefreshLayout refresh = mineTab(main).getSwipeRefreshLayout();
        // The refresh started by login must end first, because autoRefresh returns false when it
        // cannot start a new refresh, and the assert below would then fail.
        waitFor(() -> !refresh.isRefreshing());
        assertTrue(refresh.autoRefresh());
        waitFor(() -> !refresh.isRefreshing());
        // Waiting for the holding text proves the refreshed page is bound, so the announcement's
        // absence is not simply read from a half-loaded page.
        waitForText(main, "澄石稳健债券A");
        assertNull(findText(main, "节假日期间交易安排"));
    }

    @Test
    public void tradeOnTheWayIsFlaggedAndOpensFundTrades() {
        MainActivity main = loginFromMine("13800000006");
        waitForText(main, "澄石稳健债券A");
        // The sell goes straight through the trade helper after the tab has loaded, so only the
        // refresh below can show it.
        TradeTestBase.sell("900004", "100");
        SmartRefreshLayout refresh = mineTab(main).getSwipeRefreshLayout();
        waitFor(() -> !refresh.isRefreshing());
        refresh.autoRefresh();
        click(main, "交易记录(有在途交易)");
        Intent trades = started();
        assertEquals(FundTradeQueryActivity.class.getName(), trades.getComponent().getClassName());
    }

    @Test
    public void userWithoutAccountIsOfferedRechargeAndAccountOpening() {
        MainActivity main = loginFromMine("13800000002");
        waitForText(main, "最高七日年化");
        assertNull(findText(main, "今日估算盈亏(元)"));
        click(main, "交易记录");
        // For a user without an account the same entry starts identity verification instead of
        // trade records.
        assertEquals(OpenAccountIDIdentifyActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Scans the shell's fragments and returns the first Mine fragment. It throws an
     * AssertionError, failing the test, if the tab was never created.
     */
    private static MineFragment mineTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }
}
