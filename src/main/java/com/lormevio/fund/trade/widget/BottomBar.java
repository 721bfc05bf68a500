/*
 * A three-tab bottom bar built from an inflated layout. Each tab's selected state marks the
 * current tab, and mCurrentPos holds its index. Clicks go through setSelectTab, which reports a
 * switch or a reselect to the OnTabListener and moves the selection. setSelectedTab changes the
 * selection from code without calling the listener, and clicks do nothing until a listener is set.
 */
package com.lormevio.fund.trade.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.trade.R;

/**
 * 底部bar,包含三个tab
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private TextView mTvTabOne;
    private TextView mTvTabTwo;
    private TextView mTvTabThree;

    /**
     * Starts at 0, matching tab one being marked selected in init.
     */
    private int mCurrentPos;

    private OnTabListener mTabListener;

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

        // Inflating with this as root attaches the tabs to the bar, so the returned view is the
        // bar itself.
        View view = View.inflate(context, R.layout.layout_bottom_bar, this);
        mTvTabOne = view.findViewById(R.id.tv_tab_one);
        mTvTabTwo = view.findViewById(R.id.tv_tab_two);
        mTvTabThree = view.findViewById(R.id.tv_tab_three);

        mTvTabOne.setOnClickListener(this);
        mTvTabTwo.setOnClickListener(this);
        mTvTabThree.setOnClickListener(this);

        //默认选中第一个
        mTvTabOne.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_one: {

                setSelectTab(0, mTvTabOne);

                break;
            }
            case R.id.tv_tab_two: {
                setSelectTab(1, mTvTabTwo);
                break;
            }
            case R.id.tv_tab_three: {
                setSelectTab(2, mTvTabThree);
                break;
            }
        }
    }

    private void setSelectTab(int pos, TextView selectTv) {
        // With no listener a click is ignored entirely, and the selection does not move.
        if(null == mTabListener){
            return;
        }
        if(mCurrentPos != pos){
            setUnSelect();
            // Both callbacks run before mCurrentPos is overwritten, so they receive the old index.
            // For example, going from tab 0 to tab 2 calls onSelected(2, 0), then onUnSelected(0),
            // and leaves mCurrentPos at 2.
            mTabListener.onSelected(pos,mCurrentPos);
            mTabListener.onUnSelected(mCurrentPos);
            mCurrentPos = pos;
            setSelectTv(selectTv);
        } else {
            // Tapping the tab that is already current only reports a reselect.
            mTabListener.onReselected(pos);
        }
    }

    private void setUnSelect() {
        mTvTabOne.setSelected(false);
        mTvTabTwo.setSelected(false);
        mTvTabThree.setSelected(false);

    }

    /**
     * Calls no listener. A position outside 0 to 2 leaves every tab unselected but is still stored
     * in mCurrentPos.
     */
    public void setSelectedTab(int pos){
        setUnSelect();
        switch (pos) {
            case 0: {
                mTvTabOne.setSelected(true);
                break;
            }
            case 1: {

                mTvTabTwo.setSelected(true);
                break;
            }
            case 2: {
                mTvTabThree.setSelected(true);
                break;
            }
        }
        mCurrentPos = pos;
    }

    private void setSelectTv(TextView tv) {
        tv.setSelected(true);
    }

    public void setOnTabListener(OnTabListener listener) {
        mTabListener = listener;
    }


    public interface OnTabListener {
        /**
         * 当前选中的tab
         *
         * @param position
         * @param fromPosition 上一个选中的tab
         */
        void onSelected(int position, int fromPosition);

        /**
         * 未选择的
         *
         * @param position
         */
        void onUnSelected(int position);

        /**
         * 再次选择某个tab
         * @param position
         */
        void onReselected(int position);

    }
}
