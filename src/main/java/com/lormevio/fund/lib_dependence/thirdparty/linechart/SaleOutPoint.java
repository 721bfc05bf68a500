/*
 * Draws a sale-out marker on the line chart: a small filled circle at the data point and, unless
 * onlyDrawPoint is set, a nine-patch bubble holding the sale-out string. By default the bubble
 * sits down-right of the point. It is mirrored to the left or upward when it would cross the
 * content region's right or bottom edge. The text offset is computed in unmirrored bubble
 * coordinates first and recomputed for each mirrored axis, so the glyphs themselves are never
 * flipped. A new bitmap of the nine-patch is made on every draw.
 */
package com.lormevio.fund.lib_dependence.thirdparty.linechart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.zq.widget.linechart.LineChart;

public class SaleOutPoint extends BasePoint {
    /**
     * Nudge applied after placement: unmirrored it moves the bubble 3dp left and 2dp down, and
     * each sign reverses with its mirrored axis.
     */
    private final float fixedX;
    private final float fixedY;

    private float circleRadius;
    private int circleColor;

    private NinePatchDrawable drawable;
    private String text;
    private float textSize;
    /**
     * Scratch rect refilled by getPadding on each draw, undoing the previous draw's swaps.
     */
    private Rect drawablePadding = new Rect();

    private Matrix matrix = new Matrix();

    // 是否只需要绘制点即可，不绘制文本泡泡
    private boolean onlyDrawPoint;


    public SaleOutPoint(Context context,boolean onlyDrawPoint) {
        Resources res = context.getResources();
        text = res.getString(R.string.sale_out);
        textSize = DensityUtil.sp2px(context, 11);
        circleRadius = DensityUtil.dp2px(context, 2);
        circleColor = ContextCompat.getColor(context, R.color.darkSkyBlue);

        drawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.ygsy_icon_sell);
        fixedX = DensityUtil.dp2px(context, 3);
        fixedY = DensityUtil.dp2px(context, 2);
        this.onlyDrawPoint = onlyDrawPoint;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, float x, float y, LineChart chart) {
        super.onDraw(canvas, paint, x, y, chart);
        // The circle is drawn under a saved, translated canvas and restored before any bubble
        // work.
        int count = canvas.save();
        canvas.translate(x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restoreToCount(count);

        if (onlyDrawPoint) {
            return;
        }

        paint.reset();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);


        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() - paint.ascent();

        // The content area is the larger of text size and the nine-patch's intrinsic content size;
        // the bounds are padding plus that area.
        drawable.getPadding(drawablePadding);
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();
        int hBias = (int) Math.max(textHeight, height - drawablePadding.top - drawablePadding.bottom);
        int wBias = (int) Math.max(textWidth, width - drawablePadding.left - drawablePadding.right);
        drawable.setBounds(0, 0, drawablePadding.left + wBias + drawablePadding.right, drawablePadding.top + hBias + drawablePadding.bottom);

        Bitmap bubble = getBitmap(drawable);

        Rect bounds = drawable.getBounds();

        Rect contentRect = chart.getContentRegion();
        // Where the bubble would end if placed down-right of the point; used only to decide
        // mirroring.
        int right = (int) (x + bounds.width());
        int bottom = (int) (y + bounds.height());

        int index = canvas.save();
        canvas.translate(x, y);
        // Text origin inside the unmirrored bubble: centred in the content area, with the baseline
        // set by subtracting the negative ascent.
        float textX = drawablePadding.left + (wBias - textWidth) / 2f;
        float textY = drawablePadding.top + (hBias - textHeight) / 2f - paint.ascent();
        matrix.reset();

        float horizontalIgnore = 1;
        float verticalIgnore = 1;
        // Scaling x by -1 with no shift draws the bitmap over -width..0, left of the point; the
        // text box is mirrored across x=0, e.g. textX 6 and width 30 give -36, so the text spans
        // -36..-6.
        if (right > contentRect.right) {
            horizontalIgnore = -1;
            matrix.postScale(-1, 1);

            int tempRight = drawablePadding.left;
            drawablePadding.left = drawablePadding.right;
            drawablePadding.right = tempRight;
            textX = -(textX + textWidth);
        }
        if (bottom > contentRect.bottom) {
            verticalIgnore = -1;
            // Scaling y by -1 puts the bubble over -height..0, above the point.
            matrix.postScale(1, -1);

            int tempBottom = drawablePadding.top;
            drawablePadding.top = drawablePadding.bottom;
            drawablePadding.bottom = tempBottom;
            // After the swap, bottom holds the original top padding, so the baseline lands where
            // the mirrored text box ends: −(top + centring) − descent.
            textY = -drawablePadding.bottom - (hBias - textHeight) / 2f - paint.descent();
        }

        canvas.translate(-fixedX * horizontalIgnore, fixedY * verticalIgnore);
        canvas.drawBitmap(bubble, matrix, paint);
        canvas.translate(textX, textY);
        canvas.drawText(text, 0, 0, paint);

        canvas.restoreToCount(index);
    }

    private static Bitmap getBitmap(NinePatchDrawable drawable) {
        // The bitmap takes the drawable's current bounds, so setBounds must run before this.
        Rect bounds = drawable.getBounds();
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }
}
