/*
 * Holds a ring chart's title as a resource id, its date as a long, and its items, each a
 * description with a BigDecimal percent.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

/**
 * Items of a ring chart with its title and report date.
 */
public class RingChartBean {

    /**
     * The title is an int resource id rather than text, and it is 0 until setTitleResId is called.
     */
    private int titleResId;
    private long date;
    private List<RingChartItemBean> items;

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<RingChartItemBean> getItems() {
        return items;
    }

    public void setItems(List<RingChartItemBean> items) {
        this.items = items;
    }

    public static class RingChartItemBean {
        private String desc;
        /**
         * percent is stored as given; nothing here checks that the items' percents add up to any
         * total or stay within a range.
         */
        private BigDecimal percent;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public BigDecimal getPercent() {
            return percent;
        }

        public void setPercent(BigDecimal percent) {
            this.percent = percent;
        }
    }
}
