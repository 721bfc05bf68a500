/*
 * Opens today's estimated profit from the Mine tab, checks its fund list and market line,
 * refreshes it and then opens one fund's holding.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertTrue;

/** Today's estimated profit, from the Mine tab, on to one fund's holding. */
public class TodayEstimatedProfitJobTest extends MineTestBase {

    @Test
    public void estimateListsFundsRefreshesAndOpensOne() {
        MainActivity main = loginFromMine(USER);
        click(main, "今日估算盈亏");
        TodayEstimatedProfitActivity today = next(TodayEstimatedProfitActivity.class);
        waitForText(today, "澄石成长混合");
        waitForText(today, "今日大盘");
        // Earlier toasts are cleared so that the check below can only match the one raised by the
        // refresh.
        ShadowToast.reset();
        click(today, "刷新");
        assertTrue(toastShown("数据已更新"));
        click(today, "澄石稳健债券A");
        FundHoldingActivity holding = next(FundHoldingActivity.class);
        // The holding opened from this screen is fund 900004.
        waitForText(holding, "900004");
    }
}
