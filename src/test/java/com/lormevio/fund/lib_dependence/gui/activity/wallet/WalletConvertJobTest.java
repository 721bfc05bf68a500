/*
 * Switches the first card's wallet money into another wallet fund, and opens the wallet
 * introduction from the redeem screen. The convert test first collects the names of the funds the
 * card holds, then opens the two-row fund chooser and picks a target. A wrong trade password is
 * entered first, so the retry path runs before the right password is given.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.fund.sale.ChoosePaymentMethodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** Switch a card's wallet money into another wallet fund; what the wallet is. */
public class WalletConvertJobTest extends WalletTestBase {

    @Test
    public void switchCardToAnotherFund() {
        WalletHomeActivity home = walletHome();
        click(home, "基金互转");
        waitForText(home, "选择转换银行卡");
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.m_recycler_view);
        waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();

        WalletConvertActivity convert = next(WalletConvertActivity.class);
        ViewGroup heldRows = convert.findViewById(R.id.ll_bank_funds);
        waitFor(() -> heldRows.getChildCount() > 0);
        // This set holds the names of the funds the chosen card holds, one per row of
        // ll_bank_funds.
        Set<String> held = new HashSet<>();
        for (int i = 0; i < heldRows.getChildCount(); i++) {
            held.add(text(heldRows.getChildAt(i), R.id.tv_fund_name));
        }

        // The two wallet funds; the target is one the card holds something other than.
        convert.findViewById(R.id.ll_choose_replacement_fund).performClick();
        waitForText(convert, "持有");
        RecyclerView funds = ShadowDialog.getLatestDialog().findViewById(R.id.rv_placement_fund);
        waitFor(() -> funds.getChildCount() == 2);
        View row = funds.getChildAt(0);
        // If the card holds only the first listed fund, the second one becomes the target. For
        // example, if held is {A} and row 0 is A, row 1 is used.
        if (held.size() == 1 && held.contains(text(row, R.id.tv_fund_name))) {
            row = funds.getChildAt(1);
        }
        String target = text(row, R.id.tv_fund_name);
        // Whether the row is tapped or the chooser is closed, tv_dest_fund must end up showing the
        // target.
        if (row.isEnabled()) {
            row.performClick();
        } else { // already the chosen one
            click(convert, "关闭");
        }
        waitForText(convert, "转入");
        waitFor(() -> target.equals(text(convert, R.id.tv_dest_fund)));

        click(convert, "确认转换");
        // The error dialog's retry keeps the same password field, so the right password is then
        // set into it, and idle lets the request run.
        EditText password = payPassword("000000");
        waitForText(convert, "交易密码错误");
        click(convert, "重新输入");
        password.setText(TRADE_PWD);
        idle();

        WalletTradeResultActivity result = next(WalletTradeResultActivity.class);
        waitForText(result, "转换申请已受理");
        waitForText(result, " 转入 " + target);
    }

    @Test
    public void whatTheWalletIs() {
        // Shown from the redeem screen's choice of where the money goes.
        logIn(USER);
        ChoosePaymentMethodActivity choose = launch(ChoosePaymentMethodActivity.class,
                ChoosePaymentMethodActivity.newIntent(RuntimeEnvironment.getApplication(), "900001"));
        // The link opens the wallet's description on the same screen, and the two texts awaited
        // below come from it.
        click(choose, "什么是有余宝");
        waitForText(choose, "七日年化最高");
        waitForText(choose, "主力基金：");
    }
}
