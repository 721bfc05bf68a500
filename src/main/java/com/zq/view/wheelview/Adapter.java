/*
 * Supplies a wheel's item count, main text and left and right extra text per value.
 */
package com.zq.view.wheelview;

public interface Adapter {
    String getLeftExtraText(int value);

    String getRightExtraText(int value);

    String getTextAt(int value);

    int getItemCount();
}
