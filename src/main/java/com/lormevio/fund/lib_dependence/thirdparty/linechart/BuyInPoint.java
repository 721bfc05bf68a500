/*
 * Draws a buy-in marker on the line chart: a small filled circle at the data point and, unless
 * onlyDrawPoint is set, a nine-patch bubble holding the buy-in string. The constructor loads the
 * text, colours, sizes and drawable once, and onDraw does all layout on each draw call. By default
 * the bubble sits up-left of the point. It is mirrored to the right or downward when it would
 * cross the left or top edge of the chart's content region. The nine-patch is rendered into a new
 * bitmap on every draw, and that bitmap is then drawn through a reusable matrix.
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

public class BuyInPoint extends BasePoint {

    /**
     * Nudge applied after placement, 3dp horizontally and 2dp vertically; the sign of each part
     * flips with its mirrored axis.
     */
    private final float fixedX;
    private final float fixedY;
    private float circleRadius;
    private int circleColor;

    private NinePatchDrawable drawable;
    private String text;
    private float textSize;
    /**
     * Scratch rect refilled by getPadding on each draw, which also undoes the padding swaps made
     * for mirroring in the previous draw.
     */
    private Rect drawablePadding = new Rect();

    /**
     * Reused transform that holds the mirroring; it is reset at the start of each bubble draw.
     */
    private Matrix matrix = new Matrix();

    // 是否只需要绘制点即可，不绘制文本泡泡
    private boolean onlyDrawPoint;

    public BuyInPoint(Context context, boolean onlyDrawPoint) {
        Resources res = context.getResources();
        text = res.getString(R.string.buy_in);
        textSize = DensityUtil.sp2px(context, 11);
        circleRadius = DensityUtil.dp2px(context, 2);
        circleColor = ContextCompat.getColor(context, R.color.orange);

        // The cast requires the resource to be a nine-patch; any other drawable type throws
        // ClassCastException here.
        drawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.ygsy_icon_buy);
        fixedX = DensityUtil.dp2px(context, 3);
        fixedY = DensityUtil.dp2px(context, 2);
        this.onlyDrawPoint = onlyDrawPoint;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, float x, float y, LineChart chart) {
        super.onDraw(canvas, paint, x, y, chart);
        // The circle is drawn under a saved and translated canvas and then restored, so the bubble
        // code starts again from the caller's transform.
        int count = canvas.save();
        canvas.translate(x, y);
        // The paint is shared with other drawers, so its state is cleared before setting the
        // circle colour.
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

        drawable.getPadding(drawablePadding);
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();
        // The content area is the larger of the text size and the nine-patch's intrinsic content
        // size, so the bubble is never smaller than its image; e.g. intrinsic width 40 with
        // padding 6 and 6 gives 28, text width 34 gives wBias 34 and a bubble 46 wide.
        int hBias = (int) Math.max(textHeight, height - drawablePadding.top - drawablePadding.bottom);
        int wBias = (int) Math.max(textWidth, width - drawablePadding.left - drawablePadding.right);
        drawable.setBounds(0, 0, drawablePadding.left + wBias + drawablePadding.right, drawablePadding.top + hBias + drawablePadding.bottom);

        Bitmap bubble = getBitmap(drawable);

        Rect bounds = drawable.getBounds();

        Rect contentRect = chart.getContentRegion();
        // Where the bubble would start if placed up-left of the point; these values only decide
        // whether to mirror.
        int left = (int) (x - bounds.width());
        int top = (int) (y - bounds.height());

        int index = canvas.save();
        canvas.translate(x, y);
        matrix.reset();

        float horizontalIgnore = 1;
        float verticalIgnore = 1;
        // Scaling x by -1 and then shifting by the bitmap width keeps the mirrored image in
        // 0..width, so the bubble extends right of the point; left and right padding are swapped
        // so the text centres inside the mirrored insets.
        if (left < contentRect.left) {
            horizontalIgnore = -1;
            matrix.postScale(-1, 1);
            matrix.postTranslate(bubble.getWidth(), 0);

            int tempRight = drawablePadding.left;
            drawablePadding.left = drawablePadding.right;
            drawablePadding.right = tempRight;
        } else {
            // Unmirrored, the bubble is shifted left by its full width so its right edge sits at
            // the point.
            canvas.translate(-bubble.getWidth(), 0);
        }
        // Same test vertically: mirroring puts the bubble below the point, and top and bottom
        // padding are swapped for the text offset.
        if (top < contentRect.top) {
            verticalIgnore = -1;
            matrix.postScale(1, -1);
            matrix.postTranslate(0, bubble.getHeight());

            int tempTop = drawablePadding.top;
            drawablePadding.top = drawablePadding.bottom;
            drawablePadding.bottom = tempTop;
        } else {
            canvas.translate(0, -bubble.getHeight());
        }

        canvas.translate(fixedX * horizontalIgnore, -fixedY * verticalIgnore);

        canvas.drawBitmap(bubble, matrix, paint);
        // Centres the text in the content area after the (possibly swapped) padding; subtracting
        // the negative ascent turns the box top into a baseline, e.g. hBias 20 and text height 16
        // give a 2px offset plus padding.top.
        canvas.translate((wBias - textWidth) / 2f + drawablePadding.left, (hBias - textHeight) / 2f + drawablePadding.top - paint.ascent());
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
