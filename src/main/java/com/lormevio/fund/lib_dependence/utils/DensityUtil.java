/*
 * Converts between dp, sp and pixels using the current display metrics.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        // No rounding is applied here, so the result can be fractional, for example 27 px at
        // density 2.75 gives about 9.82 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
