// Stand-in for ViewPagerIndicator's ScrollIndicatorView (com.shizhefei.view.indicator): tabs of
// their own width in a horizontal scroller that brings the selected tab to the middle.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.DrawableBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView mTabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new FixedIndicatorView(context);
        mTabs.mSplit = false;
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mTabs.setAdapter(adapter);
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return mTabs.getIndicatorAdapter();
    }

    @Override
    public void setScrollBar(DrawableBar bar) {
        mTabs.setScrollBar(bar);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mTabs.setOnItemSelectListener(listener);
    }

    @Override
    public OnItemSelectedListener getOnItemSelectListener() {
        return mTabs.getOnItemSelectListener();
    }

    @Override
    public void setCurrentItem(int item) {
        mTabs.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        mTabs.setCurrentItem(item, anim);
    }

    @Override
    public int getCurrentItem() {
        return mTabs.getCurrentItem();
    }
}
