/*
 * Carries a fund-switch request: a volume moved out of prodCode into targetProdCode for one client
 * and transaction account. The fields are independent mutable properties, and nothing here checks
 * that the two codes differ or that the volume is positive.
 */
package com.lormevio.fund.trade.api.param.fund;

import java.math.BigDecimal;

public class ConvertParam {
    /**
     * Volume as BigDecimal, null until set; compare with compareTo, because equals treats 1 and
     * 1.0 as different.
     */
    private BigDecimal appVol;
    private String clientId;
    /**
     * Stored as a raw String, with no allowed values enforced here.
     */
    private String largeRedeemFlag;
    /**
     * 转出基金代码
     */
    private String prodCode;
    /**
     * 转入基金代码
     */
    private String targetProdCode;
    /**
     * 交易账号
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
