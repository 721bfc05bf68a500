/*
 * Holds the figures of two stock indices shown side by side, a name, level and change for each, as
 * plain fields with accessors.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

public class ShSzStockIndexBean {

    /**
     * shName : 上证指数
     * shExponent : 4989.13   点数
     * shRank : -0.99
     * szRank : 0.38
     * szName : 深证成指
     * szExponent : 25989.13   点数
     */

    private String shName;
    /**
     * Level kept as text, so it is shown exactly as received and must be parsed before any
     * arithmetic.
     */
    private String shExponent;
    /**
     * Signed value, as the sample -0.99 shows; test the sign with signum() rather than by
     * inspecting text.
     */
    private BigDecimal shRank;
    /**
     * Same signed BigDecimal form as shRank.
     */
    private BigDecimal szRank;
    private String szName;
    private String szExponent;

    public String getShName() {
        return shName;
    }

    public void setShName(String shName) {
        this.shName = shName;
    }

    public String getShExponent() {
        return shExponent;
    }

    public void setShExponent(String shExponent) {
        this.shExponent = shExponent;
    }

    public BigDecimal getShRank() {
        return shRank;
    }

    public void setShRank(BigDecimal shRank) {
        this.shRank = shRank;
    }

    public BigDecimal getSzRank() {
        return szRank;
    }

    public void setSzRank(BigDecimal szRank) {
        this.szRank = szRank;
    }

    public String getSzName() {
        return szName;
    }

    public void setSzName(String szName) {
        this.szName = szName;
    }

    public String getSzExponent() {
        return szExponent;
    }

    public void setSzExponent(String szExponent) {
        this.szExponent = szExponent;
    }

}
