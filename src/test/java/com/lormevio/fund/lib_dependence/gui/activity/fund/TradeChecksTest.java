/*
 * Tests the checks a fund purchase must pass, driven through real screens with TradeTestBase
 * helpers. A logged-out buyer is sent to log in and then reaches the purchase screen. Users that
 * lack a fund account, a trade password or a risk assessment are each routed to the screen that
 * supplies it, and a wallet fund offers recharge instead. confirmBuying holds the shared path up
 * to the confirm tap. The last test places a sale through the API, then cancels it from its trade
 * detail screen with the trade password.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Intent;
import android.widget.CheckBox;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PayPasswordSettingsInputActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.purchase.FundPurchaseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.RechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The checks a trade passes before its screen opens or is placed, and the cancel branch of a sale. */
public class TradeChecksTest extends TradeTestBase {

    @Test
    public void buyingLoggedOutLogsInThenGoesOn() {
        FundDetailActivity detail = fundDetail("900006");
        click(detail, "买入");
        // Login is started for a result, so its request intent is kept here; returnResult later
        // needs it to deliver the login's result back to the detail screen. Peeking leaves the
        // started activity for next to launch.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        LoginActivity login = next(LoginActivity.class);
        logIn(login, MOBILE);
        // The test expects the purchase screen only after the detail screen has received the login
        // screen's result.
        returnResult(detail, request, login);
        next(FundPurchaseActivity.class);
    }

    @Test
    public void buyingWithoutAccountOpensOne() {
        // This mobile differs from MOBILE; the test relies on that user having no fund account, so
        // the buy tap must lead to opening one.
        login("13800000002");
        click(fundDetail("900006"), "买入");
        next(OpenAccountIDIdentifyActivity.class);
    }

    @Test
    public void buyingWithoutTradePasswordSetsOneFirst() {
        // The test relies on this user having no trade password, so confirming a purchase must
        // first open the password settings.
        confirmBuying("13800000004");
        next(PayPasswordSettingsInputActivity.class);
    }

    @Test
    public void buyingWithoutRiskLevelAssessesFirst() {
        // The test relies on this user having no risk level, which is reported only after the
        // purchase is confirmed.
        FundPurchaseActivity buy = confirmBuying("13800000005");
        waitForText(buy, "您尚未进行风险承受能力评估");
        // The assessment screen opens only from the prompt's retake button.
        click(buy, "重新测评");
        next(RiskAssessmentActivity.class);
    }

    @Test
    public void walletFundIsRecharged() {
        // Fund 900101 offers recharge on its detail page, where a regular fund offers buying.
        login(MOBILE);
        click(fundDetail("900101"), "充值");
        next(RechargeActivity.class);
    }

    /** Logs in, buys 100 of 900006 from its detail page and confirms, the contract agreed. */
    private FundPurchaseActivity confirmBuying(String mobile) {
        login(mobile);
        click(fundDetail("900006"), "买入");
        FundPurchaseActivity buy = next(FundPurchaseActivity.class);
        // Waiting for the bank card name means the purchase screen has loaded its payment data
        // before the amount is typed.
        waitForText(buy, "青松银行");
        type(buy, R.id.et_buy_fee, "100");
        ((CheckBox) buy.findViewById(R.id.cb_read_and_agree_contract)).setChecked(true);
        // The contract box is checked directly, so this confirm tap is the only user step left.
        click(buy, "确认买入");
        return buy;
    }

    @Test
    public void cancellingASaleAsksNoPayoutRoute() {
        login(MOBILE);
        // The sale is placed through the API, so the test starts from an existing trade; sell
        // returns its application number, which opens its detail screen.
        String appNo = sell("900004", "12");

        FundTradeDetailActivity detail = launch(FundTradeDetailActivity.class,
                FundTradeDetailActivity.newIntent(RuntimeEnvironment.getApplication(), appNo));
        waitForText(detail, "12.00份");
        // The menu item is clicked through the shadow, which does not wait for loading, so the
        // loading dialog is waited out first.
        awaitLoaded(detail);
        shadowOf(detail).clickMenuItem(R.id.cancel_action);
        payPassword(detail, TRADE_PWD);
        waitForText(detail, "已撤单");
    }
}
