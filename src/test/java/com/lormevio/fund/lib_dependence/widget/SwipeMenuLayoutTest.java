/*
 * Checks SwipeMenuLayout with one content child and two menu children. A leftward drag past the
 * menu width, followed by running the looper, leaves the view scrolled open by exactly the menu
 * width and calls the scroll listener once; quickClose then scrolls back to 0 at once.
 */
package com.lormevio.fund.lib_dependence.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeMenuLayoutTest {

    @Test
    public void swipingLeftRevealsTheMenuAndCloseHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeMenuLayout layout = new SwipeMenuLayout(activity);
        layout.addView(new TextView(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // Two menu children 150 wide each make a 300 menu, which is the open scroll distance
        // checked below.
        layout.addView(new TextView(activity), new ViewGroup.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(new TextView(activity), new ViewGroup.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(layout);
        final int[] scrolls = {0};
        layout.setOnScrollListener(new SwipeMenuLayout.OnScrollListener() {
            @Override
            public void onScroll() {
                scrolls[0]++;
            }
        });
        // An exact width of 1000 and an unspecified height, so the layout's height comes from the
        // 100-high content child.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 1000, layout.getMeasuredHeight());
        assertEquals(100, layout.getMeasuredHeight());

        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 50, 0));
        // Seven moves of 50 px, 100 ms apart, take the finger from 900 to 550: 350 px to the left,
        // more than the 300 menu.
        for (int x = 850; x >= 550; x -= 50) {
            t += 100;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        t += 100;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 550, 50, 0));
        // Lets any settling scroll finish; the drag's 350 px ends capped at the 300 menu width.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(300, layout.getScrollX());
        assertEquals(1, scrolls[0]);

        layout.quickClose();
        assertEquals(0, layout.getScrollX());
    }
}
