/*
 * Marks the latest income point with a filled orange inner circle and a stroked outer ring. It
 * also draws a gradient pill label with a triangular pointer aimed at the point. onDraw places the
 * label above the point unless the whole stack of ring, gap, pointer and label would cross the
 * content region's top; in that case it places it below. The label is centred on the point
 * horizontally and clamped into the content region. Paths and rects are reused fields rebuilt on
 * each draw.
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

public class LatestIncomePoint extends BasePoint {

    // 内外圆半径
    private int innerCircleRadius;
    private int outerCircleRadius;

    private String text;
    private int textSize;

    private int color;
    private int colorStart;
    private int colorEnd;

    /**
     * Created on the first draw from that draw's label left and right edges and never rebuilt
     * afterwards, so later draws reuse that first gradient span.
     */
    private Shader mShader;

    private int space;

    private int triangularLength;
    private float triangleHeight;

    private float textHorizontalPadding;
    private float textVerticalPadding;


    private Path path = new Path();
    private RectF rectF = new RectF();


    public LatestIncomePoint(Context context, String text) {
        outerCircleRadius = DensityUtil.dp2px(context, 3.5f);
        innerCircleRadius = DensityUtil.dp2px(context, 2.5f);
        this.text = text;

        color = ContextCompat.getColor(context, R.color.orange);
        textSize = DensityUtil.sp2px(context, 9);

        colorStart = ContextCompat.getColor(context, R.color.gradientStartOrange);
        colorEnd = ContextCompat.getColor(context, R.color.gradientEndOrange);

        space = DensityUtil.dp2px(context, 1.6f);
        triangularLength = DensityUtil.dp2px(context, 5.7f);
        triangleHeight = DensityUtil.dp2px(context, 3);

        textHorizontalPadding = DensityUtil.dp2px(context, 6);
        // Half of 1.5dp, applied above and below the text.
        textVerticalPadding = DensityUtil.dp2px(context, 1.5f) / 2f;
    }


    @Override
    public void onDraw(Canvas canvas, Paint paint, float x, float y, LineChart chart) {
        super.onDraw(canvas, paint, x, y, chart);
        Rect rect = chart.getContentRegion();


        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, innerCircleRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, outerCircleRadius, paint);

        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() - paint.ascent();

        // From here on textWidth and textHeight are the padded label size.
        textHeight += textVerticalPadding * 2;
        textWidth += textHorizontalPadding * 2;

        // -1 draws upward (y decreasing) and 1 draws downward; e.g. y 30, ring 7, gap 3, pointer 6
        // and label 20 reach -6, above a top of 0, so the label flips below.
        int direction = -1;

        if (y - outerCircleRadius - space - triangleHeight - textHeight < rect.top) {
            direction = 1;
        }

        path.reset();

        float centerX = x;
        // Path: from the gap beyond the ring, out to the pointer's base and on into the label's
        // middle, across, then back; the shape overlaps the pill so the two merge. y ends at the
        // label's near edge.
        y += (outerCircleRadius + space) * direction;

        path.moveTo(x, y);
        x += triangularLength / 2;
        y += direction * triangleHeight;
        path.lineTo(x, y);
        y += textHeight / 2f * direction;
        path.lineTo(x, y);
        x -= triangularLength;
        path.lineTo(x, y);
        y -= textHeight / 2f * direction;
        path.lineTo(x, y);
        path.close();

        // 气泡水平居中于点，但不超出内容区域左边界
        x = Math.max(rect.left, centerX - textWidth / 2f);

        // The label runs from its near edge away from the point, so top and bottom depend on
        // direction.
        float top = y + (direction == 1 ? 0 : -textHeight);
        float right = x + textWidth;
        // The right clamp runs after the left one, so when the label is wider than the region the
        // right edge wins and x can fall left of rect.left.
        if (right > rect.right){
            right = rect.right;
            x = right - textWidth;
        }
        float bottom = y + (direction == 1 ? textHeight : 0);
        rectF.left = x;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;

        paint.setStyle(Paint.Style.FILL);

        if (mShader == null) {
            mShader = new LinearGradient(rectF.left, 0, rectF.right, 0, colorStart, colorEnd, Shader.TileMode.CLAMP);
        }
        paint.setShader(mShader);
        canvas.drawPath(path, paint);
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(rectF, textHeight / 2f, textHeight / 2f, paint);

        // The shader is cleared so the text draws in plain white.
        paint.setShader(null);

        paint.setColor(Color.WHITE);
        // Baseline = label top + vertical padding − ascent; x moves in by the horizontal padding.
        top += textVerticalPadding - paint.ascent();
        x += textHorizontalPadding;
        canvas.drawText(text, x, top, paint);
    }

}
