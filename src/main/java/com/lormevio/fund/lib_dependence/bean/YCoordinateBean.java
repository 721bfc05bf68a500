/*
 * Holds a y axis as double bounds, minRate and maxRate, plus ticks of value and label. No ordering
 * between the bounds is checked, and unset doubles read as 0.0.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.util.List;

/**
 * The y axis of a chart: rate range and labelled ticks.
 */
public class YCoordinateBean {

    private double maxRate;
    private double minRate;
    private List<RateListBean> rateList;

    public double getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(double maxRate) {
        this.maxRate = maxRate;
    }

    public double getMinRate() {
        return minRate;
    }

    public void setMinRate(double minRate) {
        this.minRate = minRate;
    }

    public List<RateListBean> getRateList() {
        return rateList;
    }

    public void setRateList(List<RateListBean> rateList) {
        this.rateList = rateList;
    }

    /**
     * Each tick pairs a double position with the text to draw, so label is not derived from value
     * and may differ from how value would format.
     */
    public static class RateListBean {
        private double value;
        private String label;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
