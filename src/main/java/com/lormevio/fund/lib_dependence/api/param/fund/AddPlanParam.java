/*
 * Carries the fields for creating a periodic investment plan: the amount, payment account and
 * method, schedule settings, product and client. Only appAmount is numeric, as a BigDecimal. Every
 * other value, including counts and flags, travels as text.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import java.math.BigDecimal;

public class AddPlanParam {

    /**
     * appAmount : 0
     * bankAccount : string
     * businCode : string
     * channelNo : string
     * clientId : string
     * frequencyofpesubs : string
     * payType : string
     * periodsubtimeunit : string
     * prodCode : string
     * termrationnum : string
     */
    private BigDecimal appAmount;
    private String bankAccount;
    private String businCode;
    private String channelNo;
    private String clientId;
    /**
     * frequencyofpesubs, periodsubtimeunit and termrationnum share their names with fields of
     * MyPlan, whose comments list codes for them. Here termrationnum is a String, while MyPlan
     * holds it as an int.
     */
    private String frequencyofpesubs;
    /**
     * MyPlan lists codes for its paytype field. The property name is capitalised differently
     * there, so the two are not interchangeable by name.
     */
    private String payType;
    private String periodsubtimeunit;
    private String prodCode;
    private String termrationnum;
    /**
     * Not in the sample block above; MyPlan documents its field of the same name as N or Y.
     */
    private String nowvalidflag;

    public String getNowvalidflag() {
        return nowvalidflag;
    }

    public void setNowvalidflag(String nowvalidflag) {
        this.nowvalidflag = nowvalidflag;
    }

    public BigDecimal getAppAmount() {
        return appAmount;
    }

    /**
     * BigDecimal keeps the amount exact; an amount that was never set stays null and not zero.
     */
    public void setAppAmount(BigDecimal appAmount) {
        this.appAmount = appAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBusinCode() {
        return businCode;
    }

    public void setBusinCode(String businCode) {
        this.businCode = businCode;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFrequencyofpesubs() {
        return frequencyofpesubs;
    }

    public void setFrequencyofpesubs(String frequencyofpesubs) {
        this.frequencyofpesubs = frequencyofpesubs;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPeriodsubtimeunit() {
        return periodsubtimeunit;
    }

    public void setPeriodsubtimeunit(String periodsubtimeunit) {
        this.periodsubtimeunit = periodsubtimeunit;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getTermrationnum() {
        return termrationnum;
    }

    public void setTermrationnum(String termrationnum) {
        this.termrationnum = termrationnum;
    }
}
