/*
 * Empty subclass of the chart library's Point that every marker point in this package extends.
 */
package com.lormevio.fund.lib_dependence.thirdparty.linechart;

import com.zq.widget.linechart.point.Point;

public class BasePoint extends Point {

}
