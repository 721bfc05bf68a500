/*
 * Runs one long scenario on the profit analysis screen, opened from the home page. It checks the
 * default ordering, then the re-sort after a probability tab and after a holding-period tab. It
 * then filters by fund type and opens a fund's detail, and finally reopens the screen through a
 * protocol link. Each step acts on the activity the step before it started, so the steps must stay
 * in this order.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.profitanalysis;

import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.gui.activity.fund.DiscoverTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Profit analysis from the home page: funds by type, sorted by the tapped probability, per holding period. */
public class ProfitAnalysisJobTest extends DiscoverTestBase {

    @Test
    public void sortsFundsByTheChosenProbabilityAndPeriod() {
        MainActivity main = launch(MainActivity.class);
        click(main, "盈亏分析");
        ProfitAnalysisActivity profit = next(ProfitAnalysisActivity.class);
        // The first-visit notice is closed before any list is read.
        click(profit, "我知道了");
        // Only the first expected row carries its code and percentage; the other names fix the
        // order the list must show.
        waitForOrder(profit, "澄石稳健债券A | 900004 | 99.84%", "澄石成长混合", "岚屿消费升级混合", "澄石价值精选股票");
        clickOnPage(profit, "盈利超10%");
        waitForOrder(profit, "澄石成长混合 | 900001 | 80.28% | 53.31%", "澄石新能源指数", "岚屿全球科技QDII");
        clickOnPage(profit, "一个月");
        // After the period tab the same probability tab gives a different order, with 900003 now
        // on top.
        waitForOrder(profit, "澄石新能源指数 | 900003 | 49.66% | 13.67%", "澄石成长混合", "澄石价值精选股票", "岚屿全球科技QDII");

        // The bond-type filter must drop the mixed fund that topped the list before it.
        click(profit, "债券型");
        String bonds = waitForPage(profit, "澄石稳健债券A");
        assertFalse(bonds, bonds.contains("澄石成长混合"));
        clickOnPage(profit, "澄石稳健债券A");
        waitForText(next(FundDetailActivity.class), "900004");

        ProtocolHandler.handProtocol("youyufund://webLink/openFundProfitPotential", main, null);
        // Dialogs from the earlier steps are cleared, so that getLatestDialog sees only what the
        // link-opened screen shows: no notice on this route.
        ShadowDialog.reset();
        waitForPage(next(ProfitAnalysisActivity.class), "澄石稳健债券A");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
