/*
 * Loads drawables and colors from resources. It tints shape drawables, sets bounds so drawables
 * can be drawn without a view sizing them, and maps the sign of a growth value to a color or
 * string resource. It also builds an image-span source string and scales a color's alpha. The
 * color and string growth helpers share one sign rule, so both pick matching resources for the
 * same value.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.lormevio.fund.lib_dependence.R;

import java.math.BigDecimal;

public class ResourceUtil {
    public static Drawable getDrawableWithFillColor(Context context, @DrawableRes int resId,
                                                    @ColorRes int colorId) {
        // Both casts require resId to name a GradientDrawable. mutate() gives this drawable its
        // own state, so setting the fill does not recolor other drawables loaded from the same
        // resource.
        GradientDrawable mutate = (GradientDrawable) ((GradientDrawable) ContextCompat.getDrawable(context,
                resId)).mutate();
        mutate.setColor(ContextCompat.getColor(context, colorId));
        return mutate;
    }

    public static Drawable getDrawableWithFillIntColor(Context context, @DrawableRes int resId,
                                                       @ColorInt int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        // Drawables of any other type come back untinted and with no bounds set.
        if (drawable instanceof GradientDrawable) {
            GradientDrawable mutate = (GradientDrawable) ((GradientDrawable) drawable).mutate();
            mutate.setColor(color);
            mutate.setBounds(0, 0, mutate.getIntrinsicWidth(), mutate.getIntrinsicHeight());
        }
        return drawable;
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Bounds are set to the minimum size so the drawable has a size when drawn directly, for
        // example inside a span or compound drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static int getFundGrowthTextColor(Context context, BigDecimal growth) {
        return ContextCompat.getColor(context, getFundGrowthTextColorRes(growth));
    }

    public static int getFundGrowthTextColorRes(BigDecimal growth) {
        if (growth == null) {
            return R.color.brownishGrey;
        }
        // Positive growth maps to orange, negative to green, and exactly zero at any scale (such
        // as 0.00) to black. The comparison goes through doubleValue().
        return growth.doubleValue() > 0
                ? R.color.orange
                : growth.doubleValue() < 0
                ? R.color.green
                : R.color.text_black;

    }

    public static int getFundGrowthTextRes(BigDecimal growth) {
        if (growth == null) {
            return R.string.string_gray;
        }
        return growth.doubleValue() > 0
                ? R.string.string_orange
                : growth.doubleValue() < 0
                ? R.string.string_green
                : R.string.string_text_black;

    }

    public static String makeImageSpanDrawableSrc(String resourceName, @ColorInt int color) {
        return "android_drawable://" + resourceName + "?color=" + color;
    }

    @ColorInt
    public static int setColorAlpha(@ColorInt int color, int alpha) {
        // The requested alpha scales the existing alpha rather than replacing it. A color with
        // alpha 200 and alpha 128 gives (int)(200 × 128/255) = 100.
        int alpha1 = (int) (Color.alpha(color) * ((float) alpha / 255));
        return Color.argb(alpha1,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
    }
}
