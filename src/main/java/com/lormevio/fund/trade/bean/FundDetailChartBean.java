/*
 * Groups everything needed to draw one fund detail chart: the security code, the fund's point
 * list, a second point list of the same type, the axis beans and a chart attribute bean. It has
 * plain accessors only.
 */
package com.lormevio.fund.trade.bean;

import java.util.List;

public class FundDetailChartBean {
    private String secuCode;
    private List<CoordinateData> coordinateData;
    private XCoordinateBean xCoordinate;
    private YCoordinateBean yCoordinate;
    private ChartAttributeBean chartAttribute;
    /**
     * Uses the same CoordinateData element type as coordinateData, so both series can be drawn by
     * the same code.
     */
    private List<CoordinateData> if300;

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    public List<CoordinateData> getCoordinateData() {
        return coordinateData;
    }

    public void setCoordinateData(List<CoordinateData> coordinateData) {
        this.coordinateData = coordinateData;
    }

    /**
     * The lowercase x here differs from LineChartResult's getXCoordinate for the same field type,
     * so code handling both beans must use each class's spelling.
     */
    public XCoordinateBean getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(XCoordinateBean xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public YCoordinateBean getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(YCoordinateBean yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public ChartAttributeBean getChartAttribute() {
        return chartAttribute;
    }

    public void setChartAttribute(ChartAttributeBean chartAttribute) {
        this.chartAttribute = chartAttribute;
    }

    public List<CoordinateData> getIf300() {
        return if300;
    }

    public void setIf300(List<CoordinateData> if300) {
        this.if300 = if300;
    }
}
