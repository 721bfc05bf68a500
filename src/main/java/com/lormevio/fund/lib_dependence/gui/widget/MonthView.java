/*
 * Draws one calendar month as a grid of seven columns, with one row for each week the month spans,
 * and lets the user pick a day by tapping it. setDate stores the year and zero-based month, clears
 * the selection and rebuilds the grid. compute builds one ItemInfo per cell from the current size
 * and the selected and disabled day lists, and onSizeChanged runs it again. The selection and
 * disabled-day setters update their lists and refresh the cell flags through
 * invalidateSelectState; selection changes also pass the whole list to the listener. onDraw paints
 * each real day's background, its number and a dot under today.
 */
package com.lormevio.fund.lib_dependence.gui.widget;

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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * @describe 日历-月格子
 */

public class MonthView extends View {

    /**
     * Defaults to January 1900; month is zero-based as in Calendar, so month 0 is January.
     */
    private int year =1900;
    private int month = 0;
    private int sundaysUnSelectTextColor; //周末非选中状态字体颜色
    private int unSelectTextColor;
    private int selectDisableTextColor; //不可选
    private int selectTextColor; //选中的字体颜色
    /**
     * Both drawables are shared by every cell. A null selected drawable is replaced by a default
     * resource in init, while a null unselected drawable means no background is drawn.
     */
    private Drawable selectBackDrawable;
    private Drawable unSelectBackDrawable;
    /**
     * Pixel size for the day numbers; it is 50 when the attribute is missing.
     */
    private int textSize;

    /**
     * Day-of-month numbers in insertion order. The listener receives this list itself, not a copy.
     */
    private List<Integer> selectDays ; //多选集合
    private List<Integer> selectDisableDays; //不可选集合

    /**
     * Rows by seven columns. It is null until compute runs and again after reset, and blank cells
     * keep day 0.
     */
    private ItemInfo[][] itemInfoArray; //存放每个item的信息

    /**
     * One paint serves the text and the today dot, so each use sets its color first.
     */
    private Paint paint  ; //绘制线条画笔 以及绘制文字画笔;绘制图片的画笔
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

    private void init( Context context,AttributeSet attrs ){
        selectDays = new ArrayList<>();
        selectDisableDays = new ArrayList<>();
        if (attrs!=null){
            TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.MonthView);

            // Without attributes, the defaults below are used.
            textSize = arr.getDimensionPixelSize(R.styleable.MonthView_android_textSize,50);
            selectTextColor = arr.getColor(R.styleable.MonthView_selectTextColor, Color.WHITE);
            unSelectTextColor = arr.getColor(R.styleable.MonthView_unSelectTextColor, Color.parseColor("#333333"));
            sundaysUnSelectTextColor = arr.getColor(R.styleable.MonthView_sundaysUnSelectTextColor, Color.parseColor("#333333"));
            selectDisableTextColor = arr.getColor(R.styleable.MonthView_selectDisableTextColor, Color.parseColor("#999999"));

            selectBackDrawable = arr.getDrawable(R.styleable.MonthView_selectBackDrawable);
            unSelectBackDrawable = arr.getDrawable(R.styleable.MonthView_unSelectBackDrawable);
            arr.recycle();
        } else {
            textSize = 50;
            selectTextColor = Color.WHITE;
            unSelectTextColor = Color.parseColor("#333333");
            sundaysUnSelectTextColor = Color.parseColor("#333333");
            selectDisableTextColor = Color.parseColor("#999999");
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(17));
        if (selectBackDrawable==null){
            selectBackDrawable = ContextCompat.getDrawable(context, R.drawable.bg_solid_golden_radius_2dp);
        }
    }

    /**
     * Both helpers convert dp or sp to pixels for this display and drop the fraction.
     */
    int dipToPix( float dp ){
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics()));
    }

    int spToPx( float sp ){
        return (int)( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the grid has been computed.
        if (itemInfoArray==null) return;
        for (ItemInfo[] rowItemArray : itemInfoArray) {
            for (ItemInfo itemInfo : rowItemArray) {
                drawItem(canvas,itemInfo);
            }
        }
    }

    private void drawItem( Canvas canvas, ItemInfo itemInfo ){
        Region region = itemInfo.region;
        // Blank cells before day 1 and after the last day carry day 0 and are skipped.
        if (itemInfo.day < 1 ) return; //非具体日，不渲染
        Drawable drawable = (itemInfo.isSelected ? itemInfo.selectDrawable : itemInfo.unSelectDrawable);
        drawBackground(canvas,drawable,region);



        //绘制文字[在背景图之上绘制]
        String dayText = String.valueOf(itemInfo.day);
        Rect rect = itemInfo.region.getBounds(); //rect 代表矩形,不会旋转

        float fontWidth = paint.measureText(dayText);
        // Centers the text in the cell. With ascent -30 and descent 8, the baseline lands at
        // centerY - 19 + 30, which is 11 px below the center.
        float x = rect.centerX() - fontWidth/2;
        //垂直方向偏移量，与水平偏移量同理
        float y =  rect.centerY() - (paint.descent() - paint.ascent())/2 - paint.ascent();

        paint.setTextSize(textSize);
        // Disabled takes priority over selected, so a disabled day that is in selectDays still
        // gets the disabled color.
        if (!itemInfo.selectEnable){ //不可选
            paint.setColor(selectDisableTextColor);
        }else if (itemInfo.isSelected){
            paint.setColor(selectTextColor);
        }else {
            paint.setColor( isSundays(itemInfo.week)
                    ? sundaysUnSelectTextColor : unSelectTextColor);
        }
        canvas.drawText( dayText, x , y, paint );

        //绘制"今天"圆点
        if (isToday(itemInfo.day)){
            // The dot sits 5 dp below the text's descent line and has a 3 dp radius.
            y = y + paint.descent() + dipToPix(5);
            paint.setColor(ContextCompat.getColor(getContext(),R.color.brownGolden));
            canvas.drawCircle( rect.centerX(), y, dipToPix(3),  paint );
        }


    }

    private void drawBackground(Canvas canvas,Drawable drawable,Region region){
        Rect rect = region.getBounds(); //rect 代表矩形,不会旋转;
        if (drawable!=null){
            // Bounds are reset whenever they differ from the cell size; every cell shares this
            // drawable.
            if (drawable.getBounds().width()!=rect.width() || drawable.getBounds().height()!=rect.height()) //初始化
                drawable.setBounds(0,0,rect.width(),rect.height());
            canvas.save();
            canvas.translate(rect.left,rect.top);
            drawable.draw(canvas);
            canvas.restore();
        }
    }



    /**
     * 设置不可点击
     * @param selectDisableDays list
     */
    public void setSelectDisableDays(List<Integer> selectDisableDays) {
        // Copies the given list, so later changes by the caller do not reach the view, and null
        // clears it. Unlike the selection setters, this does not notify the listener.
        this.selectDisableDays.clear();
        if (selectDisableDays!=null)
            this.selectDisableDays.addAll(selectDisableDays);
        invalidateSelectState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        compute();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the default size for the spec. Each column is a seventh of the padded width,
        // and that is also the row height when the height is not fixed. Example: 720 px wide with
        // 20 px padding on each side gives 680 / 7 = 97 px, so a five-row month is 485 px tall.
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int w = defaultWidth - getPaddingLeft() - getPaddingRight();
        int colW = w / 7;
        int height = 0;

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                calendar.set(year, month, 1);
                int count = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH); //格子行数
                height = count * colW;
                break;
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }
        setMeasuredDimension(defaultWidth, height);
    }

    public void setDate(int year, int month ){
        // Asking for the same year and month keeps the current grid and selection.
        if (this.year ==year && this.month ==  month) return;
        this.year = year;
        this.month = month ;
        // reset clears the selection and notifies the listener. requestLayout lets the height
        // follow the new row count, and compute rebuilds the grid at the current size right away.
        reset();
        requestLayout();
        compute();
    }

    private void reset(){
        itemInfoArray = null;
        selectDays.clear();
        dispatchDateSelectChange();
    }

    /**
     * 单选
     * @param selectDay
     */
    public void setSelectDay( int selectDay ){
        // Replaces any selection with this one day. The day is not checked against the month
        // length or the disabled list.
        selectDays.clear();
        selectDays.add(selectDay);
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    /**
     * 清空选中
     */
    public void clearSelectDays(){
        selectDays.clear();
        invalidateSelectState();
        dispatchDateSelectChange();
    }
    /**
     * 多选；用于一些已经被选中的模式
     * @param selectDays
     */
    public void setSelectDays( List<Integer> selectDays ){
        // Copies the given days, and null clears the selection; duplicates are kept as given.
        this.selectDays.clear();
        if (selectDays!=null)
            this.selectDays.addAll(selectDays);
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    /**
     * 追加日期；多选模式
     * @param selectDay
     */
    public void addSelectDay( int selectDay ){
        // A day that is already selected is ignored, and the listener is not notified.
        if (this.selectDays.contains(selectDay)){ //如果包含，不做任何处理
            return;
        }
        this.selectDays.add(selectDay);
        invalidateSelectState();
        dispatchDateSelectChange();
    }

    /**
     * Recomputes both flags for every cell, including blank ones, then redraws. Before the grid
     * exists only the lists change, and compute applies them later.
     */
    private void invalidateSelectState(){
        if (itemInfoArray==null) return;

        for (ItemInfo[] infoArray : itemInfoArray) {
            for (ItemInfo itemInfo : infoArray) {
                itemInfo.selectEnable = !selectDisableDays.contains(itemInfo.day);
                itemInfo.isSelected = this.selectDays.contains(itemInfo.day);
            }
        }
        invalidate();
    }

    /**
     * 需更新日期时调用,慎重
     */
    private void compute(){
     //月份从0开始
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year,month,1);

        int monthWeekCount =calendar.getActualMaximum(Calendar.WEEK_OF_MONTH); //格子行数
        int monthFirstDayIndexOfWeek = calendar.get(Calendar.DAY_OF_WEEK); //获取当月天于一周内位置

        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); //获取该月最大日期
        // Sunday is 1 in Calendar, so firstIndex is the number of blank cells before day 1.
        // Example: a month starting on Wednesday (4) leaves 3 blanks, and row 0 column 3 gets day
        // (0 + 3 + 1) - 3 = 1.
        int firstIndex = monthFirstDayIndexOfWeek - 1; //从1计数，SUNDAY=1
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int xStep = w / 7;
        // Integer division leaves any leftover width or height unused at the right and bottom
        // edges.
        int yStep = h / monthWeekCount;

        itemInfoArray = new ItemInfo[monthWeekCount][7];
        int column =0;
        for (int row=0;row<itemInfoArray.length;row++){
            for (column =0 ;column<7;column++){
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.selectTextColor = selectTextColor;
                itemInfo.selectDrawable = selectBackDrawable;
                itemInfo.unSelectDrawable = unSelectBackDrawable;
                itemInfo.sundaysUnSelectTextColor = sundaysUnSelectTextColor;
                itemInfo.unSelectTextColor = unSelectTextColor;

                Region region = new Region();
                int left = column * xStep;
                int top = row * yStep;
                region.set(left,top,left+xStep,top+yStep);
                itemInfo.region = region;
                int day = (row * 7 + column + 1) - firstIndex;//第几天
                if (day >=1 && day<=maxDay){
                    itemInfo.day = day;
                    // The calendar is reused to find the weekday of each day, which decides
                    // weekend coloring.
                    calendar.set( year, month, day );
                    itemInfo.week = calendar.get ( Calendar.DAY_OF_WEEK );


                    if (selectDays.contains(day)){
                        itemInfo.isSelected = true; //选中状态
                    }

                    itemInfo.selectEnable = !selectDisableDays.contains(day);

                }
                itemInfoArray[row][column] = itemInfo;
            }
        }
       invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches are consumed even before the grid exists.
        if (itemInfoArray==null) return true;

        // Only ACTION_UP selects a day. Returning true for every event keeps the rest of the
        // gesture coming to this view.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:{
                //计算位于那个区间内
                for (ItemInfo[] itemArray : itemInfoArray) {
                    for (ItemInfo itemInfo : itemArray) {
                        if (!itemInfo.selectEnable||itemInfo.day<=0 ) continue;//当前日期不可选;无效日期不可选
                        if (itemInfo.region.contains((int) event.getX(),(int)event.getY())){
                          // A tap on an enabled day replaces the selection with that day, redraws
                          // and notifies the listener.
                          setSelectDay(itemInfo.day);
                        }
                    }

                }
                break;
            }
        }
        return true;
    }



    /**
     * Reads the current date from a new Calendar on every call, so it is checked again for each
     * drawn cell.
     */
    boolean isToday(int day){
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        return todayYear == year && todayMonth == month && todayDay == day;
    }



    private void dispatchDateSelectChange(){
        if (this.onDateSelectChangeListener!=null){
            onDateSelectChangeListener.onDateSelectChange(selectDays);
        }
    }

    public OnDateSelectChangeListener getOnDateSelectChangeListener() {
        return onDateSelectChangeListener;
    }

    public void setOnDateSelectChangeListener(OnDateSelectChangeListener onDateSelectChangeListener) {
        this.onDateSelectChangeListener = onDateSelectChangeListener;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public interface  OnDateSelectChangeListener{
        void onDateSelectChange(List<Integer> selectedDays);
    }

    /**
     * True for Saturday and Sunday alike, so both days use sundaysUnSelectTextColor when they are
     * unselected.
     */
    private boolean isSundays( int week ){
        return week == Calendar.SATURDAY || week == Calendar.SUNDAY;
    }
    /**
     * Per-cell state built by compute: the region used for drawing and hit testing, the day and
     * weekday, and the selected and enabled flags.
     */
    private static class ItemInfo{
        int day; //第几天
        int week; //星期几
        int sundaysUnSelectTextColor; //周末非选中状态字体颜色
        int unSelectTextColor;
        int selectTextColor; //选中的字体颜色
        Drawable selectDrawable;
        Drawable unSelectDrawable;
        Region region ; //格子所在区域
        boolean isSelected; //含有选中状态,默认为false
        boolean selectEnable; //是否可选

    }
}
