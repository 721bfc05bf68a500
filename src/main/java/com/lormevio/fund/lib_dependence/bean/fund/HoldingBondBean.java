/*
 * Holds a fund's bond holdings: an int fund nature, a publish date kept as a long, and a list of
 * ItemBean rows. Each row describes one security with price, change and net-value ratio figures.
 * The outer object and each row have their own publish date with different types, so code reading
 * both must handle a long in one and a string in the other.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

public class HoldingBondBean {


    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int fundNature;
    private long infopubldate;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ItemBean> list;

    public int getFundNature() {
        return fundNature;
    }

    public void setFundNature(int fundNature) {
        this.fundNature = fundNature;
    }

    public long getInfopubldate() {
        return infopubldate;
    }

    public void setInfopubldate(long infopubldate) {
        this.infopubldate = infopubldate;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    public static class ItemBean {


        /**
         * The numeric figures are BigDecimal and each may be null; no scale or rounding is applied
         * here, so formatting is left to the caller.
         */
        private BigDecimal changepct;
        private BigDecimal closeprice;
        private String infopubldate;
        private BigDecimal lastPhasechange;
        private BigDecimal ratioinnv;
        private String secuabbr;
        private String tradingday;

        public BigDecimal getChangepct() {
            return changepct;
        }

        public void setChangepct(BigDecimal changepct) {
            this.changepct = changepct;
        }

        public BigDecimal getCloseprice() {
            return closeprice;
        }

        public void setCloseprice(BigDecimal closeprice) {
            this.closeprice = closeprice;
        }

        public String getInfopubldate() {
            return infopubldate;
        }

        public void setInfopubldate(String infopubldate) {
            this.infopubldate = infopubldate;
        }

        public BigDecimal getLastPhasechange() {
            return lastPhasechange;
        }

        public void setLastPhasechange(BigDecimal lastPhasechange) {
            this.lastPhasechange = lastPhasechange;
        }

        public BigDecimal getRatioinnv() {
            return ratioinnv;
        }

        public void setRatioinnv(BigDecimal ratioinnv) {
            this.ratioinnv = ratioinnv;
        }

        public String getSecuabbr() {
            return secuabbr;
        }

        public void setSecuabbr(String secuabbr) {
            this.secuabbr = secuabbr;
        }

        public String getTradingday() {
            return tradingday;
        }

        public void setTradingday(String tradingday) {
            this.tradingday = tradingday;
        }
    }
}
