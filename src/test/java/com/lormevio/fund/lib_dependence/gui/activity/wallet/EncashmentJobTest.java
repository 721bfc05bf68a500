/*
 * Withdraws a third of the first card's wallet balance the common way, then checks the result
 * screen and the wallet home. The starting balance is parsed with its thousands commas removed.
 * The 1/3 button fills the amount field, and that same amount is later subtracted from the
 * starting balance to predict the home screen's new figure.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.v7.widget.RecyclerView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static org.junit.Assert.assertTrue;

/** Withdraw a third of a card's wallet balance the common way. */
public class EncashmentJobTest extends WalletTestBase {

    @Test
    public void commonWithdrawalOfAThird() {
        WalletHomeActivity home = walletHome();
        BigDecimal before = new BigDecimal(text(home, R.id.tv_account_balance).replace(",", ""));
        click(home, "提现");
        waitForText(home, "选择提现银行卡");
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.m_recycler_view);
        waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();

        EncashmentActivity encash = next(EncashmentActivity.class);
        settle(encash);
        String card = text(encash, R.id.tv_bank_name_card);
        encash.findViewById(R.id.rb_common_enchashment).performClick();
        click(encash, "1/3");
        // The amount is read back from the field the button filled, so the checks below use
        // exactly what was submitted.
        BigDecimal third = new BigDecimal(text(encash, R.id.et_share));

        click(encash, "确认提现");
        // The first confirm is refused until the service agreement is ticked.
        assertTrue(toastShown("请先阅读并同意《快速提现服务协议》"));
        encash.findViewById(R.id.cb_agree_protocol).performClick();
        click(encash, "确认提现");
        if (findText(encash, "暂不提现") != null) { // outside trading hours
            // A second confirm accepts that prompt, so the test passes at any hour.
            click(encash, "确认提现");
        }
        payPassword(TRADE_PWD);

        WalletTradeResultActivity result = next(WalletTradeResultActivity.class);
        waitForText(result, "普通提现申请已受理");
        // The card label is cut at the full-width bracket, which leaves the bank name without its
        // tail number. The amount is shown with two decimals, for example 33.3 as 33.30.
        waitForText(result, StringUtil.format(result, R.string.format_encashment_result,
                third.setScale(2), card.substring(0, card.indexOf('（'))));
        waitForText(home, StringUtil.formatLargeMoney(home, before.subtract(third)));
    }
}
