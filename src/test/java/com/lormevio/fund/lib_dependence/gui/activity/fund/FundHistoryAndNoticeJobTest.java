/*
 * Starting from an equity fund's detail page, it opens the net worth history, then the big events
 * list, its notices tab and a notice that starts the web view. From a money fund's page it opens
 * the income history and checks its carry-over rule and an income value.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.support.v7.widget.RecyclerView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A fund's history of net worth or income, its big events and its notices. */
public class FundHistoryAndNoticeJobTest extends FundScreensTestBase {

    @Test
    public void historyAndNotices() {
        MainActivity main = main();
        FundDetailActivity detail = openFromHome(main, "澄石成长混合");
        click(detail, "最新净值");
        FundHistoryNetWorthActivity netWorth = next(FundHistoryNetWorthActivity.class);
        waitForText(netWorth, "1.8342");
        // More than one row shows a history rather than only the latest value.
        assertTrue(((RecyclerView) netWorth.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount() > 1);

        // Clicks on the detail page, which stays open under the history screen.
        click(detail, "查看更多");
        FundNoticeActivity notices = next(FundNoticeActivity.class);
        waitForText(notices, "暂停大额申购");
        waitForText(notices, "基金经理变更");
        click(notices, "公告");
        waitForText(notices, "澄石成长混合招募说明书（更新）");
        click(notices, "澄石成长混合季度报告");
        assertEquals(WebViewActivity.class.getName(), started());

        FundDetailActivity money = openFromHome(main, "澄石天天利货币A");
        click(money, "历史收益 >");
        FundHistoryIncomeActivity income = next(FundHistoryIncomeActivity.class);
        waitForText(income, "收益结转日：每日结转");
        waitForText(income, "0.6355");
    }
}
