/*
 * Runs a three-tab bottom bar that marks the chosen tab with setSelected and reports clicks to an
 * OnTabListener. It starts with tab one selected and mCurrentPos at 0. Clicking another tab clears
 * all three, calls onSelected(new, old) then onUnSelected(old), and selects the new one; clicking
 * the current tab calls onReselected. Without a listener clicks change nothing; setSelectedTab
 * moves the selection with no callbacks.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;

/**
 * @description: 主界面下方的导航栏
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {
    private OnTabListener mTabListener;
    private TextView mTvTabOne;
    private TextView mTvTabTwo;
    private TextView mTvTabThree;
    /**
     * Index of the selected tab; clicks keep it in 0 to 2, and its default 0 matches tab one being
     * selected in init.
     */
    private int mCurrentPos;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        View view = View.inflate(context, R.layout.layout_bottom_bar, this);
        mTvTabOne = view.findViewById(R.id.tv_tab_one);
        mTvTabTwo = view.findViewById(R.id.tv_tab_two);
        mTvTabThree = view.findViewById(R.id.tv_tab_three);
        mTvTabOne.setOnClickListener(this);
        mTvTabTwo.setOnClickListener(this);
        mTvTabThree.setOnClickListener(this);
        mTvTabOne.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_one) {
            setSelectTab(0, mTvTabOne);
        } else if (id == R.id.tv_tab_two) {
            setSelectTab(1, mTvTabTwo);
        } else if (id == R.id.tv_tab_three) {
            setSelectTab(2, mTvTabThree);
        }
    }

    private void setSelectTab(int index, TextView tab) {
        // With no listener set, a click returns before the selection is touched.
        if (mTabListener == null) {
            return;
        }
        // Callbacks run before mCurrentPos is updated, so they receive the old index: moving from
        // 0 to 2 calls onSelected(2, 0) and then onUnSelected(0).
        if (mCurrentPos != index) {
            setUnSelect();
            mTabListener.onSelected(index, mCurrentPos);
            mTabListener.onUnSelected(mCurrentPos);
            mCurrentPos = index;
            setSelectTv(tab);
        } else {
            mTabListener.onReselected(index);
        }
    }

    private void setUnSelect() {
        mTvTabOne.setSelected(false);
        mTvTabTwo.setSelected(false);
        mTvTabThree.setSelected(false);
    }

    /**
     * No listener call is made. An index outside 0 to 2 leaves every tab unselected but is still
     * stored, so the next click on any tab counts as a change.
     */
    public void setSelectedTab(int index) {
        setUnSelect();
        switch (index) {
            case 0:
                mTvTabOne.setSelected(true);
                break;
            case 1:
                mTvTabTwo.setSelected(true);
                break;
            case 2:
                mTvTabThree.setSelected(true);
                break;
        }
        mCurrentPos = index;
    }

    private void setSelectTv(TextView tv) {
        tv.setSelected(true);
    }

    public void setOnTabListener(OnTabListener listener) {
        mTabListener = listener;
    }

    public interface OnTabListener {
        void onSelected(int curPos, int oldPos);

        void onUnSelected(int oldPos);

        void onReselected(int Pos);
    }
}
