/*
 * Line charts use the axis frame contract unchanged, adding no members.
 */
package com.zq.widget.linechart;

import com.zq.widget.AxisFrame;

public interface LineChart extends AxisFrame{
}
