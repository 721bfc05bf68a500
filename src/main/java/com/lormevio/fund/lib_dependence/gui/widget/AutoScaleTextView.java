/*
 * Keeps the text on a single line and resizes it in one-pixel steps so it fills, but does not
 * pass, the widest width recorded for the view. That width is recorded in onSizeChanged, and the
 * size is recomputed there and on every text change. maxTextSize caps growth and follows any size
 * set from outside. isComputingTextSize stops the widget's own setTextSize calls from moving that
 * cap. minTextSize comes from the minTextSize attribute and bounds shrinking.
 */
package com.lormevio.fund.lib_dependence.gui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lormevio.fund.lib_dependence.R;

/**
 * @describe 单行显示，根据可用宽度自动缩放字体大小
 */

public class AutoScaleTextView extends AppCompatTextView {

    /**
     * minTextSize stays 0 when no attributes are given; maxTextSize starts as the text size after
     * construction.
     */
    private float minTextSize,maxTextSize;
    private boolean isComputingTextSize;
    /**
     * Widest content width seen so far, in pixels. It only grows, and while it is 0 no resizing is
     * done.
     */
    private int maxWidth;
    /**
     * Scratch paint copied from the view's paint, so measuring trial sizes never changes the size
     * of the drawn text.
     */
    private TextPaint computePaint= new TextPaint();

    public AutoScaleTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoScaleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AutoScaleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr ){

        computePaint.set(getPaint());

        if (attrs!=null){
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView,defStyleAttr,0);
            minTextSize = arr.getDimensionPixelSize(R.styleable.AutoScaleTextView_minTextSize,0);
            arr.recycle();
        }
        setMaxLines(1);
        setSingleLine(true);
        // Taken after the styled attributes are applied, so the size from the layout becomes the
        // first growth cap.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ViewGroup.LayoutParams layoutParams=getLayoutParams();
        int parentMeasureWidth= 0;
        // With wrap_content the view's own width follows its text, so the parent's measured width
        // minus this view's left and right margins is used as the available space.
        if(layoutParams.width ==ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewParent viewParent=getParent();
            if(viewParent!=null){
                parentMeasureWidth=((ViewGroup)viewParent).getMeasuredWidth();
                if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                    ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) layoutParams;
                    parentMeasureWidth=parentMeasureWidth-marginLayoutParams.leftMargin-marginLayoutParams.rightMargin; //修正左右margin
                }
            }
        }
        // Example: w 200 with a parent of 360 and margins of 16 each gives 328, and compound
        // padding of 10 each leaves 308, which is kept only if it beats the stored width.
        int maxWidth = w > parentMeasureWidth ? w : parentMeasureWidth; //取自身宽度与父容器可用宽度中的较大者
        maxWidth = maxWidth - getCompoundPaddingLeft()-getCompoundPaddingRight();
        this.maxWidth = Math.max(maxWidth,this.maxWidth);

        safeComputeTextSize();
      Log.i("Test","------w-------"+w+"--------h-----"+h);


    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        safeComputeTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Sizes set from outside become the new growth cap in pixels; sizes set while computing
        // leave the cap alone.
        if (!isComputingTextSize){ //记录最初的最大值
            maxTextSize = getTextSize();
        }

    }

    /**
     * The finally block clears the flag even if computing throws, so later outside calls to
     * setTextSize still update the cap.
     */
    private void safeComputeTextSize(){
        try {
            isComputingTextSize = true;
            computeTextSize();
        } finally {
            isComputingTextSize = false;
        }
    }

    private void computeTextSize( ){
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)){
            return;
        }

        if (maxWidth<=0){ //不限制宽度的，不做处理,不做动态字体处理
            return;
        }

        float oldSize = getTextSize();
        // Text at or below the minimum that still does not fit is left as is.
        computePaint.setTextSize(oldSize);
        if (oldSize<=minTextSize && computePaint.measureText(text.toString())>=maxWidth){
            return;
        }

        String string = text.toString();
        float newSize = oldSize;
        computePaint.setTextSize(newSize);

        // Shrink phase: steps down 1 px until the text measures under maxWidth, or clamps to
        // minTextSize once below it. Example: on 300 px, if 40 measures 320, 39 measures 309 and
        // 38 measures 298, the loop stops at 38.
        while (computePaint.measureText( string )>maxWidth){ //新宽度
            newSize--;
            computePaint.setTextSize(newSize);
            float newWidth = computePaint.measureText(string);
            if ( newWidth < maxWidth ){ //最后一次的计算结果不准
                break;
            }
            if (newSize < minTextSize){ //已经达到最小值
                newSize = minTextSize;
                break;
            }

        }
        computePaint.setTextSize(newSize);
        //看看有多少余量，如果能再大点，就加大点字体
        while (computePaint.measureText( string )<maxWidth){
            float biggerSize = newSize + 1;
            computePaint.setTextSize(biggerSize);
            float newWidth = computePaint.measureText( string );
            if (newWidth > maxWidth || (maxTextSize != 0 && biggerSize > maxTextSize) ){
               break; //放弃最后一次的计算
            }
            newSize = biggerSize;
        }
        // Setting the size here re-enters setTextSize while the flag is set, so maxTextSize is
        // left unchanged.
        if (newSize!=oldSize){
           setTextSize(TypedValue.COMPLEX_UNIT_PX,newSize);
        }
    }


}
