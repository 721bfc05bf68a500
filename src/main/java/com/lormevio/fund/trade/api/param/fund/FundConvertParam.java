/*
 * Names the two funds in a switch for one client, with a business code and no amount; ConvertParam
 * instead calls the inbound fund targetProdCode and also carries a volume.
 */
package com.lormevio.fund.trade.api.param.fund;

public class FundConvertParam {
    /**
     * 用户号
     */
    private String clientId;
    /**
     * 转入基金
     */
    private String convertProdCode;
    /**
     * 基金产品代码 转出
     */
    private String prodCode;

    /** 业务代码 23转换 */
    private String businCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getConvertProdCode() {
        return convertProdCode;
    }

    public void setConvertProdCode(String convertProdCode) {
        this.convertProdCode = convertProdCode;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getBusinCode() {
        return businCode;
    }

    /**
     * Any string is accepted here; the setter does not enforce the code listed on the field.
     */
    public void setBusinCode(String businCode) {
        this.businCode = businCode;
    }
}
