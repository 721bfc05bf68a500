/*
 * Runs quick buy from the home page. The screen lists recommended funds, a search with no match
 * shows the empty state, and a bond search's buy button asks for login. Once logged in, the
 * purchase screen opens with that fund's code. On the plan tab a search for a growth fund offers a
 * regular plan button that opens the plan setup. The private helper logs the seeded user in and
 * hands the login result back to the calling screen by hand.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.plan.FundPlanSettingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.purchase.FundPurchaseActivity;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick buy from the home page: recommended funds, search, then buy or a regular plan. */
public class QuickBuyJobTest extends DiscoverTestBase {

    @Test
    public void buysOrPlansASearchedFund() {
        MainActivity main = launch(MainActivity.class);
        click(main, "快速买入");
        QuickBuyActivity quickBuy = next(QuickBuyActivity.class);
        waitForText(quickBuy, "澄石天天利货币A");
        assertTrue(findText(quickBuy, "紧跟新能源赛道") != null);

        click(quickBuy, "搜索基金名称或代码");
        EditText box = quickBuy.findViewById(R.id.et_search);
        box.setText("查无此基金");
        waitForText(quickBuy, "暂无数据");
        // 债券 narrows the list to the bond fund, and its buy button starts the login screen because
        // nobody is logged in yet.
        box.setText("债券");
        click(quickBuy, "买入");
        logInFor(quickBuy);
        FundPurchaseActivity purchase = next(FundPurchaseActivity.class);
        // The purchase screen receives the bond fund's code, 900004, in its fundCode extra.
        assertEquals("900004", purchase.getIntent().getStringExtra("fundCode"));

        click(quickBuy, "定投");
        // The plan tab hides the fragment container that holds the recommended list.
        assertEquals(View.GONE, quickBuy.findViewById(R.id.fl_fragment_container).getVisibility());
        click(quickBuy, "搜索基金名称或代码");
        box.setText("成长");
        // findViewById gives null until the search result row is laid out, so the wait retries
        // until it is there.
        TextView plan = waitFor(() -> quickBuy.findViewById(R.id.tv_quick_buy));
        assertEquals("定投", plan.getText().toString());
        plan.performClick();
        next(FundPlanSettingActivity.class);
    }

    /** Logs the seeded user in on the login screen the caller started, and hands its result back. */
    private void logInFor(Activity caller) {
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_client_id)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        // Robolectric does not pass results between activities by itself, so the login's result
        // code and intent are handed to the caller, which then opens the purchase.
        shadowOf(caller).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }
}
