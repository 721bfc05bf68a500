package com.lormevio.fund.lib_dependence.bean;

import java.util.List;

/**
 * Holds x and y coordinate beans and a list of RateDataListBean, each behind a plain getter and
 * setter.
 */
public class LineChartResult {
    private XCoordinateBean xCoordinate;
    private YCoordinateBean yCoordinate;
    private List<RateDataListBean> rateDataList;

    /**
     * Accessors here are spelled getXCoordinate, while FundDetailChartBean uses getxCoordinate for
     * a field of the same name, so introspection derives different property names for the two.
     */
    public XCoordinateBean getXCoordinate() {
        return xCoordinate;
    }

    public void setXCoordinate(XCoordinateBean xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public YCoordinateBean getYCoordinate() {
        return yCoordinate;
    }

    public void setYCoordinate(YCoordinateBean yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public List<RateDataListBean> getRateDataList() {
        return rateDataList;
    }

    public void setRateDataList(List<RateDataListBean> rateDataList) {
        this.rateDataList = rateDataList;
    }
}
