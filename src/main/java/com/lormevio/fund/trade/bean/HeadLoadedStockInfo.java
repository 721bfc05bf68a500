/*
 * Holds a fund's top holdings: a long publication date, a list of Item entries and an int
 * fund-nature flag. Each Item carries one holding's industry, abbreviation, trading day string and
 * three BigDecimal figures, with plain accessors.
 */
package com.lormevio.fund.trade.bean;

import java.math.BigDecimal;
import java.util.List;

public class HeadLoadedStockInfo {


    private long infopubldate;
    private List<Item> list;
    //0:限制,1:无限制
    private int fundNature;

    public long getInfopubldate() {
        return infopubldate;
    }

    public void setInfopubldate(long infopubldate) {
        this.infopubldate = infopubldate;
    }


    /**
     * Returns the stored list itself, or null if unset, so changes made by callers alter this
     * object.
     */
    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * An unset field reads as 0, which the field comment maps to the restricted case; values other
     * than 0 and 1 pass through unchecked.
     */
    public int getFundNature() {
        return fundNature;
    }

    public void setFundNature(int fundNature) {
        this.fundNature = fundNature;
    }


    public static class Item {

        private String industry;
        private BigDecimal changepct;
        private String secuabbr;
        /**
         * A String here, unlike the outer infopubldate, which is a long.
         */
        private String tradingday;
        private BigDecimal ratioinnv;
        private BigDecimal closeprice;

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
