/*
 * Draws a ring centred in the padded area and sized to its shorter side, with arcs whose sweep
 * angles are proportional to their weights. onDraw recomputes the geometry on every draw, and
 * setArcItemList triggers a redraw.
 */
package com.zq.widget.ringchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A ring split into arcs by weight, clockwise from twelve o'clock. With no positive weight the
 * ring is drawn empty in grey.
 */
public class RingChartView extends View {
    private List<ArcItem> arcItemList;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setArcItemList(List<ArcItem> arcItemList) {
        this.arcItemList = arcItemList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) return;
        // The stroke is 15% of the ring's diameter, and the radius leaves half a stroke inside the
        // box. For size 200 the stroke is 30 and r is 85, so the outer edge lands at 100.
        float stroke = size * 0.15f;
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f, r = (size - stroke) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(stroke);

        // Summed in a long so that many large int weights can't overflow; negative weights count
        // as zero.
        long total = 0;
        if (arcItemList != null) {
            for (ArcItem item : arcItemList) total += Math.max(0, item.getWeight());
        }
        if (total == 0) {
            paint.setColor(0xFFE8E8E8);
            canvas.drawOval(oval, paint);
            return;
        }
        // drawArc measures angles clockwise from three o'clock, so -90 starts the first arc at
        // twelve.
        float start = -90;
        for (ArcItem item : arcItemList) {
            if (item.getWeight() <= 0) continue;
            // Example: weights 1 and 3 give sweeps of 90 and 270 degrees, which together make a
            // full circle.
            float sweep = 360f * item.getWeight() / total;
            paint.setColor(item.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
