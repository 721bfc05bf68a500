/*
 * Draws a smoothed income line on a chart. onDraw converts the point list into a cubic Bezier path
 * in screen coordinates, strokes it with a left-to-right gradient and a drop shadow, and then has
 * each point draw itself with the same paint. The gradient shader is cached and rebuilt only when
 * it is missing or the chart reports a size change. The nested IncomePoint draws a ringed dot and
 * a rounded label above or below it. It reuses the paint's current shader for the label fill,
 * inner dot and ring, and clears it only for the white ring and the text.
 */
package com.lormevio.fund.trade.thirdparty.linechart;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.zq.widget.linechart.LineChart;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.util.List;

public class WalletIncomeLine extends Line {

    /**
     * Reset and rebuilt from the point list at each draw.
     */
    private Path mPath = new Path();
    /**
     * Cached horizontal gradient spanning the content region.
     */
    private Shader mShader;
    private float shadowRadius;
    private float shadowDY;
    private int shadowColor;
    private int startColor;
    private int endColor;
    /**
     * Stored as whole pixels and applied as the stroke width.
     */
    private int lineWidth;


    public WalletIncomeLine(Context context) {
        shadowRadius = DensityUtil.dp2px(context, 4F);
        shadowDY = DensityUtil.dp2px(context, 2F);
        shadowColor = ContextCompat.getColor(context, R.color.youyubao_line_chart_shadow);
        startColor = ContextCompat.getColor(context, R.color.youyubao_line_start_color);
        endColor = ContextCompat.getColor(context, R.color.youyubao_line_end_color);
        lineWidth = DensityUtil.dp2px(context, 2.5f);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, LineChart lineChart) {
        mPath.reset();
        List<Point> pointList = getPointList();
        // A null list counts as empty: both loops are skipped and an empty path is stroked.
        int size = pointList == null ? 0 : pointList.size();
        if (size >= 1) {
            //绘制贝塞尔曲线
            Point before = pointList.get(0);
            Point previous = pointList.get(0);
            Point now;
            Point after;
            float controlPoint1X;
            float controlPoint1Y;
            float controlPoint2X;
            float controlPoint2Y;
            // Scales neighbour differences into control-point offsets; a larger value rounds the
            // curve more.
            float coefficient = 0.2f;

            for (int i = 0; i < size; i++) {
                now = pointList.get(i);
                // The index is held at i near the end of the list, which keeps the last point
                // within bounds.
                after = pointList.get(i + 1 < size - 1 ? (i + 1) : i);
                float nowXSize = lineChart.getXAxisSizeAt(now.getxValue());
                float nowYSize = lineChart.getYAxisSizeAt(now.getyValue());
                // A point with a NaN screen coordinate is not added to the path, but the history
                // below still advances past it.
                if (!Float.isNaN(nowXSize) && !Float.isNaN(nowYSize)) {
                    if (i == 0) {
                        mPath.moveTo(nowXSize, nowYSize);
                    }
                    // Control points follow the neighbours' slope. Example: x values 0, 100, 200,
                    // 300 at i = 1 give cp1 = 0 + (100 − 0) × 0.2 = 20 and cp2 = 100 − (200 − 0) ×
                    // 0.2 = 60 for the curve from 0 to 100.
                    controlPoint1X = (nowXSize - lineChart.getXAxisSizeAt(before.getxValue())) * coefficient;
                    controlPoint1Y = (nowYSize - lineChart.getYAxisSizeAt(before.getyValue())) * coefficient;
                    float afterXSize = lineChart.getXAxisSizeAt(after.getxValue());
                    float previousXSize = lineChart.getXAxisSizeAt(previous.getxValue());
                    controlPoint2X = (afterXSize - previousXSize) * coefficient;
                    float afterYSize = lineChart.getYAxisSizeAt(after.getyValue());
                    float previousYSize = lineChart.getYAxisSizeAt(previous.getyValue());
                    controlPoint2Y = (afterYSize - previousYSize) * coefficient;
                    mPath.cubicTo(
                            lineChart.getXAxisSizeAt(previous.getxValue()) + controlPoint1X,
                            lineChart.getYAxisSizeAt(previous.getyValue()) + controlPoint1Y,
                            nowXSize - controlPoint2X,
                            nowYSize - controlPoint2Y,
                            nowXSize,
                            nowYSize);
                }
                // Shifts the window so the next pass sees this point as previous and the old
                // previous as before.
                before = previous;
                previous = now;
            }
        }

        // The gradient depends on the content region's horizontal extent, so it must be rebuilt
        // whenever the chart's size changes.
        if (mShader == null || isLineChartSizeChanged(lineChart)) {
            Rect rect = lineChart.getContentRegion();
            // CLAMP keeps the end colours beyond the region's left and right edges.
            mShader = new LinearGradient(rect.left, 0, rect.right, 0,
                    startColor, endColor, Shader.TileMode.CLAMP);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setShader(mShader);
        // The shadow falls straight down by shadowDY, with no horizontal offset.
        paint.setShadowLayer(shadowRadius, 0, shadowDY, shadowColor);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        canvas.drawPath(mPath, paint);


        // Points are drawn after the line so the markers sit on top of it; save and restore undo
        // any canvas changes a point makes.
        for (int i = 0; i < size; i++) {
            Point point = pointList.get(i);
            float nowXSize = lineChart.getXAxisSizeAt(point.getxValue());
            float nowYSize = lineChart.getYAxisSizeAt(point.getyValue());

            int save = canvas.save();
            point.onDraw(canvas, paint, nowXSize, nowYSize, lineChart);
            canvas.restoreToCount(save);
        }
    }

    /**
     * 渐变的圆点
     */
    public static class IncomePoint extends BasePoint {

        /**
         * 1 places the label below the point, -1 places it above.
         */
        private static final int DIRECTION_FROM_TOP_TO_BOTTOM = 1;
        private static final int DIRECTION_FROM_BOTTOM_TO_TOP = -1;

        /**
         * 文字
         */
        private String text;
        private RectF rectF = new RectF();
        /**
         * 文字大小
         */
        private int textSize;
        /**
         * 文字颜色
         */
        private int textColor;
        /**
         * 内边距
         */
        private int paddingLeft;
        private int paddingRight;
        private int paddingTop;
        private int paddingBottom;
        /**
         * 空隙
         */
        private float spacing;
        /**
         * 内圆半径
         */
        private float innerCircleRadius;
        /**
         * 外圆半径
         */
        private float outerCircleRadius;
        /**
         * 当前方向，是显示在点的上方还是下方
         */
        private int verticalDirection;
        /**
         * 外圆边框
         */
        private float outerCircleBorderWidth;

        public IncomePoint(Context context, String text) {
            textSize = DensityUtil.sp2px(context, 11);
            textColor = ContextCompat.getColor(context, R.color.colorWhite);
            paddingLeft = paddingRight = DensityUtil.dp2px(context, 6);
            paddingTop = paddingBottom = DensityUtil.dp2px(context, 2);
            spacing = DensityUtil.dp2px(context, 9);
            innerCircleRadius = DensityUtil.dp2px(context, 3);
            outerCircleBorderWidth = DensityUtil.dp2px(context, 0.5f);
            // The ring stroke is centred on its radius, so subtracting half the border puts the
            // ring's outer edge at 7dp.
            outerCircleRadius = DensityUtil.dp2px(context, 7) - outerCircleBorderWidth / 2;
            // spacing becomes the distance from the point's centre to the label: the ring radius,
            // plus the border, plus the 9dp gap.
            spacing = outerCircleRadius + outerCircleBorderWidth + spacing;
            this.text = text;
        }

        @Override
        public void onDraw(Canvas canvas, Paint paint, float pendingDrawXSize, float pendingDrawYSize, LineChart lineChart) {
            super.onDraw(canvas, paint, pendingDrawXSize, pendingDrawYSize, lineChart);
            //绘制文字
            paint.setTextSize(textSize);

            float textWidth = paint.measureText(text);
            float textHeight = paint.descent() - paint.ascent();

            // Label size is the text plus padding on each side.
            float totalWidth = paddingLeft + textWidth + paddingRight;
            float height = paddingTop + textHeight + paddingBottom;

            Rect contentRegion = lineChart.getContentRegion();

            //控制在上方绘制文字还是下方绘制文字
            verticalDirection =
                    pendingDrawYSize - height - spacing < contentRegion.top ?
                            DIRECTION_FROM_TOP_TO_BOTTOM : DIRECTION_FROM_BOTTOM_TO_TOP;

            // A corner radius of half the height makes both ends fully round. Example: y 40,
            // height 20, spacing 30 gives 40 − 20 − 30 = −10, which is below a top of 0, so the
            // label goes underneath the point, from 70 to 90.
            float r = height / 2;
            // By default the label sits to the left of the point, with its right edge on the
            // point's x.
            float startX = pendingDrawXSize - totalWidth;
            float endX = startX + totalWidth;
            float startY;
            float endY;
            if (verticalDirection == DIRECTION_FROM_TOP_TO_BOTTOM) {
                startY = pendingDrawYSize + spacing;
                endY = startY + height;
            } else {
                startY = pendingDrawYSize - spacing - height;
                endY = startY + height;
            }

            //超出了才更换方向
            if (startX < contentRegion.left) {
                // Only when the left placement crosses the region's left edge does the label start
                // at the point's x and extend to the right.
                startX = pendingDrawXSize;
                endX = startX + totalWidth;
            }

            rectF.left = startX;
            rectF.top = startY;
            rectF.right = endX;
            rectF.bottom = endY;
            // The fill uses whatever shader and colour the paint already carries.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, r, r, paint);

            if (verticalDirection == DIRECTION_FROM_TOP_TO_BOTTOM) {
                rectF.left = endX - r;
                rectF.top = startY;
                rectF.right = endX;
                rectF.bottom = startY + r;
            } else {
                rectF.left = endX - r;
                rectF.top = endY - r;
                rectF.right = endX;
                rectF.bottom = endY;
            }
            // Overlays an r-sized square on the right-hand corner nearest the point, top-right
            // when the label is below and bottom-right when above, so that corner is square rather
            // than rounded.
            canvas.drawRect(rectF, paint);


            //画圆

            //备份
            Shader shader = paint.getShader();
            // The shader is saved and cleared so the outer circle shows plain white; with a shader
            // set, its colours are drawn instead.
            paint.setShader(null);

            //外圈
            paint.setColor(Color.WHITE);
            canvas.drawCircle(pendingDrawXSize, pendingDrawYSize, outerCircleRadius, paint);
            //内圈填充
            paint.setShader(shader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pendingDrawXSize, pendingDrawYSize, innerCircleRadius, paint);

            //外圈边框
            paint.setStyle(Paint.Style.STROKE);
            // The ring is stroked with the restored shader over the white disc at the same radius.
            paint.setStrokeWidth(outerCircleBorderWidth);
            canvas.drawCircle(pendingDrawXSize, pendingDrawYSize, outerCircleRadius, paint);

            //画文字
            paint.setColor(textColor);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            // The shader is cleared so the text uses textColor; a baseline at startY + paddingTop
            // − ascent puts the top of the text at the padding.
            canvas.drawText(text, startX + paddingLeft, startY + paddingTop - paint.ascent(), paint);
        }
    }
}
