/*
 * Holds a long, an int and a list of Item rows, where each Item carries BigDecimal figures and
 * String labels, all behind plain accessors with no checks.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;
import java.util.List;

public class HeadLoadedStockInfo {
    /**
     * The primitive long and int default to 0 when never set, so an absent value cannot be told
     * apart from a real 0; list stays null until setList runs.
     */
    private long infopubldate;
    private int fundNature;
    private List<Item> list;

    public long getInfopubldate() {
        return infopubldate;
    }

    public void setInfopubldate(long infopubldate) {
        this.infopubldate = infopubldate;
    }

    /**
     * Returns the stored list itself, so a caller's changes reach this object.
     */
    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public int getFundNature() {
        return fundNature;
    }

    public void setFundNature(int fundNature) {
        this.fundNature = fundNature;
    }

    /**
     * Static nested, so rows can be created without an outer HeadLoadedStockInfo instance.
     */
    public static class Item {
        private BigDecimal changepct;
        private BigDecimal closeprice;
        private String industry;
        private BigDecimal ratioinnv;
        private String secuabbr;
        /**
         * Unlike the outer infopubldate, which is a long, this tradingday is a String, so the two
         * cannot be compared without a conversion.
         */
        private String tradingday;

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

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
