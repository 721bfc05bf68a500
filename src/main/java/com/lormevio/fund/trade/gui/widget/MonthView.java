/*
 * Draws one month as a grid of day cells, with seven columns from Sunday to Saturday and one row
 * per week the month spans, and lets the user pick a day by tapping. setDate and onSizeChanged
 * rebuild the grid in compute, which stores each cell's bounds, day number and flags in
 * itemInfoArray. onDraw only paints that array, and onTouchEvent hit-tests it. Selected and
 * disabled days live in two lists that survive rebuilds. Each change to the selection updates the
 * cells' flags, repaints and reports the selected list to the registered listener. Months are
 * 0-based, as in Calendar.
 */
package com.lormevio.fund.trade.gui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.fund.trade.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 自定义的日历控件
 */
public class MonthView extends View {

    /**
     * 默认的年份
     */
    private int year = 1900;
    /**
     * 从0开始
     */
    private int month = 0;

    /**
     * 选中的日期
     */
    private List<Integer> selectDays = new ArrayList<>();

    /**
     * 设置不允许点击的日期
     */
    private List<Integer> selectDisableDays = new ArrayList<>();

    /**
     * 选中时的文字颜色
     */
    private int selectTextColor;

    /**
     * 禁止点击时的文字颜色
     */
    private int selectDisableTextColor;

    /**
     * 选中时背景
     */
    private Drawable selectBackDrawable;

    /**
     * 未选中时的文字颜色
     */
    private int unSelectTextColor;


    /**
     * 周末未选中文字颜色
     */
    private int sundaysUnSelectTextColor;

    /**
     * 未选中时背景
     */
    private Drawable unSelectBackDrawable;

    /**
     * 字体大小
     */
    private int textSize;

    /**
     * Shared by all text and the today dot; drawItem sets its size and color for every cell, so
     * values left from a previous cell never carry over.
     */
    private Paint paint;

    /**
     * Receives the view's own selectDays list, not a copy, on each selection change.
     */
    private OnDateSelectChangeListener onDateSelectChangeListener;

    public MonthView(Context context) {
        super(context);
        init(context, null);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MonthView);
            // Styleable indices 0 to 6 supply the text size, the colors and the two backgrounds;
            // missing values fall back to the same defaults as the branch without attributes.
            textSize = typedArray.getDimensionPixelSize(0, 50);
            selectTextColor = typedArray.getColor(3, Color.WHITE);
            unSelectTextColor = typedArray.getColor(6, (Color.parseColor("#333333")));
            sundaysUnSelectTextColor
                    = typedArray.getColor(4, (Color.parseColor("#333333")));
            selectDisableTextColor = typedArray.getColor(2,
                    (Color.parseColor("#999999")));
            selectBackDrawable = typedArray.getDrawable(1);
            unSelectBackDrawable = typedArray.getDrawable(5);
            typedArray.recycle();
        } else {
            // Without attributes there is no unselected background, so drawBackground draws
            // nothing for unselected cells.
            textSize = 50;
            selectTextColor = Color.WHITE;
            unSelectTextColor = Color.parseColor("#333333");
            sundaysUnSelectTextColor = Color.parseColor("#333333");
            selectDisableTextColor = Color.parseColor("#999999");
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        // This size is overwritten with textSize in drawItem before any text is measured or drawn.
        paint.setTextSize(spToPx(17));
        // Selected cells always get a background, falling back to the bg_solid_golden_radius_2dp
        // drawable.
        if (selectBackDrawable == null) {
            selectBackDrawable = ContextCompat.getDrawable(context, R.drawable.bg_solid_golden_radius_2dp);
        }

    }

    /**
     * Converts with the display metrics; the int cast truncates toward zero.
     */
    int dipToPix(float dip) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics);
    }

    int spToPx(float sp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw until compute has built the grid.
        if (itemInfoArray == null) {
            return;
        }
        for (ItemInfo[] itemInfos : itemInfoArray) {
            for (ItemInfo itemInfo : itemInfos) {
                drawItem(canvas, itemInfo);
            }
        }
    }

    private void drawItem(Canvas canvas, ItemInfo itemInfo) {
        Region region = itemInfo.region;
        // Leading and trailing cells outside the month keep day 0 and are left blank.
        if (itemInfo.day < 1) {
            return;
        }
        Drawable drawable = itemInfo.isSelected ? itemInfo.selectDrawable : itemInfo.unSelectDrawable;
        drawBackground(canvas, drawable, region);

        String dayString = String.valueOf(itemInfo.day);

        Rect bound = itemInfo.region.getBounds();

        paint.setTextSize(textSize);
        float textWidth = paint.measureText(dayString);
        float startX = bound.centerX() - textWidth / 2;
        // Centers the text vertically: ascent is negative, so with an ascent of -40 and a descent
        // of 10 the baseline lands at centerY - 25 + 40, which is 15 px below the center.
        float startY = bound.centerY() - (paint.descent() - paint.ascent()) / 2 - paint.ascent();

        // A disabled day takes precedence over a selected one, and a selected day over the weekday
        // or weekend color.
        if (!itemInfo.selectEnable) {
            paint.setColor(selectDisableTextColor);
        } else if (itemInfo.isSelected) {
            paint.setColor(selectTextColor);
        } else {
            paint.setColor(isSundays(itemInfo.week) ? sundaysUnSelectTextColor : unSelectTextColor);
        }
        canvas.drawText(dayString, startX, startY, paint);

        //绘制小点
        if (isToday(itemInfo.day)) {
            // The today marker is a dot of 3 dp radius, centered horizontally in the cell and
            // placed 5 dp below the text's descent.
            startY += paint.descent() + dipToPix(5);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.brownGolden));
            canvas.drawCircle(bound.centerX(), startY, dipToPix(3), paint);
        }


    }

    private void drawBackground(Canvas canvas, Drawable drawable, Region region) {
        Rect bound = region.getBounds();
        if (drawable != null) {
            // Every cell shares the same drawable, whose bounds are reset whenever they differ
            // from the cell size. The translate moves it to each cell.
            if (drawable.getBounds().width() != bound.width() || drawable.getBounds().height() != bound.height()) {
                drawable.setBounds(0, 0, bound.width(), bound.height());
            }
            canvas.save();
            canvas.translate(bound.left, bound.top);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Copies the given days into the view's own list, and null clears all restrictions. The
     * listener is not called because the selection itself is unchanged.
     */
    public void setSelectDisableDays(List<Integer> selectDisableDays) {
        this.selectDisableDays.clear();
        if (selectDisableDays != null) {
            this.selectDisableDays.addAll(selectDisableDays);
        }
        invalidateSelectState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the grid so that the cell bounds match the new size.
        compute();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int desireUnitWidth = (defaultWidth - getPaddingLeft() - getPaddingRight()) / 7;
        int defaultHeight = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST falls through to UNSPECIFIED, which makes the cells square. For example, with
        // 714 px of inner width each cell is 102 px wide, and a month spanning 5 weeks asks for
        // 510 px. EXACTLY uses the given height.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:

            case MeasureSpec.UNSPECIFIED:
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                calendar.set(year, month, 1);
                int maximum = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
                defaultHeight = desireUnitWidth * maximum;
                break;
            case MeasureSpec.EXACTLY:
                defaultHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    /**
     * Rows of seven cells built by compute; null until the first compute and again right after
     * reset.
     */
    private ItemInfo[][] itemInfoArray;

    public void setDate(int year, int month) {
        // A call with the same year and month is ignored, so the selection survives repeated
        // calls. A new month clears the selection and notifies the listener, and it requests a new
        // layout because the row count, and with it the wrapped height, may change. It then
        // rebuilds at once with the current size, and onSizeChanged rebuilds again if the size
        // does change.
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;
            reset();
            requestLayout();
            compute();
        }
    }

    private void reset() {
        // Clearing selectDays means days picked in one month are never carried over to another;
        // selectDisableDays is kept.
        itemInfoArray = null;
        selectDays.clear();
        dispatchDateSelectChange();
    }

    public void setSelectDay(int day) {
        // Replaces the whole selection with one day, which is what a tap does.
        this.selectDays.clear();
        this.selectDays.add(day);
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    public void clearSelectDays() {
        this.selectDays.clear();
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    public void setSelectDays(List<Integer> selectDays) {
        this.selectDays.clear();
        if (selectDays != null) {
            this.selectDays.addAll(selectDays);
        }
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    public void addSelectDay(int day) {
        // A day that is already selected is ignored, and the listener is not notified.
        if (this.selectDays.contains(day)) {
            return;
        }
        this.selectDays.add(day);
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    private void invalidateSelectState() {
        if (itemInfoArray == null) {
            return;
        }
        for (ItemInfo[] itemInfos : itemInfoArray) {
            for (ItemInfo itemInfo : itemInfos) {
                // Refreshes both flags on every cell, including blank ones, whose day 0 is never
                // drawn or tappable.
                itemInfo.selectEnable = !selectDisableDays.contains(itemInfo.day);
                itemInfo.isSelected = selectDays.contains(itemInfo.day);
            }
        }
        invalidate();
    }

    private void compute() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month, 1);
        //周
        int row = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
        //获取某月1号为星期几
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //获取某月的最大日期
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //偏移量
        int offset = firstDayOfWeek - 1;

        // Integer division, so leftover pixels at the right and bottom are not covered by any
        // cell.
        int unit_width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        int unit_height = (getHeight() - getPaddingTop() - getPaddingBottom()) / row;
        itemInfoArray = new ItemInfo[row][7];
        for (int i = 0; i < itemInfoArray.length; i++) {
            for (int j = 0; j < 7; j++) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.selectTextColor = selectTextColor;
                itemInfo.selectDrawable = selectBackDrawable;
                itemInfo.unSelectDrawable = unSelectBackDrawable;
                itemInfo.sundaysUnSelectTextColor = sundaysUnSelectTextColor;
                itemInfo.unSelectTextColor = unSelectTextColor;
                //绘制位置计算
                Region region = new Region();
                region.set(j * unit_width, i * unit_height, unit_width + (j * unit_width), unit_height + (i * unit_height));
                itemInfo.region = region;
                // Day 1 lands in column DAY_OF_WEEK - 1, so Sunday, which is 1 in Calendar, is
                // column 0. If the 1st is a Wednesday (4), the offset is 3 and the first row holds
                // -2, -1, 0, 1, 2, 3 and 4, of which only 1 to 4 are real days.
                int day = i * 7 + j + 1 - offset;
                // Cells outside 1 to maxDay keep day 0 and selectEnable false, so they are neither
                // drawn nor tappable.
                if (day >= 1 && day <= maxDay) {
                    itemInfo.day = day;
                    // Looks up each day's weekday, which drawItem uses to pick the weekend color.
                    calendar.set(year, month, day);
                    itemInfo.week = calendar.get(Calendar.DAY_OF_WEEK);
                    // Selections and disabled days are reapplied from the lists, so a rebuild
                    // after a resize keeps them.
                    if (selectDays.contains(day)) {
                        itemInfo.isSelected = true;
                    }
                    itemInfo.selectEnable = !selectDisableDays.contains(day);
                }
                itemInfoArray[i][j] = itemInfo;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemInfoArray == null) {
            // Consumes every event even before the grid exists, so the view keeps receiving the
            // gesture through to ACTION_UP.
            return true;
        }
        // Only the release point counts: it selects the enabled real day whose cell contains that
        // point, replacing any earlier selection.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (ItemInfo[] itemInfos : itemInfoArray) {
                for (ItemInfo itemInfo : itemInfos) {
                    if (itemInfo.selectEnable && itemInfo.day > 0) {
                        if (itemInfo.region.contains((int) (event.getX()), (int) (event.getY()))) {
                            setSelectDay(itemInfo.day);
                        }
                    }
                }
            }
        }
        return true;
    }


    /**
     * Per-cell state built by compute; the color and drawable fields copy the view's values at
     * build time.
     */
    private static class ItemInfo {
        Drawable selectDrawable;
        Drawable unSelectDrawable;
        Region region;
        int week;
        int day;
        int selectTextColor;
        int unSelectTextColor;
        int sundaysUnSelectTextColor;
        boolean selectEnable;
        boolean isSelected;
    }

    /**
     * Compares today's date with the shown year and 0-based month, which use the same numbering as
     * Calendar.MONTH.
     */
    boolean isToday(int day) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        return (todayYear == year) && (todayMonth == month) && (todayDay == day);
    }

    private void dispatchDateSelectChange() {

        if (onDateSelectChangeListener != null) {
            onDateSelectChangeListener.onDateSelectChange(selectDays);
        }

    }

    public OnDateSelectChangeListener getOnDateSelectChangeListener() {
        return onDateSelectChangeListener;
    }

    /**
     * 设置监听器
     *
     * @param onDateSelectChangeListener 监听器
     */
    public void setOnDateSelectChangeListener(OnDateSelectChangeListener onDateSelectChangeListener) {
        this.onDateSelectChangeListener = onDateSelectChangeListener;
    }

    public int getYear() {
        return year;
    }

    /**
     * 返回时，从0开始
     *
     * @return 月份
     */
    public int getMonth() {
        return month;
    }

    /**
     * 选中日期的监听器
     */
    public interface OnDateSelectChangeListener {
        /**
         * 日期改变事件
         *
         * @param selectDay 日期
         */
        void onDateSelectChange(List<Integer> selectDay);
    }

    /**
     * True for both Saturday and Sunday, so every weekend day uses sundaysUnSelectTextColor when
     * unselected.
     */
    private boolean isSundays(int week) {
        return week == Calendar.SUNDAY || week == Calendar.SATURDAY;
    }

}
