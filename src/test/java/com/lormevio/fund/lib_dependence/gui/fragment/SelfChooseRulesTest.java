/*
 * Checks the self-choose editing rules on the device list while logged out and on the server list
 * once logged in. It also covers a fund's own detail page and a long press. chooseLocally puts
 * funds straight into the local database, with order values that list them in the given code
 * order, and a fresh MainActivity reloads the list to show what was saved. Drags are simulated on
 * the edit list's ItemTouchHelper with synthetic touch events.
 */
package com.lormevio.fund.lib_dependence.gui.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.EditSelfChooseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the self-choose list, on the device when logged out and on the server when logged in;
 * removing and adding a fund on its detail page.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SelfChooseRulesTest extends ScreenTestBase {

    @Test
    public void editsOfALoggedOutListStayOnTheDevice() {
        chooseLocally("900001", "900002", "900003", "900004");
        MainActivity main = selfChoose();
        EditSelfChooseActivity edit = edit(main);
        // Pinning moves the fund to the top and keeps the others in their order.
        row(edit, "澄石稳健债券A", R.id.iv_to_top).performClick();
        waitForOrder(edit, "澄石稳健债券A", "澄石成长混合", "澄石价值精选股票", "澄石新能源指数");
        // Row 3 is dragged above row 2, which swaps the last two funds.
        dragUp(edit, 3);
        waitForOrder(edit, "澄石稳健债券A", "澄石成长混合", "澄石新能源指数", "澄石价值精选股票");
        row(edit, "澄石成长混合", R.id.cb_edit_self_choose).performClick();
        // The delete button's label counts the ticked rows, so one ticked row gives 删除(1).
        click(edit, "删除(1)");
        waitFor(() -> findText(edit, "澄石成长混合") == null);
        edit.findViewById(R.id.menu_complete).performClick();
        // Completing the edit carries the change back to the main list.
        waitFor(() -> findText(main, "澄石成长混合") == null);

        MainActivity again = selfChoose();
        waitForOrder(again, "澄石稳健债券A", "澄石新能源指数", "澄石价值精选股票", "+ 添加自选基金");
        assertNull(findText(again, "澄石成长混合"));
    }

    @Test
    public void editsOfALoggedInListGoToTheServer() {
        MainActivity main = loggedInWithDeviceFunds();
        waitForRefreshed(main, "澄石价值精选股票"); // the device's funds went to the account
        EditSelfChooseActivity edit = edit(main);
        row(edit, "澄石新能源指数", R.id.iv_to_top).performClick();
        waitForOrder(edit, "澄石新能源指数", "澄石成长混合", "澄石价值精选股票");
        // Row 2 moves above row 1, so 价值精选 comes before 成长混合.
        dragUp(edit, 2);
        waitForOrder(edit, "澄石新能源指数", "澄石价值精选股票", "澄石成长混合");
        row(edit, "澄石成长混合", R.id.cb_edit_self_choose).performClick();
        click(edit, "删除(1)");
        waitFor(() -> findText(edit, "澄石成长混合") == null);
        edit.findViewById(R.id.menu_complete).performClick();

        MainActivity again = selfChoose();
        assertNull(findText(again, "登录后同步您的自选基金"));
        waitForOrder(again, "澄石新能源指数", "澄石价值精选股票", "+ 添加自选基金");
        assertNull(findText(again, "澄石成长混合"));
    }

    @Test
    public void aFundDeletedFromASortedListLeavesTheEditList() {
        MainActivity main = loggedInWithDeviceFunds();
        waitForRefreshed(main, "澄石成长混合", "澄石价值精选股票", "澄石新能源指数");
        click(main, "日涨幅");
        // Sorted by daily rise, the list's order differs from the saved order. The edit list,
        // which keeps the saved order, must still lose the same fund that is deleted here.
        waitForRefreshed(main, "澄石价值精选股票", "澄石成长混合", "澄石新能源指数");
        row(main, "澄石价值精选股票", R.id.btn_delete).performClick();
        assertTrue(toastShown("删除成功"));
        main.findViewById(R.id.menu_edit).performClick();
        EditSelfChooseActivity edit = next(EditSelfChooseActivity.class);
        waitForOrder(edit, "澄石成长混合", "澄石新能源指数");
        assertNull(findText(edit, "澄石价值精选股票"));
    }

    @Test
    public void aFundsDetailPageRemovesAndAddsIt() {
        chooseLocally("900002");
        MainActivity main = selfChoose();
        row(main, "澄石价值精选股票", R.id.ll_self_choose_item).performClick();
        FundDetailActivity detail = next(FundDetailActivity.class);
        click(detail, "删自选");
        assertTrue(toastShown("删除成功"));
        // The main activity stays alive behind the detail page, so its list is seen to empty and
        // then fill again.
        waitForText(main, "您还没有自选基金");
        click(detail, "加自选");
        assertTrue(toastShown("添加成功"));
        waitForText(main, "澄石价值精选股票");
    }

    @Test
    public void aLongPressOpensTheFundsMenuOnly() {
        chooseLocally("900002");
        MainActivity main = selfChoose();
        View item = row(main, "澄石价值精选股票", R.id.ll_self_choose_item);
        long t = SystemClock.uptimeMillis();
        // The press is held for one second on the looper's clock before the up event, which makes
        // it a long press.
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
        // A long press must open the popup menu and must not also start another screen.
        assertNull(started());
    }

    private MainActivity selfChoose() {
        MainActivity main = main();
        click(main, "自选");
        waitForText(main, "澄石价值精选股票");
        return main;
    }

    private EditSelfChooseActivity edit(MainActivity main) {
        main.findViewById(R.id.menu_edit).performClick();
        EditSelfChooseActivity edit = next(EditSelfChooseActivity.class);
        waitForText(edit, "澄石价值精选股票");
        return edit;
    }

    /** Three funds chosen on the device, then a new user logs in from the list and they go to the account. */
    private MainActivity loggedInWithDeviceFunds() {
        chooseLocally("900001", "900002", "900003");
        MainActivity main = selfChoose();
        click(main, "去登录");
        login(newUser());
        waitFor(() -> findText(main, "登录后同步您的自选基金") == null);
        return main;
    }

    private static void chooseLocally(String... codes) {
        for (int i = 0; i < codes.length; i++) {
            SelfChooseFundEntity fund = new SelfChooseFundEntity();
            fund.setProdcode(codes[i]);
            // Order values run down from length-1 to 0. With four codes, 900001 gets 3 and 900004
            // gets 0, and the lists show the highest value first, so funds appear in the order of
            // the codes given.
            fund.setOrdervalue(codes.length - 1 - i);
            // The entities go straight into the local database, as if the funds had been chosen
            // while logged out.
            BaseApplication.get().getDaoSession().getSelfChooseFundEntityDao().insert(fund);
        }
    }

    /** Drags a row of the edit list one place up and drops it there. */
    private void dragUp(EditSelfChooseActivity edit, int index) {
        RecyclerView list = edit.findViewById(R.id.rv_self_choose);
        View row = list.getChildAt(index);
        // The drag starts at the row's vertical centre.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(list.getChildViewHolder(row));
        for (int i = 1; i <= 5; i++) {
            // Five moves of 0.28 row heights each carry the finger 1.4 rows up, past the row
            // above. With a 100-pixel row, the finger moves up 28, 56, 84, 112 and then 140
            // pixels.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10, y - row.getHeight() * i * 1.4f / 5, 0));
            // A wait on a condition that never holds, with a limit of 40, serves as a pause
            // between moves.
            waitFor(() -> false, 40);
        }
        // The finger lifts one row above where it started, which drops the row there.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, y - row.getHeight(), 0));
        idle();
    }
}
