/*
 * Carries one fund's rate series: its code and name, a chart attribute object, and a list of dated
 * rate points held as nested beans that repeat the fund code and name. Nothing here sorts, filters
 * or checks the points; the list is kept as the setter received it.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;
import java.util.List;

public class RateDataListBean {
    private String secucode;//基金代码
    private String chiname;//基金名称
    private ChartAttributeBean chartAttribute;
    /**
     * Null until set, so callers need a null check before iterating.
     */
    private List<NetValueItemListBean> netValueItemList;

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }

    public String getChiname() {
        return chiname;
    }

    public void setChiname(String chiname) {
        this.chiname = chiname;
    }

    public ChartAttributeBean getChartAttribute() {
        return chartAttribute;
    }

    public void setChartAttribute(ChartAttributeBean chartAttribute) {
        this.chartAttribute = chartAttribute;
    }

    public List<NetValueItemListBean> getNetValueItemList() {
        return netValueItemList;
    }

    public void setNetValueItemList(List<NetValueItemListBean> netValueItemList) {
        this.netValueItemList = netValueItemList;
    }

    /**
     * Static nested, so points can be created without an enclosing RateDataListBean.
     */
    public static class NetValueItemListBean {
        private String secucode;//基金代码
        private String chiname;//基金名称
        /**
         * Primitive long, reading 0 when the value is never set.
         */
        private long tradingday;//日期
        /**
         * BigDecimal keeps the rate's decimal digits exactly; compare with compareTo, since equals
         * also checks scale.
         */
        private BigDecimal rate;//收益率

        public String getSecucode() {
            return secucode;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public String getChiname() {
            return chiname;
        }

        public void setChiname(String chiname) {
            this.chiname = chiname;
        }

        public long getTradingday() {
            return tradingday;
        }

        public void setTradingday(long tradingday) {
            this.tradingday = tradingday;
        }

        public BigDecimal getRate() {
            return rate;
        }

        public void setRate(BigDecimal rate) {
            this.rate = rate;
        }
    }
}
