/*
 * A ViewGroup that fills itself with one child per day of a month, each child supplied by an
 * Adapter. setDate removes the existing children and adds one view per day in order. For each day
 * it passes the adapter the day number and its Calendar weekday, so setAdapter has to be called
 * before setDate.
 */
package com.lormevio.fund.trade.gui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Locale;

public class MonthView2 extends ViewGroup {

    private Adapter adapter;

    private int year;
    private int month;

    private View[][] childViews;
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
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dayCount = getDayCount();
        for(int i = 0; i < dayCount; i++) {

        }

    }

    public void setDate(int year, int month){
        // Repeating the current year and month does nothing and keeps the existing children.
        if (this.year == year && this.month == month) {
            return;
        }
        this.year = year;
        this.month = month;

        removeAllViews();


        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The month argument is treated as 1-based here, so month - 1 is handed to Calendar.
        calendar.set(year, month - 1, 1);
        //周
        int row = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);
        childViews = new View[row][7];
        for (int i = 0; i < row; i++) {
            for (int j = 1; j <= 7; j++) {

            }
        }
        // Children are added in day order, so child index i holds day i + 1.
        for (int day = 1; day <= dayOfMonth; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            addView(adapter.getChildAt(day, dayOfWeek));
        }

    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the number of days in a month, passing the stored month to Calendar unchanged.
     */
    private int getDayCount() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month, 1);

        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Supplies the view for a day, given its day of month and its Calendar DAY_OF_WEEK value (1
     * for Sunday through 7 for Saturday).
     */
    interface Adapter {
        View getChildAt(int dayOfMonth, int dayOfWeek);
    }
}
