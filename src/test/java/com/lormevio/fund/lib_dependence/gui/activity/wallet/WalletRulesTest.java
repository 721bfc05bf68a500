/*
 * Checks the rules the wallet jobs rest on, each with its own seeded user or screen. A user
 * without an open account sees 0.00 and is sent to open one. Class B of a wallet fund recharges
 * its class A, which the recharge screen offers as the new default. An empty wallet refuses
 * withdrawal and switching. Amounts above a card's limit, or above each withdrawal way's limit,
 * keep the confirm button disabled.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The checks the wallet jobs rest on: open account, fund class and default fund, amount limits, an empty wallet. */
public class WalletRulesTest extends WalletTestBase {

    @Test
    public void accountNotOpenLeadsToOpeningOne() {
        // This user has no account opened, so the wallet assets lead to identity checks instead of
        // the wallet home.
        logIn("13800000002");
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        click(main, "闲钱理财");
        WalletIntroduceHomeActivity intro = next(WalletIntroduceHomeActivity.class);
        waitForText(intro, "总金额(元)");
        assertEquals("0.00", text(intro, R.id.tv_wallet_total_asset));
        intro.findViewById(R.id.ll_wallet_assets).performClick();
        next(OpenAccountIDIdentifyActivity.class);
    }

    @Test
    public void classBFundRechargesItsClassAAndOffersItAsDefault() {
        logIn(USER);
        // Recharging for the other wallet fund from the introduction makes it the default first.
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        click(main, "闲钱理财");
        WalletIntroduceHomeActivity intro = next(WalletIntroduceHomeActivity.class);
        waitForText(intro, "岚屿现金宝货币");
        // The introduction shows one page per wallet fund, and only the page titled with the other
        // fund gets the recharge tap.
        ViewGroup pages = intro.findViewById(R.id.vp_wallet_funds);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ("岚屿现金宝货币".equals(text(pages.getChildAt(i), R.id.tv_title))) {
                pages.getChildAt(i).findViewById(R.id.iv_recharge).performClick();
            }
        }
        RechargeActivity other = next(RechargeActivity.class);
        waitForText(other, "默认充值基金：");
        settle(other);
        // The prompt to change the default appears only when that fund is not already the default.
        // Accepting it lets the next check hold in either case.
        if (findText(other, "是否将默认充值基金改为岚屿现金宝货币") != null) {
            click(other, "确定");
        }
        waitForText(other, "默认充值基金：岚屿现金宝货币");

        FundDetailActivity detail = launch(FundDetailActivity.class,
                FundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "900102", false, false));
        click(detail, "充值");
        // This fund's page names it as another share class of 澄石天天利货币A, so recharging it goes
        // through class A.
        waitForText(detail, "澄石天天利货币A与澄石天天利货币B为同一基金的不同份额");
        click(detail, "立即充值");
        RechargeActivity recharge = next(RechargeActivity.class);
        // The default was just set to the other fund, so the prompt to switch to class A must
        // appear here.
        waitForText(recharge, "是否将默认充值基金改为澄石天天利货币A");
        click(recharge, "确定");
        waitForText(recharge, "默认充值基金：澄石天天利货币A");
    }

    @Test
    public void emptyWalletHasNothingToWithdrawOrSwitch() {
        // This user has nothing in the wallet. settle waits out the loading so the taps below see
        // the loaded balances.
        WalletHomeActivity home = walletHome("13800000003");
        settle(home);
        click(home, "提现");
        waitForText(home, "暂无可提现的资金");
        click(home, "我知道了");
        click(home, "基金互转");
        waitForText(home, "暂无可转换的资金");
    }

    @Test
    public void rechargeAboveTheCardLimit() {
        WalletHomeActivity home = walletHome();
        click(home, "充值");
        RechargeActivity recharge = next(RechargeActivity.class);
        waitForText(recharge, "青松银行（尾号 0001）");
        settle(recharge);
        // One cent above 50000 is enough to trip the first card's single-recharge limit.
        type(recharge, R.id.et_buy_fee, "50000.01");
        waitForText(recharge, "单笔充值不能超过50000");
        assertFalse(recharge.findViewById(R.id.bt_recharge_now).isEnabled());
    }

    @Test
    public void withdrawalAboveWhatEachWayAllows() {
        WalletHomeActivity home = walletHome();
        click(home, "提现");
        waitForText(home, "选择提现银行卡");
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.m_recycler_view);
        waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        EncashmentActivity encash = next(EncashmentActivity.class);
        settle(encash);

        // 99999999 first exceeds the fast-withdrawal quota.
        type(encash, R.id.et_share, "99999999");
        waitForText(encash, "提现金额超过快速提现额度");
        assertFalse(encash.findViewById(R.id.bt_confirm).isEnabled());
        encash.findViewById(R.id.rb_common_enchashment).performClick();
        // The amount is typed again after switching ways, so the common way's check against the
        // available balance runs on it, with its own message.
        type(encash, R.id.et_share, "99999999");
        waitForText(encash, "提现金额不能超过可用余额");
        assertFalse(encash.findViewById(R.id.bt_confirm).isEnabled());
    }
}
