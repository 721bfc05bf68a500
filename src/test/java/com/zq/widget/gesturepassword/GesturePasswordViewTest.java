/*
 * Drives a GesturePasswordView under Robolectric with synthetic touches and checks its password
 * listener. The view is sized and laid out first so that coordinates fall on known cells. A down,
 * move and up sequence is then dispatched, and exactly one callback must arrive, carrying the cell
 * count and the cell string.
 */
package com.zq.widget.gesturepassword;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The gesture password is the cells the finger passes, in order, reported when it lifts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GesturePasswordViewTest {

    @Test
    public void liftingReportsTheCellsDrawnInOrderOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GesturePasswordView view = new GesturePasswordView(activity, null);
        // Exact 300 by 300 bounds put the cell centres at the 50, 150 and 250 that the path below
        // targets.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        List<String> reported = new ArrayList<>();
        view.setOnGetPasswordListener((length, password) -> reported.add(length + ":" + password));

        // Cell centres are at 50, 150 and 250: down on 0, across 1 and 2, back over 1, down to 5 and 4.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        float[][] path = {{100, 50}, {150, 50}, {250, 50}, {150, 50}, {250, 150}, {150, 150}};
        for (float[] p : path) {
            touch(view, MotionEvent.ACTION_MOVE, p[0], p[1]);
        }
        touch(view, MotionEvent.ACTION_UP, 150, 150);
        assertEquals(1, reported.size());
        // The expected string lists cell 1 once although the path crosses it twice, so five
        // distinct cells give the length 5.
        assertEquals("5:01254", reported.get(0));
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
