/*
 * Holds client, business code, product and warning type strings for a risk check, with businCode
 * marked by the FundBusinessCode.Field annotation on the field and on the setter parameter.
 */
package com.lormevio.fund.lib_dependence.api.param.risk;

import com.lormevio.fund.lib_dependence.app.protocol.FundBusinessCode;

public class RiskCheckParam {

    private String clientId;//客户编号
    @FundBusinessCode.Field
    private String businCode;//业务类型代码
    /**
     * Several product codes share this one string joined by commas, for example "code1,code2";
     * nothing here splits or checks them.
     */
    private String prodCode;//交易的产品代码(, 划分)
    private String warningType;
    public String getBusinCode() {
        return businCode;
    }

    public void setBusinCode(@FundBusinessCode.Field String businCode) {
        this.businCode = businCode;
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

    public String getWarningType() {
        return warningType;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }
}
