/*
 * Walks the self-choose list from empty to synced. Three funds found by search are added while
 * logged out, sorted by daily rise both ways, one is pinned and one deleted, and then a new user
 * logs in from the list. The funds left on the device must reach the account in their order, and a
 * fresh MainActivity must read the same list back.
 */
package com.lormevio.fund.lib_dependence.gui.fragment;

import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Funds chosen while logged out are kept on the device, sorted, moved and deleted, and go
 * to the account when the user logs in.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SelfChooseJobTest extends ScreenTestBase {

    @Test
    public void chooseFundsThenLogIn() {
        MainActivity main = main();
        click(main, "自选");
        waitForText(main, "您还没有自选基金");
        main.findViewById(R.id.menu_edit).performClick();
        // With nothing chosen, the edit menu opens no screen.
        assertNull("nothing to edit yet", shadowOf(main.getApplication()).getNextStartedActivity());
        click(main, "添加自选");
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("澄石");
        waitForText(search, "澄石新能源指数");
        // Three taps on 加自选 add the three 澄石 funds the list shows afterwards.
        for (int i = 0; i < 3; i++) {
            click(search, "加自选");
        }
        search.finish();
        waitForText(main, "澄石新能源指数");
        // The logged-out list sits below the index strip and the sync prompt.
        waitForOrder(main, "上证", "%", "深证", "%", "登录后同步您的自选基金", "澄石新能源指数", "澄石价值精选股票", "澄石成长混合");

        click(main, "日涨幅");
        // One tap sorts by daily rise, highest first: 2.74%, then 0.61%, then 0.31%. A second tap
        // returns to the saved order.
        waitForRefreshed(main, "澄石价值精选股票 | 900002 | 2.74%", "澄石成长混合 | 900001 | 0.61%", "澄石新能源指数 | 900003 | 0.31%");
        click(main, "日涨幅");
        waitForRefreshed(main, "澄石新能源指数", "澄石成长混合", "澄石价值精选股票");

        row(main, "澄石成长混合", R.id.btn_to_top).performClick();
        waitForRefreshed(main, "澄石成长混合", "澄石新能源指数", "澄石价值精选股票");
        row(main, "澄石价值精选股票", R.id.btn_delete).performClick();
        assertTrue(toastShown("删除成功"));

        ShadowToast.reset();
        click(main, "去登录");
        // The new user's list must afterwards hold exactly the two funds left on the device, in
        // their order.
        login(newUser());
        waitForRefreshed(main, "澄石成长混合", "澄石新能源指数");
        assertTrue(toastShown("刷新成功"));
        assertNull(findText(main, "登录后同步您的自选基金"));
        row(main, "澄石新能源指数", R.id.btn_to_top).performClick();
        waitForOrder(main, "澄石新能源指数", "澄石成长混合");
        // A second MainActivity reloads the list. This shows that the pin reached the account and
        // that the deleted fund did not come back.
        MainActivity again = main();
        click(again, "自选");
        waitForText(again, "澄石成长混合");
        waitForOrder(again, "澄石新能源指数", "澄石成长混合", "+ 添加自选基金");
        assertNull(findText(again, "澄石价值精选股票"));
    }

}
