/*
 * Shows a row whose first child fills the width and whose other children sit side by side to its
 * right, revealed by scrolling the layout left with a horizontal drag. onInterceptTouchEvent takes
 * a gesture from the children once it turns clearly horizontal, and onTouchEvent then scrolls by
 * the finger's movement, clamped between closed (0) and fully open (menuWidth). On release, the
 * speed and position decide whether smoothScrollTo animates to open or to closed. downX, downY,
 * lastX, dragging and the running animator are shared between the two touch methods, and any new
 * down cancels the animator.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子 View 是内容，占满宽度；其余子 View 是菜单，排在内容右侧。
 * 向左滑动露出菜单，松手时滑过菜单一半（或向左快速滑动）则展开，否则收起。
 */
public class SwipeMenuLayout extends ViewGroup {

    public interface OnScrollListener {
        /**
         * The user started swiping this row.
         */
        void onScroll();
    }

    /**
     * Distance in pixels a finger must move horizontally before the gesture counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Four times this value, in pixels per second, is the release speed that opens or closes the
     * row whatever its position.
     */
    private final int minFlingVelocity;
    /**
     * Sum of the menu children's measured widths, recomputed on every measure; it is the largest
     * scroll offset allowed.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * X of the previous move, so each move scrolls by the change since the last event rather than
     * since the down.
     */
    private float lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    /**
     * The running open or close animation, kept so a new touch or another scroll request can
     * cancel it.
     */
    private ValueAnimator animator;
    private OnScrollListener onScrollListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The first child must exist; it is measured exactly as wide as this layout, and its
        // height becomes the row height.
        View content = getChildAt(0);
        measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus take their natural width and are forced to exactly the content's height.
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are laid out from x = 0, so the menus start at the content's right edge,
            // outside the visible area until the layout scrolls right.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running animation, so the row stays where the finger
                // caught it.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move past the slop that is more horizontal than vertical is taken over;
                // other moves stay with the children and the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lives from the first event reaching this method until release or cancel,
        // when it is recycled and set back to null.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // A drag that didn't start through interception still has to pass the slop,
                    // judged here on horizontal distance only.
                    if (Math.abs(ev.getX() - downX) <= touchSlop) {
                        return true;
                    }
                    startDrag(ev);
                }
                // Moving the finger left lowers x and so raises the scroll: scroll 30, lastX 200
                // and x 180 give 50, which is then clamped to between 0 and menuWidth.
                int scrollX = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; a negative value means leftward.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // A fast leftward release opens; a release that isn't fast to the right opens if
                // more than half the menu shows; anything else closes. With a threshold of 200
                // px/s and a 300px menu, a row at 160px moving right at 100 px/s opens, but at 250
                // px/s it closes.
                if (velocityX < -minFlingVelocity * 4 || velocityX <= minFlingVelocity * 4 && getScrollX() > menuWidth / 2) {
                    smoothScrollTo(menuWidth);
                } else {
                    smoothClose();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        // Keeps the parent from taking the rest of the gesture once a drag begins.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The listener is told once per drag, when it begins.
        if (onScrollListener != null) {
            onScrollListener.onScroll();
        }
    }

    /**
     * 无动画，立即收起
     */
    public void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    /**
     * 动画收起
     */
    public void smoothClose() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Runs from the current offset to x over 200ms, scrolling the layout to each animated
        // value.
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    /**
     * A recycled row comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        quickClose();
        super.onDetachedFromWindow();
    }
}
