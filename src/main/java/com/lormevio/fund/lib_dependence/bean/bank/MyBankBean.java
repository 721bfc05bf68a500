/*
 * Holds a bound card as four strings: bankCardNo, bankName, logo and bgimage. bankName is
 * camel-cased here, unlike bankname in the other bank beans, so code copying between them must map
 * the names.
 */
package com.lormevio.fund.lib_dependence.bean.bank;

/**
 * A bound bank card.
 */
public class MyBankBean {

    private String bankCardNo;
    private String bankName;
    private String logo;
    private String bgimage;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBgimage() {
        return bgimage;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }
}
