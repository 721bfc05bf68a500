/*
 * Draws a verification-code bitmap: each character goes in its own horizontal slot with random
 * jitter, color, boldness and skew, then three random-colored lines are drawn over the text. It
 * also drives one static rotation ValueAnimator, shared across all views, for a refresh icon.
 * Start and stop are posted to the view's next animation frame.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class ImageVerifyCodeUtil {

    /**
     * One shared Random supplies every position, color and style choice, so all bitmaps and calls
     * draw from the same sequence.
     */
    private static final Random mRandom = new Random();

    public static Bitmap createBitmap(String codeText, int width, int height,
                                      int backgroundColor, int textSize) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //绘制背景
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint();
        paint.setTextSize(textSize);

        //每个字符平均占用的宽度
        int textWidth = width / codeText.length();
        float textRange = textWidth * 1.2f;
        // The vertical room left after one line of text. Each glyph's top stays inside the bitmap
        // when height is at least the text height.
        float maxOffsetY = height - (paint.descent() - paint.ascent());
        for (int i = 0; i < codeText.length(); i++) {
            float currentTextWidth = paint.measureText(codeText, i, i + 1);
            randomTextStyle(paint);
            // Example: width 200, four characters: slot 50, range 60. A 20-pixel glyph at i=1
            // starts between 50 and 90, clamped to 0 through 180 so it never leaves the bitmap.
            float desX = Math.min(width - currentTextWidth, Math.max(0f, textWidth * i + (textRange - currentTextWidth) * mRandom.nextFloat()));
            // ascent is negative, so subtracting it shifts the baseline down from a random top in
            // 0 through maxOffsetY.
            float desY = mRandom.nextFloat() * maxOffsetY - paint.ascent();
            canvas.drawText("" + codeText.charAt(i), desX, desY, paint);
        }
        //干扰线
        for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
            drawLine(canvas, paint, width, height);
        }
        return bitmap;
    }


    private static final int DEFAULT_LINE_NUMBER = 3;

    /**
     * nextInt requires width and height above zero. The shared paint keeps the stroke width and
     * color set here for later drawing.
     */
    private static void drawLine(Canvas canvas, Paint paint, int width, int height) {
        int color = randomColor();
        int startX = mRandom.nextInt(width);
        int startY = mRandom.nextInt(height);
        int stopX = mRandom.nextInt(width);
        int stopY = mRandom.nextInt(height);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private static int randomColor() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // nextInt(0xFF) gives 0 through 254 per channel; a single hex digit is padded, for
            // example 10 becomes "a" and then "0a", so the string is always "#RRGGBB".
            String color = Integer.toHexString(mRandom.nextInt(0xFF));
            if (color.length() == 1) {
                //补0
                color = 0 + color;
            }
            builder.append(color);
        }
        return Color.parseColor("#" + builder.toString());
    }

    private static void randomTextStyle(Paint paint) {
        int color = randomColor();
        paint.setColor(color);
        paint.setFakeBoldText(mRandom.nextBoolean());  //true为粗体，false为非粗体
        // Skew is 0.0 through 1.0 in steps of 0.1, with a random sign.
        float skewX = mRandom.nextInt(11) / 10f;
        skewX = mRandom.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX); //float类型参数，负数表示右斜，正数左斜
    }

    //刷新图标旋转动画
    private static ValueAnimator refreshAnimator;

    /**
     * The animator is static and built once. Each call points it at the view passed in and
     * restarts that same animator.
     */
    public static void startRefreshAnimation(View view) {
        //正在运行的话直接返回
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            // While the animator is running, a call for a different view is ignored, so only one
            // view can spin at a time.
            return;
        }
        ViewCompat.postOnAnimation(view, new Runnable() {
            @Override
            public void run() {
                // Setting the pivot inside the posted frame uses the view's measured size, so the
                // view turns about its center.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                if (refreshAnimator == null) {
                    refreshAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
                    refreshAnimator.setDuration(1000);
                    refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    refreshAnimator.setInterpolator(new LinearInterpolator());
                }
                // After the first creation, the same animator is retargeted to whichever view was
                // passed most recently.
                refreshAnimator.setTarget(view);
                refreshAnimator.start();
            }
        });
    }

    /**
     * end() stops the shared animator whichever view it is attached to; the view argument only
     * supplies the frame to post on.
     */
    public static void stopRefreshAnimation(final View view) {
        ViewCompat.postOnAnimation(view, new Runnable() {
            @Override
            public void run() {
                if (refreshAnimator != null) {
                    refreshAnimator.end();
                }
            }
        });
    }

}
