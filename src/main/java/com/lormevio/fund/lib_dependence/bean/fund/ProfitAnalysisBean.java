/*
 * Holds a gain and loss distribution for a group of funds: a type code string, a product code and
 * name, and eight BigDecimal counts split into win and loss at several levels. The static isNUll
 * check treats an instance as empty only when all eleven fields are null, so callers can tell a
 * blank object from one that holds any data.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class ProfitAnalysisBean {

    /**
     * fundtypecode : 0,1,2,3,6,7,17,27
     * loss : 32,48,581
     * loss0 : 97,48,1734
     * loss10 : 0,0,0
     * loss5 : 0,0,0
     * prodcode : FundAllBigRank
     * prodname : 收益分布
     * win : 1350,1336,47
     * win0 : 1285,1336,494
     * win10 : 1055,1039,99
     * win5 : 1338,1328,83
     */

    private String fundtypecode;
    private BigDecimal loss;
    private BigDecimal loss0;
    private BigDecimal loss10;
    private BigDecimal loss5;
    private String prodcode;
    private String prodname;
    private BigDecimal win;
    private BigDecimal win0;
    private BigDecimal win10;
    private BigDecimal win5;

    /**
     * Returns true only if all eleven fields are null. A single set field, even a zero BigDecimal
     * or an empty string, makes it return false; for example, an object with only prodcode set
     * returns false. The argument must not be null, because the first getter call on it would
     * throw NullPointerException. The method is static, so it is called on the class with the bean
     * passed in.
     */
    public static boolean isNUll(ProfitAnalysisBean profitAnalysisBean) {
        // The && chain stops at the first non-null field, so the result is known as soon as any
        // field holds a value.
        if (profitAnalysisBean.getFundtypecode() == null
                && profitAnalysisBean.getProdcode() == null
                && profitAnalysisBean.getProdname() == null
                && profitAnalysisBean.getLoss() == null
                && profitAnalysisBean.getLoss0() == null
                && profitAnalysisBean.getLoss5() == null
                && profitAnalysisBean.getLoss10() == null
                && profitAnalysisBean.getWin() == null
                && profitAnalysisBean.getWin0() == null
                && profitAnalysisBean.getWin5() == null
                && profitAnalysisBean.getWin10() == null
                ) {
            return true;
        } else {
            return false;
        }
    }

    public String getFundtypecode() {
        return fundtypecode;
    }

    public void setFundtypecode(String fundtypecode) {
        this.fundtypecode = fundtypecode;
    }

    public BigDecimal getLoss() {
        return loss;
    }

    public void setLoss(BigDecimal loss) {
        this.loss = loss;
    }

    public BigDecimal getLoss0() {
        return loss0;
    }

    public void setLoss0(BigDecimal loss0) {
        this.loss0 = loss0;
    }

    public BigDecimal getLoss10() {
        return loss10;
    }

    public void setLoss10(BigDecimal loss10) {
        this.loss10 = loss10;
    }

    public BigDecimal getLoss5() {
        return loss5;
    }

    public void setLoss5(BigDecimal loss5) {
        this.loss5 = loss5;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public BigDecimal getWin() {
        return win;
    }

    public void setWin(BigDecimal win) {
        this.win = win;
    }

    public BigDecimal getWin0() {
        return win0;
    }

    public void setWin0(BigDecimal win0) {
        this.win0 = win0;
    }

    public BigDecimal getWin10() {
        return win10;
    }

    public void setWin10(BigDecimal win10) {
        this.win10 = win10;
    }

    public BigDecimal getWin5() {
        return win5;
    }

    public void setWin5(BigDecimal win5) {
        this.win5 = win5;
    }
}
