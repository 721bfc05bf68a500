/*
 * Opens the holding detail of one fund in two ways: from the Mine tab list, and from a protocol
 * link naming the fund code. The first test closes the dividend reminder and opens the
 * estimated-assets view and its link. It then checks that sale passes the fund code on to the
 * payout-route screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.gui.activity.fund.sale.ChoosePaymentMethodActivity;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The holding detail of one fund, from the Mine tab and from a link. */
public class FundHoldingJobTest extends MineTestBase {

    @Test
    public void holdingShowsDividendEstimateAndSale() {
        MainActivity main = loginFromMine(USER);
        click(main, "澄石成长混合");
        FundHoldingActivity holding = next(FundHoldingActivity.class);
        waitForText(holding, "红利发放日");
        click(holding, "关闭");
        // Closing the reminder shows the registration date line beneath it.
        waitForText(holding, "权益登记日");

        click(holding, "预估资产");
        waitForText(holding, "预估总资产(元)");
        click(holding, "了解今日估算盈亏");
        // The link opens the today's-estimate screen; only the start is checked.
        assertEquals(TodayEstimatedProfitActivity.class.getName(), started().getComponent().getClassName());

        click(holding, "卖出");
        waitForText(holding, "青松银行");
        click(holding, "可用份额");
        // Tapping the available shares starts the payout-route screen with the fund code as an
        // extra.
        Intent sale = started();
        assertEquals(ChoosePaymentMethodActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("900001", sale.getStringExtra("fundCode"));
    }

    @Test
    public void linkOpensTheNamedHolding() {
        MainActivity main = loginFromMine(USER);
        // The holding list has loaded before the link is sent.
        waitForText(main, "澄石稳健债券A");
        ProtocolHandler.handProtocol("youyufund://webLink/openFundHoldingDetail?productCode=900004", main, null);
        FundHoldingActivity holding = next(FundHoldingActivity.class);
        waitForText(holding, "澄石稳健债券A");
        waitForText(holding, "持有收益率");
    }
}
