/*
 * Checks the income and asset screens reached from the wallet home. The first test carries the
 * unpaid income figure from the daily income screen to the unpaid income screen and expects the
 * same text there. The second makes a recharge of 123 from the asset detail screen, so the trade
 * record has a known row to open.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.trade.gui.activity.FundTradeQueryActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's income, unpaid income, assets and trades. */
public class WalletIncomeJobTest extends WalletTestBase {

    @Test
    public void dailyAndUnpaidIncome() {
        WalletHomeActivity home = walletHome();
        // The income entry's label begins with the text incomeDay() returns, so the click target
        // is built from it.
        click(home, incomeDay() + "收益(元)");
        WalletIncomeDetailActivity income = next(WalletIncomeDetailActivity.class);
        waitForText(income, "每日收益");
        RecyclerView days = income.findViewById(R.id.m_recycler_view);
        assertNotNull(waitFor(() -> days.getChildCount() > 3)); // totals, title and the days
        String unpaid = text(income, R.id.tv_unpaid_income);

        click(income, "待支付收益(元)");
        UnPaidIncomeActivity unpaidIncome = next(UnPaidIncomeActivity.class);
        waitForText(unpaidIncome, "货币"); // a wallet fund's row
        waitForText(unpaidIncome, unpaid);
    }

    @Test
    public void assetsThenTradeRecord() {
        WalletHomeActivity home = walletHome();
        click(home, "余额明细");
        WalletAssetDetailActivity assets = next(WalletAssetDetailActivity.class);
        waitForText(assets, "待支付收益");
        click(assets, "充值");
        RechargeActivity recharge = next(RechargeActivity.class);
        settle(recharge);
        type(recharge, R.id.et_buy_fee, "123");
        click(recharge, "确认充值");
        payPassword(TRADE_PWD);
        next(WalletTradeResultActivity.class);

        // The trade record is a menu item of the wallet home, and it is clicked through
        // Robolectric's shadow.
        shadowOf(home).clickMenuItem(R.id.bt_trade_record);
        Activity trades = next(FundTradeQueryActivity.class);
        // 123.00 is the recharge just made, written with two decimals.
        waitForText(trades, "123.00");
        click(trades, "转入有余宝");
        WalletTradeDetailActivity detail = next(WalletTradeDetailActivity.class);
        waitForText(detail, "提交转入有余宝申请");
        waitForText(detail, "开始计算收益");
    }
}
