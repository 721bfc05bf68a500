/*
 * Holds one recommended product: main type and its code, product code, name and type,
 * recommendation reasons, a profit type and a BigDecimal profit, all as plain mutable properties.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class CompareRecommendBean {

    private String maintype;
    private String maintypecode;
    private String prodcode;
    private String productname;
    private String producttype;
    private String recommendreasons;
    /**
     * profittype is a free string kept beside profit; nothing here ties its value to how profit is
     * read.
     */
    private String profittype;
    /**
     * Unlike CompareHistoryEntity, which keeps profit as a double, this field is a BigDecimal and
     * may be null. Converting it with doubleValue can lose precision and throws
     * NullPointerException if profit was never set.
     */
    private BigDecimal profit;

    public String getMaintype() {
        return maintype;
    }

    public void setMaintype(String maintype) {
        this.maintype = maintype;
    }

    public String getMaintypecode() {
        return maintypecode;
    }

    public void setMaintypecode(String maintypecode) {
        this.maintypecode = maintypecode;
    }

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
