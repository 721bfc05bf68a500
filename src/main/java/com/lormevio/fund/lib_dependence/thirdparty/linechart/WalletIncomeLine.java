/*
 * Draws an income line as a smoothed cubic Bézier path through its points, stroked with a
 * horizontal gradient and a drop shadow. It then draws each point through that point's own onDraw.
 * The paint is not reset between the line and the points, so points inherit its gradient shader,
 * shadow and stroke. IncomePoint uses this: it fills its bubble and inner circle with the shader
 * it finds on the paint. IncomePoint is a nested point that draws a ringed dot with a rounded
 * label bubble.
 */
package com.lormevio.fund.lib_dependence.thirdparty.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.zq.widget.linechart.LineChart;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.util.List;

public class WalletIncomeLine extends Line {
    /**
     * Rebuilt when null or when the inherited size-change check reports a change, so the gradient
     * spans the content region's current width.
     */
    private Shader mShader;
    private Path mPath = new Path();
    private int shadowColor;
    private int startColor;
    private int endColor;
    private int lineWidth;
    /**
     * Shadow blur radius and downward offset, 4dp and 2dp.
     */
    private float shadowRadius, shadowDY;


    public WalletIncomeLine(Context context, int shadowColor, int startColor, int endColor, int lineWidth) {
        this.shadowColor = shadowColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.lineWidth = lineWidth;
        shadowRadius = DensityUtil.dp2px(context, 4);
        shadowDY = DensityUtil.dp2px(context, 2);
    }

    /**
     * Default colours and a 2.5dp width come from resources.
     */
    public WalletIncomeLine(Context context) {
        this(context, ContextCompat.getColor(context, R.color.youyubao_line_chart_shadow), ContextCompat.getColor(context, R.color.youyubao_line_start_color), ContextCompat.getColor(context, R.color.youyubao_line_end_color), DensityUtil.dp2px(context, 2.5f));
    }


    @Override
    public void onDraw(Canvas canvas, Paint paint, LineChart chart) {
        mPath.reset();
        List<Point> pointList = getPointList();
        // A null list counts as empty: nothing is added to the path and no points are drawn.
        int size = pointList == null ? 0 : pointList.size();
        if (size >= 1) {
            Point pre = pointList.get(0);
            Point core = pointList.get(0);
            Point end = core;
            Point point;
            // Look-ahead index for next; it is i+1 only while i+1 < size-1, otherwise i, so it
            // never passes the last index.
            int pertIndex = -1;
            for (int i = 0; i < size; i++) {
                point = pointList.get(i);

                // end is always point i: when pertIndex equals i, the previous step already set
                // end to get(i).
                end = pertIndex != i ? point : end;
                pertIndex = i + 1 < size - 1 ? i + 1 : i;
                Point next = pointList.get(pertIndex);


                float x = chart.getXAxisSizeAt(end.getxValue());
                float y;
                // A point whose x or y maps to NaN adds no segment, but the neighbour window below
                // still shifts.
                if (!Float.isNaN(x) && !Float.isNaN(y = chart.getYAxisSizeAt(end.getyValue()))) {
                    // For i 0 the path starts at the first point, and the cubic that follows is
                    // degenerate because pre, core and end are all that point.
                    if (i == 0) {
                        mPath.moveTo(x, y);
                    }
                    float preK = 0.2F;
                    float nextK = 0.2F;


                    // Catmull-Rom style tangents with factor 0.2: control 1 = previous point + 0.2
                    // × (point i − point two back), control 2 = point i − 0.2 × (next − previous
                    // point).
                    float dx0 = preK * (x - chart.getXAxisSizeAt(pre.getxValue()));
                    float dy0 = preK * (y - chart.getYAxisSizeAt(pre.getyValue()));


                    float dx1 = nextK * (chart.getXAxisSizeAt(next.getxValue()) - chart.getXAxisSizeAt(core.getxValue()));
                    float dy1 = nextK * (chart.getYAxisSizeAt(next.getyValue()) - chart.getYAxisSizeAt(core.getyValue()));


                    mPath.cubicTo(
                            chart.getXAxisSizeAt(core.getxValue()) + dx0,
                            chart.getYAxisSizeAt(core.getyValue()) + dy0,
                            x - dx1,
                            y - dy1,

                            x,
                            y
                    );
                }

                // Slides the window so that pre and core are the two points before the next end.
                pre = core;
                core = end;
                end = next;
            }
        }

        if (mShader == null || isLineChartSizeChanged(chart)) {
            Rect rect = chart.getContentRegion();
            mShader = new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP);
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setShader(mShader);
        // The shadow layer stays on the paint while the points draw below.
        paint.setShadowLayer(shadowRadius, 0, shadowDY, shadowColor);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        canvas.drawPath(mPath, paint);
        for (int i = 0; i < size; i++) {
            Point point = pointList.get(i);
            float x = chart.getXAxisSizeAt(point.getxValue());
            float y = chart.getYAxisSizeAt(point.getyValue());
            // Each point draws inside a save/restore, so transforms a point leaves do not leak to
            // the next.
            int count = canvas.save();
            point.onDraw(canvas, paint, x, y, chart);
            canvas.restoreToCount(count);
        }
    }

    /**
     * Point drawn as a ringed dot with a rounded label bubble beside it. The bubble and inner dot
     * use whatever shader and colour the caller's paint carries.
     */
    public static class IncomePoint extends BasePoint {
        private static final int DIRECTION_FROM_BOTTOM_TO_TOP = -1;
        private static final int DIRECTION_FROM_TOP_TO_BOTTOM = 1;
        private RectF rectF = new RectF();
        private float outerCircleBorderWidth;
        private float outerCircleRadius;
        private float innerCircleRadius;
        private int paddingBottom;
        private int paddingTop;
        private int paddingRight;
        private int paddingLeft;
        private int textSize;
        private int textColor;
        private String text;
        private float spacing;
        /**
         * Per-draw state: set on every onDraw from the room above the point.
         */
        private int verticalDirection;

        public IncomePoint(Context context, String text) {
            this.textSize = DensityUtil.sp2px(context, 11);
            this.textColor = ContextCompat.getColor(context, R.color.colorWhite);
            this.paddingBottom = DensityUtil.dp2px(context, 2);
            this.paddingTop = paddingBottom;
            this.paddingRight = DensityUtil.dp2px(context, 6);
            this.paddingLeft = paddingRight;
            this.innerCircleRadius = DensityUtil.dp2px(context, 3);
            this.outerCircleBorderWidth = DensityUtil.dp2px(context, 0.5f);
            // Reduced by half the border width so the stroke's outer edge lands at 7dp, since
            // strokes are centred on the path.
            this.outerCircleRadius = DensityUtil.dp2px(context, 7) - outerCircleBorderWidth / 2f;
            // Distance from the point's centre to the bubble's near edge: the full ring extent
            // plus 9dp.
            this.spacing = outerCircleRadius + outerCircleBorderWidth + DensityUtil.dp2px(context, 9);
            this.text = text;
        }


        @Override
        public void onDraw(Canvas canvas, Paint paint, float x, float y, LineChart chart) {
            super.onDraw(canvas, paint, x, y, chart);
            paint.setTextSize(textSize);

            // 计算文本宽高
            float textWidth = paint.measureText(text);
            float textHeight = paint.descent() - paint.ascent();

            // 计算气泡宽高
            float bubbleWidth = paddingLeft + textWidth + paddingRight;
            float bubbleHeight = paddingTop + textHeight + paddingBottom;


            Rect rect = chart.getContentRegion();
            // The bubble goes below when placing it above would cross the content region's top.
            if (y - bubbleHeight - spacing < rect.top) {
                verticalDirection = DIRECTION_FROM_TOP_TO_BOTTOM;
            } else {
                verticalDirection = DIRECTION_FROM_BOTTOM_TO_TOP;
            }


            // By default the bubble ends at the point's x and extends left; if that crosses
            // rect.left it starts at x instead.
            float left = x - bubbleWidth;


            float right = left + bubbleWidth;

            float top = verticalDirection == DIRECTION_FROM_TOP_TO_BOTTOM ? (y + spacing) : (y - spacing - bubbleHeight);
            float bottom = top + bubbleHeight;

            if (left < rect.left) {
                left = x;
                right = x + bubbleWidth;
            }
            rectF.left = left;
            rectF.top = top;
            rectF.right = right;
            rectF.bottom = bottom;

            paint.setStyle(Paint.Style.FILL);
            //  绘制气泡背景
            float rx = bubbleHeight / 2f;
            canvas.drawRoundRect(rectF, rx, rx, paint);


            // 单独补齐靠近点一侧的右侧直角背景
            if (verticalDirection == DIRECTION_FROM_TOP_TO_BOTTOM) {
                rectF.left = right - rx;
                rectF.top = top;
                rectF.right = right;
                rectF.bottom = top + rx;
            } else {
                rectF.left = right - rx;
                rectF.top = bottom - rx;
                rectF.right = right;
                rectF.bottom = bottom;
            }
            canvas.drawRect(rectF, paint);

            // The shader is kept so the white backdrop disk draws plain, and is then restored for
            // the inner dot and the ring.
            Shader shader = paint.getShader();

            paint.setShader(null);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, outerCircleRadius, paint);

            paint.setShader(shader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, innerCircleRadius, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerCircleBorderWidth);
            canvas.drawCircle(x, y, outerCircleRadius, paint);


            paint.setColor(textColor);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            // Baseline = bubble top + top padding − ascent.
            canvas.drawText(text, left + paddingLeft, top + paddingTop - paint.ascent(), paint);
        }
    }
}
