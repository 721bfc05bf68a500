/*
 * Walks the whole route to the Mine tab from a fresh start: splash consent, the Mine tab, then
 * login as the seeded user. It first checks the toast for a missing password, then the assets card
 * and holdings, and the hide-amounts toggle in both directions. Last, it checks which screens and
 * extras the announcement, trade-record and holding entries start.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.splash.SplashActivity;
import com.lormevio.fund.trade.gui.activity.FundTradeQueryActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My assets on the Mine tab, from the app's start. */
public class MineTabJobTest extends MineTestBase {

    @Test
    public void mineTabShowsAssetsHoldingsAndLinks() {
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, "同意并继续");
        MainActivity main = next(MainActivity.class);
        click(main, "我的");
        click(main, "登录");
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_client_id, USER);
        login.findViewById(R.id.bt_login).performClick();
        // A tap with only the id filled must stop at the password toast and leave the login screen
        // open.
        assertTrue(toastShown("请输入登录密码"));
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.bt_login).performClick();
        // Login counts as done when the login screen finishes. The Mine tab then reloads with the
        // user's data, which the following waits depend on.
        waitFor(login::isFinishing);

        waitForText(main, "澄石稳健债券A");
        String shown = texts(main.getWindow().getDecorView());
        // The texts are joined with " | ", so the pattern needs the total-assets label, the hide
        // toggle and then a grouped amount with two decimals, such as 12,345.67, in that order.
        assertTrue(shown, shown.matches(".*总资产\\(元\\) \\| 隐藏金额 \\| [\\d,]+\\.\\d\\d \\|.*"));
        assertTrue(shown, shown.contains("有余宝") && shown.contains("澄石成长混合"));
        waitForText(main, incomeDay() + "收益");
        waitForText(main, "客服电话：400-800-6688");

        click(main, "隐藏金额");
        shown = texts(main.getWindow().getDecorView());
        // Hidden amounts show as four asterisks. No text may still end in a digit, a dot and two
        // digits followed by a separator.
        assertTrue(shown, shown.contains("隐藏金额 | **** |") && !shown.matches(".*\\d\\.\\d\\d \\|.*"));
        // A second click restores the amounts so the checks that follow see real values.
        click(main, "隐藏金额");
        waitForText(main, "今日估算盈亏(元)");

        click(main, "节假日期间交易安排");
        assertEquals(WebViewActivity.class.getName(), started().getComponent().getClassName());
        click(main, "交易记录");
        assertEquals(FundTradeQueryActivity.class.getName(), started().getComponent().getClassName());
        click(main, "澄石稳健债券A");
        Intent holding = started();
        assertEquals("900004", holding.getStringExtra("fundCode"));
        // The holding screen receives the whole holdings list along with the tapped fund's code,
        // so the list's first entry need not be the tapped fund.
        List<FundHoldBean> funds = holding.getParcelableArrayListExtra("holdingFunds");
        assertEquals("澄石成长混合", funds.get(0).getProductname());
        assertEquals(FundHoldingActivity.class.getName(), holding.getComponent().getClassName());
    }
}
