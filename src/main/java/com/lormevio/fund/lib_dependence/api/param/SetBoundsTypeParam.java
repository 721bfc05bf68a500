/*
 * Holds bonusType, clientId, prodCode and unifiedSettingFlag as Strings, each null until set, with
 * plain accessors and no checks.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class SetBoundsTypeParam {

    /**
     * bonusType : 0
     * clientId : string
     * prodCode : string
     * unifiedSettingFlag : 0
     */

    private String bonusType;
    private String clientId;
    private String prodCode;
    private String unifiedSettingFlag;

    public String getBonusType() {
        return bonusType;
    }

    /**
     * bonusType is a String even though the field list shows 0, so the code goes in as text such
     * as "0".
     */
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

    /**
     * Likewise, unifiedSettingFlag takes text such as "0", not an int.
     */
    public void setUnifiedSettingFlag(String unifiedSettingFlag) {
        this.unifiedSettingFlag = unifiedSettingFlag;
    }
}
