/*
 * Null-tolerant BigDecimal arithmetic. Multiplication returns the first operand unchanged when
 * either side is null, and addition returns null when either side is null.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.support.annotation.Nullable;

import java.math.BigDecimal;

public class MathUtil {

    @Nullable
    public static BigDecimal safeMultiply(@Nullable BigDecimal x, @Nullable BigDecimal y) {
        if (x == null || y == null) {
            // A null y gives back x itself, so safeMultiply(5, null) returns 5 unmultiplied. A
            // null x gives null.
            return x;
        }
        return x.multiply(y);
    }

    @Nullable
    public static BigDecimal safeMultiply100(@Nullable BigDecimal x) {
        return safeMultiply(x, new BigDecimal(100));
    }

    @Nullable
    public static BigDecimal safeAdd(@Nullable BigDecimal augend, @Nullable BigDecimal addend) {
        if (augend == null || addend == null) {
            return null;
        }
        return augend.add(addend);
    }
}
