/*
 * Draws a sell marker for a line chart point: a small filled dot at the point and, unless
 * constructed to show only the dot, a nine-patch bubble holding a localized label. Each onDraw
 * call sizes the nine-patch so its content area fits the measured text, renders it to a fresh
 * bitmap, and places it next to the dot. When the bubble would pass the right or bottom edge of
 * the chart's content region, it is mirrored on that axis and the text position is mirrored to
 * match. The Rect and Matrix fields are reused scratch objects that are overwritten on every draw.
 */
package com.lormevio.fund.trade.thirdparty.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.zq.widget.linechart.LineChart;

/**
 * 折线图上的卖出点
 */

public class SaleOutPoint extends BasePoint {

    /**
     * Scratch rect refilled from the nine-patch's padding at each draw, so the side swaps made
     * while mirroring do not carry over to the next draw.
     */
    private Rect drawablePadding = new Rect();

    private String text;

    private float textSize;

    private NinePatchDrawable drawable;

    private Matrix matrix = new Matrix();

    /**
     * Pixel offsets (3dp and 2dp) that shift the bubble away from the dot; their sign follows the
     * mirroring chosen in onDraw.
     */
    private final float fixedX;

    private final float fixedY;

    private float circleRadius;

    private int circleColor;

    /**
     * When true, onDraw returns after drawing the dot and no label bubble is drawn.
     */
    private boolean onlyDrawPoint;

    public SaleOutPoint(Context context , boolean onlyDrawPoint) {
        text = context.getResources().getString(R.string.sale_out);
        textSize = DensityUtil.sp2px(context, 11);
        circleRadius = DensityUtil.dp2px(context , 2);
        circleColor = ContextCompat.getColor(context, R.color.darkSkyBlue);
        drawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.ygsy_icon_sell);
        fixedX = DensityUtil.dp2px(context, 3);
        fixedY = DensityUtil.dp2px(context, 2);
        this.onlyDrawPoint = onlyDrawPoint;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, float pendingDrawXSize, float pendingDrawYSize, LineChart lineChart) {
        super.onDraw(canvas, paint, pendingDrawXSize, pendingDrawYSize, lineChart);

        //画圆
        int save = canvas.save();
        // Translating first lets the circle be drawn at the origin; the restore afterwards hands
        // an untranslated canvas to the bubble drawing, which applies its own translation.
        canvas.translate(pendingDrawXSize, pendingDrawYSize);
        // Reset drops whatever state earlier chart drawing left on the shared paint, such as a
        // shader or shadow, before the dot colour is applied.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restoreToCount(save);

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
        int rawHeight = drawable.getIntrinsicHeight();
        int rawWidth = drawable.getIntrinsicWidth();
        //非等比缩放，所以需要调整大小
        float height = Math.max(textHeight, rawHeight - drawablePadding.top - drawablePadding.bottom);
        // Truncated to whole pixels so the bounds set below and the text centring use the same
        // size.
        height = (int) height;
        float width = Math.max(textWidth, rawWidth - drawablePadding.left - drawablePadding.right);
        width = (int) width;

        drawable.setBounds(0, 0,
                (int) (drawablePadding.left + width + drawablePadding.right),
                (int) (drawablePadding.top + height + drawablePadding.bottom)
        );
        // A new bitmap is rendered at every draw because its size depends on the measured text.
        Bitmap bitmap = getBitmap(drawable);
        //图片绘制的空间
        Rect drawableBound = drawable.getBounds();
        //绘图区域
        Rect contentRegion = lineChart.getContentRegion();
        //bitmap在平面上的作用区域
        int maxX = (int) (pendingDrawXSize + drawableBound.width());
        int maxY = (int) (pendingDrawYSize + drawableBound.height());

        save = canvas.save();
        canvas.translate(pendingDrawXSize, pendingDrawYSize);
        // Centres the text in the content area; y is a baseline, hence minus ascent, which is
        // negative. Example: left padding 10, width 40, text 30 gives x = 10 + 5 = 15.
        float x = drawablePadding.left + (width - textWidth) / 2;
        float y = drawablePadding.top + (height - textHeight) / 2 - paint.ascent();
        matrix.reset();
        float xCoef = 1;
        float yCoef = 1;
        // Mirroring about the point's x moves the bubble to the left of the dot; x = -x -
        // textWidth keeps the same gap, so with x 15 and text 30 the text spans -45 to -15, the
        // mirror of 15 to 45.
        if (maxX > contentRegion.right) {
            //x
            matrix.postScale(-1, 1);
            int temp = drawablePadding.left;
            drawablePadding.left = drawablePadding.right;
            drawablePadding.right = temp;
            x = -x - textWidth;
            xCoef = -1;
        }

        // Mirrors the bubble upward; the baseline is then measured from the descent because the
        // bubble now grows upward from the point.
        if (maxY > contentRegion.bottom) {
            //y
            matrix.postScale(1, -1);
            int temp = drawablePadding.top;
            drawablePadding.top = drawablePadding.bottom;
            drawablePadding.top = temp;
            y = -drawablePadding.top - (height - textHeight) / 2 - paint.descent();
            yCoef = -1;
        }
        //画背景
        canvas.translate(-xCoef * fixedX, yCoef * fixedY);
        canvas.drawBitmap(bitmap, matrix, paint);
        //画文字
        canvas.translate(x, y);
        canvas.drawText(text, 0, 0, paint);
        canvas.restoreToCount(save);
    }

    /**
     * Bounds must already be set, because they give the bitmap size; the nine-patch is drawn
     * stretched to fill it.
     */
    private static Bitmap getBitmap(NinePatchDrawable drawable) {
        Rect bounds = drawable.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        Bitmap mBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        drawable.draw(canvas);
        return mBitmap;
    }

}
