/*
 * Carries one recommended product for a quick-buy list: code, name, type, reasons text, a profit
 * type label and a numeric profit. Each value passes through its getter and setter without
 * conversion.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class QuickBuyRecommendBean {
    private String prodcode;
    private String productname;
    private String producttype;
    private String recommendreasons;
    private String profittype;
    /**
     * profittype is free text and profit is a BigDecimal, and nothing here ties the label to the
     * number. Which kind of profit the value is comes only from the data that fills the bean.
     */
    private BigDecimal profit;

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getRecommendreasons() {
        return recommendreasons;
    }

    public void setRecommendreasons(String recommendreasons) {
        this.recommendreasons = recommendreasons;
    }

    public String getProfittype() {
        return profittype;
    }

    public void setProfittype(String profittype) {
        this.profittype = profittype;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }
}
