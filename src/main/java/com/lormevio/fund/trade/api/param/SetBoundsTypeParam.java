/*
 * Request fields for syncing a dividend method: the bonus type, the client, the fund code and a
 * unified-setting flag. All are plain strings with getters and setters.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 同步分红方式参数
 */
public class SetBoundsTypeParam {
    private String bonusType;
    /**
     * Spelled clientId in camel case here, while the other request classes use clientid, so the
     * accessors are getClientId and setClientId.
     */
    private String clientId;
    private String prodCode;
    private String unifiedSettingFlag;

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getUnifiedSettingFlag() {
        return unifiedSettingFlag;
    }

    public void setUnifiedSettingFlag(String unifiedSettingFlag) {
        this.unifiedSettingFlag = unifiedSettingFlag;
    }
}
