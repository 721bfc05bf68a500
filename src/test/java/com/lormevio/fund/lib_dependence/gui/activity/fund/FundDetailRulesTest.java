/*
 * Checks the rules behind a fund's detail page for a logged-out user. The calculator's keypad
 * keeps the amount well formed, and its buy button leads to login. The trade buttons follow the
 * kind of fund: equity, money or new. Risk warnings let the user stay or leave, the risk-test link
 * logs in and runs the check again, and the self-choose choice is kept across openings.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the detail page rests on: the income calculator, the trade buttons, risk warnings, self-choose. */
public class FundDetailRulesTest extends FundScreensTestBase {

    @Test
    public void calculatorKeepsTheAmountWellFormedAndBuysIt() {
        FundDetailActivity detail = openFromHome(main(), "澄石成长混合");
        click(detail, "去计算 >");
        waitForText(detail, "100,000.00");
        // The keys start from 100,000.00. The first dot moves input to the decimals and 5 follows.
        // The second dot is ignored, 6 fills the second decimal and 7 is dropped as a third one,
        // which gives 100,000.56.
        for (String key : new String[]{".", "5", ".", "6", "7"}) {
            click(detail, key);
        }
        waitForText(detail, "100,000.56");
        // The keypad lives in its own window, so its delete key is found from the root of the buy
        // button's view rather than from the activity.
        View delete = findText(detail, "立即买入").getRootView().findViewById(R.id.iv_delete);
        // Nine deletes outrun the eight digits of 100,000.56, so the amount is emptied and shows
        // as .00.
        for (int i = 0; i < 9; i++) {
            delete.performClick();
            idle();
        }
        assertEquals(".00", ((TextView) delete.getRootView().findViewById(R.id.tv_buy_money)).getText().toString());
        // Ten nines from empty would make 9,999,999,999, which is past the cap, so the amount
        // shown is clamped to 100,000,000.00.
        for (int i = 0; i < 10; i++) {
            click(detail, "9");
        }
        waitForText(detail, "100,000,000.00");
        click(detail, "立即买入");
        // Nobody is logged in, so buying starts the login screen instead of a purchase.
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void tradeButtonsFollowTheKindOfFund() {
        MainActivity main = main();
        FundDetailActivity equity = openFromHome(main, "澄石成长混合");
        waitForText(equity, "云岫科技");
        assertTrue(equity.findViewById(R.id.tv_bug_in).isEnabled());
        assertTrue(equity.findViewById(R.id.tv_regular_invest).isEnabled());
        // The wallet recharge button stays hidden on an equity fund and takes the buy button's
        // place on a money fund.
        assertEquals(View.GONE, equity.findViewById(R.id.bt_wallet_recharge).getVisibility());

        FundDetailActivity wallet = openFromHome(main, "澄石天天利货币A");
        waitForText(wallet, "买入规则");
        assertTrue(wallet.findViewById(R.id.bt_wallet_recharge).isEnabled());
        assertFalse(wallet.findViewById(R.id.tv_bug_in).isShown());

        link(main, "youyufund://webLink/openFundDetail?fundCode=900201");
        FundDetailActivity newFund = next(FundDetailActivity.class);
        waitForText(newFund, "认购流程");
        waitForText(newFund, "买入规则");
        assertTrue(newFund.findViewById(R.id.tv_bug_in).isEnabled());
        // A new fund in subscription can be bought but cannot be put in a regular plan.
        assertFalse(newFund.findViewById(R.id.tv_regular_invest).isEnabled());
    }

    @Test
    public void riskWarningLetsALoggedOutUserStayOrLeave() {
        MainActivity main = main();
        FundDetailActivity stay = openFromHome(main, "澄石价值精选股票");
        waitForText(stay, "可能超出您的风险承受能力");
        click(stay, "继续浏览");
        // 继续浏览 only closes the warning and leaves the page open, while 返回 below closes the page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(stay.isFinishing());

        link(main, "youyufund://webLink/openFundDetail?fundCode=900003");
        FundDetailActivity leave = next(FundDetailActivity.class);
        waitForText(leave, "可能超出您的风险承受能力");
        click(leave, "返回");
        assertTrue(leave.isFinishing());
    }

    @Test
    public void riskTestLogsInAndChecksAgain() {
        MainActivity main = main();
        link(main, "youyufund://webLink/openFundDetail?fundCode=900005");
        FundDetailActivity detail = next(FundDetailActivity.class);
        click(detail, "去做风险测评");
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_client_id)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("abc12345");
        login.findViewById(R.id.bt_login).performClick();
        waitForText(detail, "您尚未进行风险承受能力评估");
    }

    @Test
    public void selfChooseIsKeptAndToggled() {
        MainActivity main = main();
        FundDetailActivity detail = openFromHome(main, "澄石成长混合");
        click(detail, "加自选");
        assertTrue(toastShown("添加成功"));
        // A second page for the same fund already shows 删自选, so the choice was kept beyond the
        // page that made it.
        waitForText(openFromHome(main, "澄石成长混合"), "删自选");
        click(detail, "删自选");
        assertTrue(toastShown("删除成功"));
        waitForText(detail, "加自选");
    }
}
