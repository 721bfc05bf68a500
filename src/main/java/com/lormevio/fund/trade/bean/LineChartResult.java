/*
 * Holds a line chart's two axis beans and its list of rate data entries, with plain accessors.
 */
package com.lormevio.fund.trade.bean;

import java.util.List;

public class LineChartResult {

    private XCoordinateBean xCoordinate;
    private YCoordinateBean yCoordinate;
    private List<RateDataListBean> rateDataList;

    /**
     * The uppercase X here differs from FundDetailChartBean's getxCoordinate for the same field
     * type.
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
