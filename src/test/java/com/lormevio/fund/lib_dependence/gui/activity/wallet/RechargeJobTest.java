package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.dialog.SmsCodeVerifyDialog;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import org.junit.Test;

import java.math.BigDecimal;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge the wallet from a chosen card, signed by SMS; recharge more with a new default fund. */
public class RechargeJobTest extends WalletTestBase {

    @Test
    public void rechargeFromSecondCard() {
        WalletHomeActivity home = walletHome();
        BigDecimal before = new BigDecimal(text(home, R.id.tv_account_balance).replace(",", ""));
        click(home, "充值");
        RechargeActivity recharge = next(RechargeActivity.class);
        waitForText(recharge, "青松银行（尾号 0001）");
        settle(recharge);
        // The first card is preselected. Picking the second one loads its limit, shown as 单笔限额
        // 10万, and settle waits for that load before anything is typed.
        recharge.findViewById(R.id.ll_pay_way).performClick();
        click(recharge, "北辰银行（尾号 0002）");
        waitForText(recharge, "单笔限额 10万");
        settle(recharge);

        type(recharge, R.id.et_buy_fee, "50");
        // 50 is below the minimum of 100, so the hint shows and the button stays disabled.
        waitForText(recharge, "最低充值100元");
        assertFalse(recharge.findViewById(R.id.bt_recharge_now).isEnabled());
        type(recharge, R.id.et_buy_fee, "100");
        String oldCode = BackendStandIn.lastSmsCode(USER);
        click(recharge, "确认充值");
        payPassword(TRADE_PWD);
        // This bank signs each wallet recharge with a code sent by SMS.
        String code = waitFor(() -> {
            String sent = BackendStandIn.lastSmsCode(USER);
            return sent == null || sent.equals(oldCode) ? null : sent;
        });
        // The SMS dialog is a DialogFragment tagged with its class name, so its views are reached
        // through the fragment's dialog window rather than the activity.
        View sms = ((DialogFragment) recharge.getSupportFragmentManager()
                .findFragmentByTag(SmsCodeVerifyDialog.class.getName())).getDialog().getWindow().getDecorView();
        // The tip shows the bound mobile with its middle digits masked.
        assertEquals("验证码将发送至手机138****0001", text(sms, R.id.tv_tip));
        ((EditText) sms.findViewById(R.id.et_sms_code)).setText(code);
        sms.findViewById(R.id.bt_confirm).performClick();

        WalletTradeResultActivity result = next(WalletTradeResultActivity.class);
        waitForText(result, "充值成功");
        waitForText(result, "100.00元已从北辰银行充值到有余宝");
        // The wallet home stays alive behind the result screen, so its balance is awaited there,
        // in the comma-grouped form that formatLargeMoney gives.
        waitForText(home, StringUtil.formatLargeMoney(home, before.add(new BigDecimal(100))));
    }

    @Test
    public void rechargeMoreWithAnotherDefaultFund() {
        WalletHomeActivity home = walletHome();
        click(home, "多充一些");
        ChooseRechargeMoneyActivity more = next(ChooseRechargeMoneyActivity.class);
        waitForText(more, "多充一些收益更多");
        settle(more);
        type(more, R.id.et_recharge_money, "20000");
        click(more, "立即充值");

        RechargeActivity recharge = next(RechargeActivity.class);
        // The 20000 typed on the previous screen arrives here written in capital digits.
        waitForText(recharge, "贰万");
        waitForText(recharge, "默认充值基金：");
        // The target is whichever of the two wallet funds is not the current default. This lets
        // the test work from either starting state and always make a real change.
        String other = text(recharge, R.id.tv_default_recharge_fund).contains("澄石天天利货币A")
                ? "岚屿现金宝货币" : "澄石天天利货币A";
        click(recharge, "修改");
        DefaultRechargeFundSettingsActivity settings = next(DefaultRechargeFundSettingsActivity.class);
        click(settings, other);
        click(settings, "确认");
        assertTrue(toastShown("设置成功"));
        waitForText(recharge, "默认充值基金：" + other);
    }
}
