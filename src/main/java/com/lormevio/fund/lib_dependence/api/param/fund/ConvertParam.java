/*
 * Describes a conversion of a share volume from prodCode into targetProdCode for one client and
 * transaction account. RedeemParam carries the same volume, flag and account fields.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import java.math.BigDecimal;

public class ConvertParam {
    /**
     * BigDecimal keeps fractional share counts exact; it is null until set.
     */
    private BigDecimal appVol;    // 份额
    private String clientId;
    /**
     * A String and not a boolean; no value is checked here.
     */
    private String largeRedeemFlag; // 是否巨额赎回标志
    private String prodCode;
    private String targetProdCode; // 转换（换入）基金代码
    /**
     * Its getter is getTransactionAccountId, so the bean property keeps this camel-case spelling,
     * unlike the lower-case transactionaccountid on MyPlan.
     */
    private String transactionAccountId;

    public BigDecimal getAppVol() {
        return appVol;
    }

    public void setAppVol(BigDecimal appVol) {
        this.appVol = appVol;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getLargeRedeemFlag() {
        return largeRedeemFlag;
    }

    public void setLargeRedeemFlag(String largeRedeemFlag) {
        this.largeRedeemFlag = largeRedeemFlag;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getTargetProdCode() {
        return targetProdCode;
    }

    public void setTargetProdCode(String targetProdCode) {
        this.targetProdCode = targetProdCode;
    }

    public String getTransactionAccountId() {
        return transactionAccountId;
    }

    public void setTransactionAccountId(String transactionAccountId) {
        this.transactionAccountId = transactionAccountId;
    }
}
