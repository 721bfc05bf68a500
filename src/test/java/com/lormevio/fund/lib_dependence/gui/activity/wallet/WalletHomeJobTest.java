/*
 * Follows the wallet from the home tab's introduction to the wallet home, and from the pre-login
 * wallet screen to login. The first test checks the earnings calculator and logs in from the
 * introduction. It hands the login result back by hand and then expects the wallet home's balance
 * to match the total the introduction showed. The second test only needs the login result to reach
 * the pre-login screen for that screen to open the wallet home.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.graphics.Rect;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet's introduction, reached from the home tab, and the wallet home after logging in. */
public class WalletHomeJobTest extends WalletTestBase {

    @Test
    public void introductionThenWalletHome() {
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        click(main, "闲钱理财");
        WalletIntroduceHomeActivity intro = next(WalletIntroduceHomeActivity.class);
        waitForText(intro, "岚屿现金宝货币");
        waitForText(intro, "澄石天天利货币A");

        // The fund pages show, each with a button to tap.
        assertTrue(intro.findViewById(R.id.iv_recharge).getGlobalVisibleRect(new Rect()));

        // The calculator: 20000 earns twice what 10000 does, and an emptied field counts as 0.
        BigDecimal atTenThousand = new BigDecimal(text(intro, R.id.tv_recently_three_month_income));
        type(intro, R.id.et_recharge_money, "20000");
        // The income must scale linearly: if 10000 gives 12.34, then 20000 must give 24.68. The
        // values are compared as BigDecimal, so the scale must match too.
        assertEquals(atTenThousand.add(atTenThousand), new BigDecimal(text(intro, R.id.tv_recently_three_month_income)));
        type(intro, R.id.et_recharge_money, "");
        assertEquals("0.00", text(intro, R.id.tv_recently_three_month_income));

        click(intro, "登录查看我的资产");
        LoginActivity login = next(LoginActivity.class);
        logIn(login, USER);
        // The introduction started login for a result, and that result is delivered by hand here.
        returnResult(intro, login);
        // The total stays empty until the introduction reloads after login, and the wait returns
        // it once text appears.
        String total = waitFor(() -> {
            String shown = text(intro, R.id.tv_wallet_total_asset);
            return shown.isEmpty() ? null : shown;
        });

        intro.findViewById(R.id.ll_wallet_assets).performClick();
        WalletHomeActivity home = next(WalletHomeActivity.class);
        waitForText(home, "2只基金可互相转换");
        // The home balance carries thousands commas, so they are stripped before comparing.
        assertEquals(total, text(home, R.id.tv_account_balance).replace(",", ""));
    }

    @Test
    public void preLoginHomeLeadsToLogin() {
        // Nothing in the app starts this screen; it is launched as its intent builds it.
        WalletHomeNoLoginActivity noLogin = launch(WalletHomeNoLoginActivity.class,
                WalletHomeNoLoginActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        waitForText(noLogin, "100元起存");
        waitForText(noLogin, "澄石天天利货币A");
        click(noLogin, "登录体验");
        LoginActivity login = next(LoginActivity.class);
        logIn(login, USER);
        // The login result must reach the pre-login screen before it opens the wallet home.
        returnResult(noLogin, login);
        next(WalletHomeActivity.class);
    }
}
