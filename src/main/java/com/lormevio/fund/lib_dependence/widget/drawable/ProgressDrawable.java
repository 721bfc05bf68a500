/*
 * Draws a twelve-spoke loading indicator whose brightest spoke is chosen from the uptime clock, so
 * each frame depends only on when it is drawn. Every draw schedules nextFrame 80ms later, which
 * invalidates the drawable and leads to the next draw, so it keeps turning for as long as it is
 * drawn.
 */
package com.lormevio.fund.lib_dependence.widget.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 加载中的菊花：12 根辐条，亮头每 80ms 前进一格，只要被绘制就一直转
 */
public class ProgressDrawable extends Drawable {

    private static final int SPOKES = 12;
    private static final long FRAME_MILLIS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Intrinsic size is 20dp, converted with the system display density.
     */
    private final int size = (int) (20 * Resources.getSystem().getDisplayMetrics().density);

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public ProgressDrawable() {
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Spokes run from half the radius out to the edge and are a sixth of the radius thick.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setStrokeWidth(radius / 6);
        // The head advances one spoke every 80ms and wraps: at uptime 1000ms, 1000 / 80 = 12 and
        // 12 % 12 = 0.
        int head = (int) (SystemClock.uptimeMillis() / FRAME_MILLIS % SPOKES);
        int count = canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < SPOKES; i++) {
            // Alpha falls with how far a spoke lies behind the head: the head gets 255, the spoke
            // before it 255 * 11 / 12 = 233, and the spoke just after it 255 * 1 / 12 = 21.
            paint.setAlpha(255 * (SPOKES - (head - i + SPOKES) % SPOKES) / SPOKES);
            // Stopping one stroke width short of the radius keeps the round cap inside the bounds.
            canvas.drawLine(0, -radius / 2, 0, -radius + paint.getStrokeWidth(), paint);
            // The rotation accumulates, so spoke i points 30 * i degrees clockwise from the top;
            // restoreToCount undoes it afterwards.
            canvas.rotate(360f / SPOKES);
        }
        canvas.restoreToCount(count);
        scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_MILLIS);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
