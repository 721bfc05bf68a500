/*
 * Carries a redemption request: the volume to redeem, the client, product and share code,
 * transaction account and TA number, and three coded options for payout route, processing mode and
 * large-redemption handling. All values are stored exactly as passed, so coded options must match
 * their string form: for handleMode, a value of 1 is not the same string as 01.
 */
package com.lormevio.fund.trade.api.param.fund;

import java.math.BigDecimal;

/**
 * 赎回请求参数
 */
public class RedeemParam {
    /** 赎回份额 */
    private BigDecimal appVol;

    /** 用户clientId */
    private String clientId;

    /**
     * 赎回款到账路径 0:以基金原始的路径为准，如果原始的路径都到账，
     * 那么就都到账原始路径，如果原始路径不全到账，就全选到先到账的路径
     * 1:全到银行3：剩余到银行
     */
    private String fundBackRoute;

    /** 产品代码 */
    private String prodCode;

    /** 份额代码 */
    private String shareCode;

    /** 处理方式：01-立即处理；03-指定处理日期；04-设置交易日期；05-下一日处理 */
    private String handleMode;

    /** 是否大额：0：不是大额 1：是大额赎回，预约大额赎回 */
    private String largeRedeemFlag;

    private String taNo;

    /**
     * No check ties this account or taNo to clientId; each is stored independently.
     */
    private String transactionAccountId;

    /**
     * Volume is a BigDecimal and is null until set; a zero or negative value is not rejected here.
     */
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

    /**
     * The field comment lists the codes 0, 1 and 3, but the setter accepts any string.
     */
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
