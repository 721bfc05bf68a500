/*
 * Request payload for RiskControlApi.checkRisk holding a business code, a client id, a fund code
 * and a warning type, all Strings with plain accessors.
 */
package com.lormevio.fund.trade.api.param.risk;

import com.lormevio.fund.trade.app.protocol.BusinessCode;

public class RiskCheckParam {

    //业务类型
    @BusinessCode.Field
    private String businCode;
    //客户号
    private String clientId;
    //基金代码
    private String prodCode;
    //预警类型
    private String warningType;


    public String getBusinCode() {
        return businCode;
    }

    public void setBusinCode(@BusinessCode.Field String businCode) {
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
