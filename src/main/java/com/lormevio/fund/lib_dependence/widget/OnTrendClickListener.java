/*
 * Drives a three-state indicator on a TextView. Each click moves the mode from DEFAULT to DOWN to
 * UP and back to DEFAULT. It then swaps the right-hand compound drawable and the text color, and
 * calls the matching method on the optional change listener. The three drawables are loaded once
 * at construction, and the current mode is the only state that setTrendMode and onClick share.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 三态点击切换View监听
 */

public class OnTrendClickListener implements View.OnClickListener {

    /**
     * Limits annotated ints to the three constants below, checked at source level only.
     */
    @IntDef({TREND_DEFAULT, TREND_UP, TREND_DOWN})
    @Retention(RetentionPolicy.SOURCE)
    @interface TrendMode {}

    public static final int TREND_DEFAULT = 1;
    public static final int TREND_UP = 2;
    public static final int TREND_DOWN = 3;

    /**
     * The mode starts as DEFAULT, but no constructor applies a drawable or color. The TextView
     * keeps its existing look until setTrendMode or the first click.
     */
    private @TrendMode int mTrendMode = TREND_DEFAULT;

    private TextView mTextView;

    private Drawable mDefaultDrawable;
    private Drawable mUpDrawable;
    private Drawable mDownDrawable;

    /**
     * Leaves the change listener null and uses the library's fallback drawable for all three
     * states.
     */
    public OnTrendClickListener(TextView textView) {
        mTextView = textView;
        initDrawables(mTextView.getContext(), 0, 0, 0);
    }

    public OnTrendClickListener(TextView textView, OnTrendChangeListener trendChangeListener) {
        this(textView, trendChangeListener, 0, 0, 0);
    }

    /**
     * Passing 0 for any resource id makes initDrawables use the library default for that slot.
     */
    public OnTrendClickListener(TextView textView, OnTrendChangeListener trendChangeListener, @DrawableRes int defaultDrawableResId, @DrawableRes int upDrawableResId, @DrawableRes int downDrawableResId) {
        mTextView = textView;
        mOnTrendChangeListener = trendChangeListener;
        initDrawables(mTextView.getContext(), defaultDrawableResId, upDrawableResId, downDrawableResId);
    }

    public void setOnTrendChangeListener(OnTrendChangeListener onTrendChangeListener) {
        mOnTrendChangeListener = onTrendChangeListener;
    }

    public interface OnTrendChangeListener {
        void trendDefault(View v);
        void trendUp(View v);
        void trendDown(View v);

    }

    /**
     * May stay null; onClick checks it before each callback, so clicks still cycle the view
     * without a listener.
     */
    private OnTrendChangeListener mOnTrendChangeListener;


    /**
     * Bounds must be set here because setCompoundDrawables draws each drawable within its existing
     * bounds, not its intrinsic size. Without these calls the drawables would not show.
     */
    private void initDrawables(Context context, @DrawableRes int defaultDrawableResId, @DrawableRes int upDrawableResId, @DrawableRes int downDrawableResId) {
        mDefaultDrawable = ContextCompat.getDrawable(context, defaultDrawableResId != 0 ? defaultDrawableResId : R.drawable.jjphicon_greyall);
        mDefaultDrawable.setBounds(0, 0, mDefaultDrawable.getMinimumWidth(), mDefaultDrawable.getMinimumHeight());
        mUpDrawable = ContextCompat.getDrawable(context, upDrawableResId != 0 ? upDrawableResId : R.drawable.jjphicon_sjup);
        mUpDrawable.setBounds(0, 0, mUpDrawable.getMinimumWidth(), mUpDrawable.getMinimumHeight());
        mDownDrawable = ContextCompat.getDrawable(context, downDrawableResId != 0 ? downDrawableResId : R.drawable.jjphicon_sjdown);
        mDownDrawable.setBounds(0, 0, mDownDrawable.getMinimumWidth(), mDownDrawable.getMinimumHeight());
    }

    public
    @TrendMode
    int getTrendMode() {
        return mTrendMode;
    }

    /**
     * Unlike onClick, this never notifies the listener. A value other than the three constants is
     * stored but leaves the view unchanged, and onClick then matches none of its branches.
     */
    public void setTrendMode(int trendMode) {
        this.mTrendMode = trendMode;
        switch (trendMode) {
            case TREND_DEFAULT:
                mTextView.setCompoundDrawables(null, null, mDefaultDrawable, null);
                mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.brownishGrey));
                break;
            case TREND_UP:
                mTextView.setCompoundDrawables(null, null, mUpDrawable, null);
                mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.brownGolden));
                break;
            case TREND_DOWN:
                mTextView.setCompoundDrawables(null, null, mDownDrawable, null);
                mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.brownGolden));
                break;
        }
    }

    /**
     * Example: starting from DEFAULT, three clicks call trendDown, trendUp, then trendDefault, and
     * DOWN and UP share the same golden text color.
     */
    @Override
    public void onClick(View v) {
        // The mode is updated before each callback, so a listener calling getTrendMode sees the
        // new state.
        if (mTrendMode == TREND_DEFAULT) {
            mTrendMode = TREND_DOWN;
            mTextView.setCompoundDrawables(null, null, mDownDrawable, null);
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.brownGolden));
            if (mOnTrendChangeListener != null) {
                mOnTrendChangeListener.trendDown(v);
            }
        } else if (mTrendMode == TREND_DOWN) {
            mTrendMode = TREND_UP;
            mTextView.setCompoundDrawables(null, null, mUpDrawable, null);
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.brownGolden));
            if (mOnTrendChangeListener != null) {
                mOnTrendChangeListener.trendUp(v);
            }
        } else if (mTrendMode == TREND_UP) {
            mTrendMode = TREND_DEFAULT;
            mTextView.setCompoundDrawables(null, null, mDefaultDrawable, null);
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.brownishGrey));
            if (mOnTrendChangeListener != null) {
                mOnTrendChangeListener.trendDefault(v);
            }
        }
    }

}
