package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;

/** A fund's first dividend is announced once, not on every visit. */
public class FundHoldingRulesTest extends MineTestBase {

    @Test
    public void dividendReminderShowsOncePerFund() {
        MainActivity main = loginFromMine(USER);
        click(main, "澄石成长混合");
        FundHoldingActivity first = next(FundHoldingActivity.class);
        waitForText(first, "红利发放日");
        click(first, "关闭");
        FundHoldingActivity again = launch(FundHoldingActivity.class,
                FundHoldingActivity.newIntent(RuntimeEnvironment.getApplication(), "900001"));
        waitForText(again, "权益登记日");
        assertNull(findText(again, "红利发放日"));
    }
}
