/*
 * Draws a chart marker: a filled dot at the given point and, unless onlyDrawPoint is set, a
 * nine-patch bubble holding the R.string.buy_in text. The bubble normally sits above and to the
 * left of the point. It is mirrored horizontally or vertically when that placement would start
 * outside the chart's content region. Resources and pixel sizes are resolved once in the
 * constructor, and the drawable, padding Rect and Matrix are reused across onDraw calls.
 */
package com.lormevio.fund.trade.thirdparty.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.zq.widget.linechart.LineChart;

/**
 * 持仓详情-买入标记
 */
public class BuyInPoint extends BasePoint {
    /**
     * getPadding refills this Rect on every draw, which also undoes the left/right and top/bottom
     * swaps made when the bubble is mirrored.
     */
    private Rect drawablePadding = new Rect();
    private NinePatchDrawable drawable;
    private String text;
    private float textSize;
    private float circleRadius;
    private int circleColor;
    private Matrix matrix = new Matrix();
    private final float fixedX;
    private final float fixedY;
    private boolean onlyDrawPoint;

    public BuyInPoint(Context context, boolean onlyDrawPoint) {
        text = context.getResources().getString(R.string.buy_in);
        textSize = DensityUtil.sp2px(context, 11f);
        circleRadius = DensityUtil.dp2px(context, 2f);
        circleColor = ContextCompat.getColor(context, R.color.orange);
        // The resource must be a nine-patch, or this cast throws ClassCastException.
        drawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.ygsy_icon_buy);
        fixedX = DensityUtil.dp2px(context, 3f);
        fixedY = DensityUtil.dp2px(context, 2f);
        this.onlyDrawPoint = onlyDrawPoint;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, float x, float y, LineChart chart) {
        super.onDraw(canvas, paint, x, y, chart);
        int saveCount = canvas.save();
        canvas.translate(x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restoreToCount(saveCount);
        if (onlyDrawPoint) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() - paint.ascent();

        drawable.getPadding(drawablePadding);
        int drawableOriginalHeight = drawable.getIntrinsicHeight();
        int drawableOriginalWidth = drawable.getIntrinsicWidth();
        // The content size is the larger of the text size and the drawable's own size minus
        // padding, and the bounds add the padding back. For example, text 30 px wide with an
        // intrinsic width of 40 px and padding of 5 + 5 gives bounds 40 px wide; text 50 px wide
        // gives 60.
        int drawableHeight = (int) Math.max(textHeight, drawableOriginalHeight - drawablePadding.top - drawablePadding.bottom);
        int drawableWidth = (int) Math.max(textWidth, drawableOriginalWidth - drawablePadding.left - drawablePadding.right);
        drawable.setBounds(0,
                0,
                drawableWidth + drawablePadding.left + drawablePadding.right,
                drawableHeight + drawablePadding.top + drawablePadding.bottom);

        // Renders the stretched nine-patch into a new bitmap so the Matrix can flip it; a bitmap
        // is allocated on every draw.
        Bitmap bitmap = getBitmap(drawable);

        Rect drawableBounds = drawable.getBounds();
        Rect contentRegion = chart.getContentRegion();
        float scaleX, scaleY;
        // left and top are where the bubble would start if it were placed above-left of the point;
        // they are used only to decide whether to mirror.
        int left = (int) (x - drawableBounds.width());
        int top = (int) (y - drawableBounds.height());
        int saveCount2 = canvas.save();
        canvas.translate(x, y);
        matrix.reset();
        // Mirror the bubble horizontally/vertically when it would leave the content region
        if (left < contentRegion.left) {
            scaleX = -1;
            // Scaling by -1 flips the image across x = 0, and translating by its width brings it
            // back into 0..width, so the bubble extends to the right of the point. The paddings
            // are swapped to match the flipped image.
            matrix.postScale(scaleX, 1);
            matrix.postTranslate(bitmap.getWidth(), 0);
            int tempLeft = drawablePadding.left;
            drawablePadding.left =  drawablePadding.right;
            drawablePadding.right = tempLeft;
        } else {
            scaleX = 1;
            canvas.translate(-bitmap.getWidth(), 0);
        }
        if (top < contentRegion.top) {
            scaleY = -1;
            matrix.postScale(1, scaleY);
            matrix.postTranslate(0, bitmap.getHeight());
            int tempTop = drawablePadding.top;
            drawablePadding.top = drawablePadding.bottom;
            drawablePadding.bottom = tempTop;
        } else {
            scaleY = 1;
            canvas.translate(0, -bitmap.getHeight());
        }
        // Moves the bubble fixedX horizontally across the point and fixedY vertically away from
        // it: unmirrored, it ends 3 dp right of and 2 dp above the point.
        canvas.translate(scaleX * fixedX, -scaleY * fixedY);
        canvas.drawBitmap(bitmap, matrix, paint);

        // Centres the text in the content area after the (possibly swapped) padding, and
        // subtracting ascent converts the top into the baseline y. For example, a 30 px content
        // area, 24 px of text and 5 px of left padding give an x offset of 8.
        canvas.translate((drawableWidth - textWidth) / 2 + drawablePadding.left,
                (drawableHeight - textHeight) / 2 + drawablePadding.top - paint.ascent());
        canvas.drawText(text, 0, 0, paint);
        canvas.restoreToCount(saveCount2);
    }

    private static Bitmap getBitmap(NinePatchDrawable drawable) {
        Rect bounds = drawable.getBounds();
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }
}
