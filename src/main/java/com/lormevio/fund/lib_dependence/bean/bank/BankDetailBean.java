/*
 * Holds one bank card's details as plain mutable properties: the card number in three separately
 * stored forms, bank code and name, branch, city, phone, image strings, a flag, two BigDecimal
 * amounts and a state string. Every getter returns the field as stored and every setter overwrites
 * it, with no validation, conversion or derivation between fields.
 */
package com.lormevio.fund.lib_dependence.bean.bank;

import java.math.BigDecimal;

public class BankDetailBean {

    private String bankCardNo;
    private String bankCardNoSimple;
    private String bankCode;
    private String bankName;
    private String bgimage;
    private String branchBank;
    private String city;
    private String customerphone;
    /**
     * Stored independently of bankCardNo and bankCardNoSimple; nothing here keeps the three forms
     * in step, so a caller that changes one must set the others itself.
     */
    private String encryptBankCardNo;
    /**
     * Primitive boolean, so it reads false until setIdentity is called and, unlike the object
     * fields, can never be null.
     */
    private boolean identity;
    private String logo;
    /**
     * maxAmount and perDayAndPersonUp keep exact decimal values and are null until set; compare
     * them with compareTo, because BigDecimal.equals also compares scale, so 100 and 100.00 are
     * not equal.
     */
    private BigDecimal maxAmount;
    private BigDecimal perDayAndPersonUp;
    /**
     * Free-form string; no set of allowed values is enforced here.
     */
    private String state;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardNoSimple() {
        return bankCardNoSimple;
    }

    public void setBankCardNoSimple(String bankCardNoSimple) {
        this.bankCardNoSimple = bankCardNoSimple;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBgimage() {
        return bgimage;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public String getEncryptBankCardNo() {
        return encryptBankCardNo;
    }

    public void setEncryptBankCardNo(String encryptBankCardNo) {
        this.encryptBankCardNo = encryptBankCardNo;
    }

    public boolean isIdentity() {
        return identity;
    }

    public void setIdentity(boolean identity) {
        this.identity = identity;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigDecimal getPerDayAndPersonUp() {
        return perDayAndPersonUp;
    }

    public void setPerDayAndPersonUp(BigDecimal perDayAndPersonUp) {
        this.perDayAndPersonUp = perDayAndPersonUp;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
