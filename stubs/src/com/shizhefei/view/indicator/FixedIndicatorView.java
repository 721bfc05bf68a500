// Stand-in for ViewPagerIndicator's FixedIndicatorView (com.shizhefei.view.indicator): tabs that
// share the row's width. Each tab view sits in a frame that selects it when clicked; the selected
// frame is setSelected(true) and gets the scroll bar drawn under it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.DrawableBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    /** False inside a ScrollIndicatorView, where tabs keep their own width. */
    boolean mSplit = true;
    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private DrawableBar mBar;
    private int mCurrent;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            FrameLayout tab = (FrameLayout) getChildAt(i);
            if (tab == null) {
                tab = new FrameLayout(getContext());
                tab.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
                addView(tab, new LayoutParams(mSplit ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            }
            View old = tab.getChildAt(0);
            View view = adapter.getView(i, old, tab);
            if (view != old) {
                FrameLayout.LayoutParams lp = view.getLayoutParams() instanceof FrameLayout.LayoutParams
                        ? (FrameLayout.LayoutParams) view.getLayoutParams()
                        : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                if (lp.gravity == -1) {
                    lp.gravity = Gravity.CENTER;
                }
                tab.removeAllViews();
                tab.addView(view, lp);
            }
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        if (mCurrent >= count) {
            mCurrent = 0;
        }
        updateSelection(false);
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return mAdapter;
    }

    public int getCount() {
        return getChildCount();
    }

    @Override
    public void setScrollBar(DrawableBar bar) {
        mBar = bar;
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public OnItemSelectedListener getOnItemSelectListener() {
        return mListener;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int pre = mCurrent;
        if (item < 0 || item >= getChildCount() || item == pre) {
            return;
        }
        mCurrent = item;
        updateSelection(anim);
        if (mListener != null) {
            mListener.onItemSelected(((ViewGroup) getChildAt(item)).getChildAt(0), item, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return mCurrent;
    }

    private void updateSelection(boolean anim) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == mCurrent);
        }
        View tab = getChildAt(mCurrent);
        if (tab != null && getParent() instanceof HorizontalScrollView) {
            HorizontalScrollView scroller = (HorizontalScrollView) getParent();
            int x = tab.getLeft() + tab.getWidth() / 2 - scroller.getWidth() / 2;
            if (anim) {
                scroller.smoothScrollTo(x, 0);
            } else {
                scroller.scrollTo(x, 0);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(mCurrent);
        Drawable bar = mBar == null ? null : mBar.getDrawable();
        if (tab == null || bar == null) {
            return;
        }
        int w = bar.getIntrinsicWidth() > 0 ? bar.getIntrinsicWidth() : tab.getWidth();
        int h = bar.getIntrinsicHeight() > 0 ? bar.getIntrinsicHeight()
                : Math.round(2 * Resources.getSystem().getDisplayMetrics().density);
        int left = tab.getLeft() + (tab.getWidth() - w) / 2;
        bar.setBounds(left, getHeight() - h, left + w, getHeight());
        bar.draw(canvas);
    }
}
