/*
 * Lays out one child view per day of a chosen month, with the views supplied by an Adapter.
 * setDate works out the month's shape with a Calendar under Locale.CHINA, allocates a
 * weeks-by-seven grid and adds the adapter's views in day order. setAdapter must be called first,
 * because setDate calls the adapter once for each day.
 */
package com.lormevio.fund.lib_dependence.gui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.Locale;

public class MonthView2 extends ViewGroup {

    private View[][] childViews;
    private Adapter adapter;
    private int year;
    private int month;

    public MonthView2(Context context) {
        super(context);
    }

    public MonthView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dayCount = getDayCount();
        for (int i = 0; i < dayCount; i++) {
            
        }
        
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public void setDate(int year, int month) {
        // Asking again for the stored year and month keeps the existing children and makes no
        // adapter calls.
        if (this.year == year && this.month == month){
            return;
        }
        this.year = year;
        this.month = month;

        removeAllViews();
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        // The month argument is 1-based: setDate(y, 3) sets Calendar month 2, the third month.
        // Only the date fields change here; the time-of-day fields keep the current time.
        instance.set(year, month - 1, 1);
        int weeks = instance.getActualMaximum(Calendar.WEEK_OF_MONTH);
        int[] childViewDimension = {weeks, 7};
        int maxDayOfMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        int week = instance.get(Calendar.DAY_OF_WEEK);
        // Creates a rectangular View[weeks][7] array whose cells all start null.
        childViews = (View[][]) Array.newInstance(View.class, childViewDimension);
        for (int i = 0; i < weeks; i++) {
            for (int j = Calendar.SUNDAY; j <= Calendar.SATURDAY; j++) {
               
            }
        }


        for (int day = 1; day <= maxDayOfMonth; day++) {
            instance.set(Calendar.DAY_OF_MONTH, day);
            int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
            // Children are added in day order, so a day's child index is the day minus one.
            // dayOfWeek runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
            View childAt = adapter.getChildAt(day, dayOfWeek);
            addView(childAt);
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    private int getDayCount(){
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.set(year,month,1);
        return instance.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    interface Adapter {
        View getChildAt(int dayOfMonth, int dayOfWeek);
    }




}
