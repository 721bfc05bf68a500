/*
 * Describes a redemption of a share volume of one product for a client and transaction account,
 * with routing and handling choices given as text codes. It shares appVol, largeRedeemFlag,
 * prodCode, clientId and transactionAccountId with ConvertParam, and adds shareCode,
 * fundBackRoute, handleMode and taNo.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import java.math.BigDecimal;

public class RedeemParam {
    private String clientId;
    private String shareCode;
    private String fundBackRoute;
    /**
     * The BigDecimal share volume is null until set, so a request built without it carries no
     * volume at all rather than zero.
     */
    private BigDecimal appVol;
    private String prodCode;
    private String handleMode;
    /**
     * A String flag and not a boolean, the same as ConvertParam.largeRedeemFlag.
     */
    private String largeRedeemFlag;
    private String transactionAccountId;
    /**
     * taNo has a capital N, so its bean property is taNo, while MyPlan spells its field tano.
     */
    private String taNo;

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

    public String getFundBackRoute() {
        return fundBackRoute;
    }

    public void setFundBackRoute(String fundBackRoute) {
        this.fundBackRoute = fundBackRoute;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getHandleMode() {
        return handleMode;
    }

    public void setHandleMode(String handleMode) {
        this.handleMode = handleMode;
    }

    public String getLargeRedeemFlag() {
        return largeRedeemFlag;
    }

    public void setLargeRedeemFlag(String largeRedeemFlag) {
        this.largeRedeemFlag = largeRedeemFlag;
    }

    public String getTaNo() {
        return taNo;
    }

    public void setTaNo(String taNo) {
        this.taNo = taNo;
    }

    public String getTransactionAccountId() {
        return transactionAccountId;
    }

    public void setTransactionAccountId(String transactionAccountId) {
        this.transactionAccountId = transactionAccountId;
    }
}
