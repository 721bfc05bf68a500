/*
 * Checks holding-detail rules: the dividend reminder shows once per fund, and several seeded
 * holdings of HOLDER each take their own path. These are a split reminder, all shares frozen, a
 * term fund, a short-term fund and a money fund. The holding helper logs in again on each call.
 * tapOnPage finds the button on the visible page of the pager, because the screen keeps fragments
 * for several holdings at once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.fund.sale.ChoosePaymentMethodActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.mine.FundHoldingDetailFragment;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A fund's first dividend is announced once, not on every visit; and the holdings of the seeded
 * holder 13800000003: a first split, shares all frozen, a term fund, a short-term fund, a money fund.
 */
public class FundHoldingRulesTest extends MineTestBase {

    private static final String HOLDER = "13800000003";

    @Test
    public void dividendReminderShowsOncePerFund() {
        MainActivity main = loginFromMine(USER);
        click(main, "澄石成长混合");
        FundHoldingActivity first = next(FundHoldingActivity.class);
        waitForText(first, "红利发放日");
        click(first, "关闭");
        // The second visit uses newIntent with 900001 directly, so only the reminder's first-time
        // rule decides what shows.
        FundHoldingActivity again = launch(FundHoldingActivity.class,
                FundHoldingActivity.newIntent(RuntimeEnvironment.getApplication(), "900001"));
        waitForText(again, "权益登记日");
        // The reminder must not come back after it was closed once.
        assertNull(findText(again, "红利发放日"));
    }

    @Test
    public void firstSplitShowsTheSplitReminder() {
        FundHoldingActivity holding = holding("澄石价值精选股票");
        waitForText(holding, "份额拆分提醒");
        click(holding, "关闭");
        // Closing the reminder leaves the split line with its ratio.
        waitForText(holding, "进行份额拆分，拆分比例2");
    }

    @Test
    public void sharesAllFrozenHaveNoneToSell() {
        FundHoldingActivity holding = holding("岚屿消费升级混合");
        tapOnPage(holding, R.id.bt_sale);
        // With every share frozen, sale shows the no-shares message instead of a share list.
        waitForText(holding, "您暂无可用份额。");
    }

    @Test
    public void termFundSaleChoosesAnEndedTermShare() {
        FundHoldingActivity holding = holding("澄石定期开放债券");
        tapOnPage(holding, R.id.bt_sale);
        // Only shares whose term has ended are offered, listed by card.
        waitForText(holding, "青松银行 | 0003");
        click(holding, "3000.00份");
        Intent sale = started();
        assertEquals(ChoosePaymentMethodActivity.class.getName(), sale.getComponent().getClassName());
        // The chosen term share passes its fund code, 900007, to the payout-route screen.
        assertEquals("900007", sale.getStringExtra("fundCode"));
    }

    @Test
    public void shortTermFinancingIsNotSoldByHand() {
        FundHoldingActivity holding = holding("岚屿短期理财债券");
        tapOnPage(holding, R.id.bt_sale);
        // Sale on this fund shows the auto-handled message instead of a share list.
        waitForText(holding, "短期理财产品到期后自动处理");
    }

    @Test
    public void moneyFundHoldingShowsItsYield() {
        FundHoldingActivity holding = holding("澄石天天利货币B");
        // The yield lines show only once the panel is expanded.
        tapOnPage(holding, R.id.cb_expand_collapse);
        waitForText(holding, "万份收益 0.7");
        waitForText(holding, "未付收益");
        waitForText(holding, "持有份额");
    }

    /** The holder's holding of that fund, opened from the Mine tab. */
    private FundHoldingActivity holding(String name) {
        click(loginFromMine(HOLDER), name);
        return next(FundHoldingActivity.class);
    }

    /** Taps a button of the page on show (the screen pages through all holdings) once it is loaded. */
    private void tapOnPage(FundHoldingActivity holding, int id) {
        View button = waitFor(() -> {
            for (Fragment f : holding.getSupportFragmentManager().getFragments()) {
                // Only a FundHoldingDetailFragment with its user-visible hint and a created view
                // is searched, so buttons on off-screen pages are skipped.
                View b = f instanceof FundHoldingDetailFragment && f.getUserVisibleHint() && f.getView() != null
                        ? f.getView().findViewById(id) : null;
                // isShown and isEnabled ensure the page has loaded before the tap.
                if (b != null && b.isShown() && b.isEnabled()) {
                    return b;
                }
            }
            return null;
        });
        button.performClick();
        // Posted work from the click runs before the caller checks the screen.
        idle();
    }
}
