/*
 * Carries the fields for creating a periodic investment plan as plain mutable properties, with no
 * validation, defaults or derived values. Every setter stores its argument as given, so null,
 * empty or out-of-range codes pass through unchanged and must be checked by whoever consumes the
 * object. UpdatePlanParam extends this class and adds only planno, so any field added here also
 * becomes part of the update request.
 */
package com.lormevio.fund.trade.api.param.fund;

import java.math.BigDecimal;

public class AddPlanParam {
    /**
     * Amount as BigDecimal, null until set; compare amounts with compareTo rather than equals,
     * because equals also compares scale, so 100 and 100.00 are not equal.
     */
    private BigDecimal appAmount;
    private String bankAccount;
    private String businCode;
    private String channelNo;
    private String clientId;
    /**
     * 扣款频率 1:每天  2:每周  3:每月
     */
    private String frequencyofpesubs;
    /** 是否立即生效：0-是；1-否 */
    private String nowvalidflag;
    /** 支付类型 1:一卡通 2:盛付通 3:汇付天下 4:交通银行 5:易极付 7:博时宝 8:连连支付 9:广银联 10:银联认证支付 */
    private String payType;
    /**
     * Kept as a String separate from frequencyofpesubs; nothing here ties the two together or
     * checks one against the other.
     */
    private String periodsubtimeunit;
    private String prodCode;
    /**
     * 总扣款次数,当termrationnum=1时，没有限制
     */
    private String termrationnum;

    public String getNowvalidflag() {
        return nowvalidflag;
    }

    public void setNowvalidflag(String nowvalidflag) {
        this.nowvalidflag = nowvalidflag;
    }

    public BigDecimal getAppAmount() {
        return appAmount;
    }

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

    /**
     * The count is a String, so a value such as "12" is not checked to be numeric here; MyPlan
     * holds termrationnum as an int, so copying between them needs parsing.
     */
    public void setTermrationnum(String termrationnum) {
        this.termrationnum = termrationnum;
    }
}
