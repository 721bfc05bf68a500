/*
 * Empty Point subclass that BuyInPoint and LatestIncomePoint extend.
 */
package com.lormevio.fund.trade.thirdparty.linechart;

import com.zq.widget.linechart.point.Point;

public class BasePoint extends Point {
}
