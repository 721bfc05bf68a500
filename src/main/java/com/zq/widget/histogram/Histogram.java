/*
 * Adds bar width and bar spacing to the shared axis frame.
 */
package com.zq.widget.histogram;

import com.zq.widget.AxisFrame;

public interface Histogram extends AxisFrame {
    float getRectWidth();

    int getRectSpacing();
}
