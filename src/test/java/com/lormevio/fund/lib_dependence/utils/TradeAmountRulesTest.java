/*
 * Checks the purchase fee text shown for an amount, and the buy and sell checks against hand-built
 * rule beans, with a Robolectric context supplying the tip strings. assertPurchase ties each
 * purchase check to its tip: the check passes exactly when no tip is expected.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRateItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The amount rules the buy, plan, sell and convert screens check as the user types. */
@RunWith(RobolectricTestRunner.class)
public class TradeAmountRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void purchaseFeeFollowsTheAmountsTier() {
        // Two tiers with a gap between them: 0 to 1,000,000 charged at 0.0015 against a listed
        // 0.015, and from 5,000,000 with no upper end a flat 1000 per deal.
        List<PurchaseRateItem> tiers = Arrays.asList(tier(0, 1000000, "0.015", "0.0015", false),
                tier(5000000, 0, "1000", "1000", true));
        TextView fee = new TextView(context);
        // 1000 × 0.0015 gives the 1.50 fee, and 1000 × 0.015 = 15.00 less 1.50 gives the 13.50
        // saved.
        ViewUtil.updatePurchaseFee(tiers, new BigDecimal("1000"), fee);
        assertEquals("手续费 1.50 元，已省 13.50 元", fee.getText().toString());
        // 6,000,000 falls in the open tier; the raw and own figures are both 1000, so no saving is
        // shown.
        ViewUtil.updatePurchaseFee(tiers, new BigDecimal("6000000"), fee);
        assertEquals("手续费 1000.00 元", fee.getText().toString());
        // 2,000,000 lies in the gap between the tiers and is shown with a fee of 0.00.
        ViewUtil.updatePurchaseFee(tiers, new BigDecimal("2000000"), fee);
        assertEquals("手续费 0.00 元", fee.getText().toString());
    }

    @Test
    public void purchaseLimitsNameTheOneBroken() {
        FundPurchaseInfo fund = new FundPurchaseInfo();
        fund.setMinEntrust(new BigDecimal("10"));
        // Under pay type "2" the coin-purse balance of 3000 caps the amount; under "1" the same
        // balance does not, but maxAmount 50000 does.
        PayTypeBean wallet = payType("2");
        wallet.setCoinPurseAmount(new BigDecimal("3000"));
        PayTypeBean card = payType("1");
        card.setCoinPurseAmount(new BigDecimal("3000"));
        card.setMaxAmount(new BigDecimal("50000"));

        assertPurchase(fund, wallet, "5000", "买入金额不能超过余额 3000 元");
        assertPurchase(fund, card, "5000", null);
        assertPurchase(fund, card, "60000", "买入金额不能高于 50000 元");
        assertPurchase(fund, card, "5", "买入金额不能低于 10 元");
    }

    @Test
    public void aWholeHoldingSellsBelowTheMinimums() {
        FundSaleBaseInfoBean rules = new FundSaleBaseInfoBean();
        rules.setMinentrust(new BigDecimal("10"));
        rules.setMinholdshare(new BigDecimal("100"));
        BigDecimal holding = new BigDecimal("50");

        // Selling all 50 passes even though 50 is below the holding minimum of 100.
        assertTrue(FundTradeUtil.canSaleToBankCard(rules, holding, holding));
        // Selling 20 of 50 leaves 30, under the minimum of 100, so the sale fails and the tip
        // names both numbers.
        assertFalse(FundTradeUtil.canSaleToBankCard(rules, holding, new BigDecimal("20")));
        assertEquals("卖出后剩余 30 份，低于最低持有份额 100 份，请全部卖出或减少卖出份额",
                FundTradeUtil.getSaleToBankCardTips(context, rules, holding, new BigDecimal("20")));
        // A partial sale of 5 out of 1000 is under the minimum entrust of 10.
        assertFalse(FundTradeUtil.canSaleToYouyubao(rules, new BigDecimal("1000"), new BigDecimal("5")));
        assertEquals("部分卖出份额不能低于 10 份",
                FundTradeUtil.getSaleToYouyubaoTips(context, rules, new BigDecimal("1000"), new BigDecimal("5")));
    }

    private void assertPurchase(FundPurchaseInfo fund, PayTypeBean payType, String amount, String tip) {
        assertEquals(tip == null, FundTradeUtil.canPurchase(fund, payType, new BigDecimal(amount)));
        assertEquals(tip, FundTradeUtil.getPurchaseTips(context, fund, payType, new BigDecimal(amount)));
    }

    private static PayTypeBean payType(String type) {
        PayTypeBean bean = new PayTypeBean();
        bean.setPayType(type);
        return bean;
    }

    /**
     * A to of 0 leaves endMoney null, making the tier open-ended; perDeal marks the rate figures
     * as a fixed charge, as the 1000 fee at 6,000,000 shows.
     */
    private static PurchaseRateItem tier(long from, long to, String raw, String own, boolean perDeal) {
        PurchaseRateItem item = new PurchaseRateItem();
        item.setStartMoney(new BigDecimal(from));
        item.setEndMoney(to > 0 ? new BigDecimal(to) : null);
        item.setRawRate(new BigDecimal(raw));
        item.setBelnorexRate(new BigDecimal(own));
        item.setPerDeal(perDeal);
        return item;
    }
}
