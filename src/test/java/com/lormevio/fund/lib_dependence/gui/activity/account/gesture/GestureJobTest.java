/*
 * Exercises the gesture password from setup to lockout. setAndVerify logs in, turns the switch on
 * through the password dialog, draws patterns on the 3 by 3 grid and then relaunches Main to reach
 * the verify screen. draw() turns a string of cell digits into one touch sequence through the cell
 * centres, so the setup and verify grids are driven the same way. The test ends by handing the
 * login screen's result back to the verify screen, after which Main must open again.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.gesture;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PwdSettingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Turn the gesture password on (login password first, then the pattern twice); on the next
 * start it is asked for, wrong patterns count down, and after the last one the user logs in again.
 */
public class GestureJobTest extends AccountTestBase {

    @Test
    public void setAndVerify() {
        MainActivity main = login("13800000001", "abc12345");
        clickId(main, R.id.iv_settings);
        clickId(next(SettingsActivity.class), R.id.fl_pwd_setting);
        PwdSettingActivity pwd = next(PwdSettingActivity.class);
        clickId(pwd, R.id.switch_gesture_pwd);
        ((EditText) dialogView(R.id.et_pwd)).setText("abc12345");
        clickDialog(R.id.bt_confirm);

        GesturePasswordSettingsActivity set = next(GesturePasswordSettingsActivity.class);
        View pattern = set.findViewById(R.id.m_gesture_password_view);
        // Three cells, below the four-point minimum, so the pattern is refused with a toast.
        draw(pattern, "012");
        expectToast("至少连接4个点，请重新绘制");
        // 0, 3, 6, 7, 8 runs down the left column and along the bottom row; it is drawn twice,
        // once to set it and once to confirm.
        draw(pattern, "03678");
        waitForText(set, "请再次绘制解锁图案");
        draw(pattern, "03678");
        expectToast("设置成功");
        waitFor(set::isFinishing, 3000);
        waitForText(pwd, "修改手势密码");

        // The app starts again: Main asks for the pattern.
        launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        GesturePasswordVerifyActivity verify = next(GesturePasswordVerifyActivity.class);
        waitForText(verify, "测试用户");
        View check = verify.findViewById(R.id.m_gesture_password_view);
        // 0367 starts like the stored pattern but stops one cell short, so it counts as wrong and
        // leaves four tries.
        draw(check, "0367");
        waitForText(verify, "手势密码错误，还可以再试4次");
        // Four more wrong patterns use up the remaining tries, after which the screen offers to
        // log in again.
        for (int i = 0; i < 4; i++) {
            draw(check, "1234");
        }
        click(verify, "重新登录");
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_pwd, "abc12345");
        clickId(login, R.id.bt_login);
        waitFor(login::isFinishing);
        // verify started login for a result; that result is delivered here, and Main then has to
        // start.
        returnResult(verify, login);
        next(MainActivity.class);
    }

    /** Draws a pattern of cells 0-8 (row by row) with one finger. */
    private static void draw(View view, String cells) {
        // The cell size is a third of the smaller inner side, so the grid is square; e.g. a 300 by
        // 400 view with no padding gives size 100.
        float size = Math.min(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        // left and top centre the grid in the padded area: (300 - 300) / 2 = 0 and (400 - 300) / 2
        // = 50.
        float left = (view.getWidth() + view.getPaddingLeft() - view.getPaddingRight() - 3 * size) / 2f;
        float top = (view.getHeight() + view.getPaddingTop() - view.getPaddingBottom() - 3 * size) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int k = 0; k < cells.length(); k++) {
            int cell = cells.charAt(k) - '0';
            // cell % 3 is the column and cell / 3 the row, and + 0.5 aims at the centre; in that
            // example cell 7 lands at x 150, y 300.
            float x = left + size * (cell % 3 + 0.5f);
            float y = top + size * (cell / 3 + 0.5f);
            // All events share one timestamp; the first cell is a down, the rest are moves, and
            // the last cell also gets an up at the same point.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (k == cells.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
