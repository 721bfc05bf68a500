/*
 * Holds an x axis as long bounds, minDate/maxDate and minValue/maxValue, plus a list of ticks,
 * each with value, xValue and label. Nothing here checks that min is below max or that ticks fall
 * inside the bounds. All longs read as 0 when unset.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.util.List;

/**
 * The x axis of a chart: date range, value range and labelled ticks.
 */
public class XCoordinateBean {

    private long maxDate;
    private long minDate;
    private long maxValue;
    private long minValue;
    /**
     * Null until set; the list is stored by reference, not copied.
     */
    private List<DateListBean> dateList;

    public long getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public long getMinDate() {
        return minDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public List<DateListBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateListBean> dateList) {
        this.dateList = dateList;
    }

    /**
     * Each tick keeps value and xValue as separate longs with no link enforced between them, so a
     * caller must choose which one it positions by.
     */
    public static class DateListBean {
        private long value;
        private long xValue;
        private String label;

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public long getxValue() {
            return xValue;
        }

        public void setxValue(long xValue) {
            this.xValue = xValue;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
