/*
 * Redeems shares of fund 900004 held on card 0002 and pays them out to that bank card.
 * openSaleToCard logs in and walks from the holding through the share dialog and the payout-route
 * screen to the sale form, which both tests start from. The main test checks the over-limit hint,
 * the one-third quick pick, the password and the result screen. The other test checks that
 * malformed input keeps confirm disabled.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.sale;

import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseSaleShareDialog;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertFalse;

/** Redeem part of a holding to the bank card. */
public class FundSaleJobTest extends TradeTestBase {

    /** Logged in, the redeem screen of 900004's shares on card 0002, paid out to the bank card. */
    private FundSaleActivity openSaleToCard() {
        login(MOBILE);
        View holding = holding("900004");
        tap(holding, "卖出");
        // The share dialog lists shares by card, and picking the 0002 row fixes the card the money
        // returns to.
        tap(dialog(activityOf(holding), ChooseSaleShareDialog.class), "北辰银行 | 0002");
        ChoosePaymentMethodActivity route = next(ChoosePaymentMethodActivity.class);
        // The route screen is read only after its estimate text has loaded, so the bank-card
        // choice is clickable.
        waitForText(route, "预计");
        click(route, "卖出到银行卡");

        FundSaleActivity sale = next(FundSaleActivity.class);
        waitForText(sale, "资金到账银行卡");
        return sale;
    }

    @Test
    public void redeemToBankCard() {
        FundSaleActivity sale = openSaleToCard();
        type(sale, R.id.et_share, "20000");
        // 20000 is above the shares held, so the form asks to sell all or fewer.
        waitForText(sale, "请全部卖出或减少卖出份额");
        // The 1/3 button fills the share field itself; the fee-rate line shows once the value is
        // taken.
        click(sale, "1/3");
        waitForText(sale, "卖出费率");
        // The filled amount is read back before confirming, because the result must echo it.
        BigDecimal third = new BigDecimal(((TextView) sale.findViewById(R.id.et_share)).getText().toString());
        click(sale, "确认卖出");
        payPassword(sale, TRADE_PWD);

        FundTradeResultActivity result = next(FundTradeResultActivity.class);
        waitForText(result, "澄石稳健债券A");
        // The result shows shares with two decimals, so a field value of 1000 is expected as
        // "1000.00份".
        waitForText(result, third.setScale(2) + "份");
        waitForText(result, "北辰银行（尾号 0002）");
    }

    @Test
    public void aLoneDecimalPointKeepsConfirmOff() {
        FundSaleActivity sale = openSaleToCard();
        type(sale, R.id.et_share, ".");
        // A lone "." is not a number, so the confirm button must stay disabled.
        assertFalse(sale.findViewById(R.id.bt_confirm).isEnabled());
    }
}
