/*
 * Marks a point on a LineChart with a filled dot inside a stroked ring and a pill-shaped tag
 * showing the given text. A short stem joins the tag to the dot. The tag goes above the point, or
 * below it when above it would reach past the content region's top, and it is shifted horizontally
 * to stay within the region. Sizes are converted to pixels once in the constructor, and the Path,
 * RectF and gradient shader are reused across draws.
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

public class LatestIncomePoint extends BasePoint {
    private int outerCircleRadius;
    private int innerCircleRadius;
    private String text;
    private int color;
    private int colorStart;
    private int colorEnd;
    private int textSize;
    private int space;
    private int triangularLength;
    private float triangleHeight;
    private float textHorizontalPadding;
    private float textVerticalPadding;
    private Shader mShader;
    private Path path = new Path();
    private RectF rectF = new RectF();

    public LatestIncomePoint(Context context, String text) {
        this.outerCircleRadius = DensityUtil.dp2px(context, 3.5f);
        this.innerCircleRadius = DensityUtil.dp2px(context, 2.5f);
        this.text = text;
        this.color = ContextCompat.getColor(context, R.color.orange);
        this.textSize = DensityUtil.sp2px(context, 9f);
        this.colorStart = ContextCompat.getColor(context, R.color.gradientStartOrange);
        this.colorEnd = ContextCompat.getColor(context, R.color.gradientEndOrange);
        this.space = DensityUtil.dp2px(context, 1.6f);
        this.triangularLength = DensityUtil.dp2px(context, 5.7f);
        this.triangleHeight = DensityUtil.dp2px(context, 3f);
        this.textHorizontalPadding = DensityUtil.dp2px(context, 6f);
        // Half of 1.5 dp, applied above and below the text, so the tag is 1.5 dp taller than the
        // font height in total.
        this.textVerticalPadding = DensityUtil.dp2px(context, 1.5f) / 2f;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, float transX, float transY, LineChart lineChart) {
        super.onDraw(canvas, paint, transX, transY, lineChart);
        Rect contentRegion = lineChart.getContentRegion();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(transX, transY, innerCircleRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(transX, transY, outerCircleRadius, paint);

        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() - paint.ascent() + textVerticalPadding * 2;
        float tagWidth = textWidth + textHorizontalPadding * 2;
        // Place the tag below the point when there is no room above it
        int direction;
        // direction 1 puts the tag below the point and -1 above; each y below is offset from
        // transY times direction. For example, transY 20, outer radius 7, space 3, stem 6 and tag
        // height 20 give 20 - 36 = -16, which is above a top of 0, so the tag goes below.
        if (transY - outerCircleRadius - space
                - triangleHeight - textHeight < contentRegion.top) {
            direction = 1;
        } else {
            direction = -1;
        }

        path.reset();
        // The stem starts at the point's x, a gap of outer radius plus space from its centre. It
        // widens to triangularLength over triangleHeight, then continues as a rectangle half the
        // tag height into the pill, so the two shapes join without a gap.
        path.moveTo(transX, transY + (outerCircleRadius + space) * direction);
        path.lineTo(transX + triangularLength / 2,
                transY + (outerCircleRadius + space) * direction + triangleHeight * direction);
        path.lineTo(transX + triangularLength / 2,
                transY + (outerCircleRadius + space) * direction + triangleHeight * direction + (textHeight / 2f) * direction);
        path.lineTo(transX + triangularLength / 2 - triangularLength,
                transY + (outerCircleRadius + space) * direction + triangleHeight * direction + (textHeight / 2f) * direction);
        path.lineTo(transX + triangularLength / 2 - triangularLength,
                transY + (outerCircleRadius + space) * direction + triangleHeight * direction);
        path.close();
        // Centred on the point, then clamped to the left edge and shifted back if it passes the
        // right edge; a tag wider than the region ends aligned to the right edge and starts left
        // of the content region.
        float left = Math.max(contentRegion.left, transX - tagWidth / 2);
        // Above the point, the pill's bottom sits at the stem's base and its top is textHeight
        // higher; below the point, its top sits at the base.
        float top = transY + (outerCircleRadius + space) * direction + triangleHeight * direction
                - (direction == 1 ? 0 : textHeight);
        float right = left + tagWidth;
        if (right > contentRegion.right) {
            right = contentRegion.right;
            left = right - tagWidth;
        }
        float bottom = transY + (outerCircleRadius + space) * direction + triangleHeight * direction
                + (direction == 1 ? textHeight : 0);
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        paint.setStyle(Paint.Style.FILL);

        // The gradient is built on the first draw from that tag's horizontal extent and reused
        // afterwards, so later draws keep those x coordinates.
        if (mShader == null) {
            mShader = new LinearGradient(rectF.left,
                    0,
                    rectF.right,
                    0,
                    colorStart, colorEnd,
                    Shader.TileMode.CLAMP);
        }

        paint.setShader(mShader);
        canvas.drawPath(path, paint);
        // Stem and pill share the shader, and a corner radius of half the height makes the pill's
        // ends fully round.
        canvas.drawRoundRect(rectF, textHeight / 2f, textHeight / 2f,
                paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // The text starts after the horizontal padding; top plus vertical padding minus ascent
        // gives the baseline.
        canvas.drawText(text,
                left + textHorizontalPadding,
                top + textVerticalPadding - paint.ascent(),
                paint);
    }
}
