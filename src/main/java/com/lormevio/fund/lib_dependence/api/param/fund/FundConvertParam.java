/*
 * Pairs a product with a convert-target product for one client, with businCode choosing the kind
 * of move from the codes listed beside it.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class FundConvertParam {

    /**
     * convertProdCode : 002679
     * prodCode : 002458
     */

    private String clientId;
    /**
     * The sample above shows both codes as six-digit strings; nothing here checks their length or
     * format.
     */
    private String convertProdCode;
    private String prodCode;
    /**
     * Stored as text, so a code such as 22 must be passed as "22".
     */
    private String businCode; // 20-转入（买入）
    // 21- 转出（卖出）
    // 22- 转换（卖出并买入）
    // 23- 转换（买入）
    // 24- 转换（卖出）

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

    public void setBusinCode(String businCode) {
        this.businCode = businCode;
    }
}
