/*
 * Opens the rank from the home page's stock column and checks that only that type is listed. It
 * switches to the mixed tab, sorts by a column twice, and opens a fund from the list. The second
 * test hands the protocol handler a link with a type code it does not know and expects all funds
 * to be listed.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fund rank from the home page's rank column and from its link, by type tabs, sorted by column. */
public class FundRankJobTest extends DiscoverTestBase {

    @Test
    public void opensTheTypeOfTheColumnAndSortsByTheTappedColumn() {
        MainActivity main = launch(MainActivity.class);
        click(main, "股票型");
        FundRankActivity rank = next(FundRankActivity.class);
        String stocks = waitForPage(rank, "澄石价值精选股票");
        assertFalse(stocks, stocks.contains("澄石成长混合"));

        click(rank, "混合型");
        waitForOrder(rank, "澄石成长混合", "岚屿消费升级混合");
        // The first tap on the column reverses the two mixed funds and the second restores them,
        // so each tap flips the sort direction.
        clickOnPage(rank, "近三月");
        waitForOrder(rank, "岚屿消费升级混合", "澄石成长混合");
        clickOnPage(rank, "近三月");
        waitForOrder(rank, "澄石成长混合", "岚屿消费升级混合");

        clickOnPage(rank, "岚屿消费升级混合");
        waitForText(next(FundDetailActivity.class), "900006");
    }

    @Test
    public void aLinkWithAnUnknownTypeOpensAllFunds() {
        MainActivity main = launch(MainActivity.class);
        // No action handler is passed here, unlike the link helper that the detail page tests use.
        ProtocolHandler.handProtocol("youyufund://webLink/openFundRankProtocol?fundTypeCode=1234", main, null);
        FundRankActivity rank = next(FundRankActivity.class);
        String all = waitForPage(rank, "澄石稳健债券A");
        assertTrue(all, all.contains("岚屿全球科技QDII") && all.contains("澄石价值精选股票"));
    }
}
