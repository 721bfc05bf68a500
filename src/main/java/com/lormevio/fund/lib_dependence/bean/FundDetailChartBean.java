/*
 * Groups a code String, x and y coordinate beans, a ChartAttributeBean and two lists of
 * CoordinateData, all set and read through plain accessors with no checks.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.util.List;

public class FundDetailChartBean {

    private String secuCode;
    private XCoordinateBean xCoordinate;
    private YCoordinateBean yCoordinate;
    /**
     * coordinateData and if300 share the element type CoordinateData, so code written for one list
     * works on the other; either stays null until its setter runs.
     */
    private List<CoordinateData> coordinateData;
    private List<CoordinateData> if300;
    private ChartAttributeBean chartAttribute;

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<CoordinateData> getCoordinateData() {
        return coordinateData;
    }

    public void setCoordinateData(List<CoordinateData> coordinateData) {
        this.coordinateData = coordinateData;
    }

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
