/*
 * Event that carries the bank card number, which is fixed at construction and has no setter.
 */
package com.lormevio.fund.lib_dependence.event;

public class AddBankCardSuccessEvent {
    private String bankCardNo;//绑定后返回的银行卡号

    public AddBankCardSuccessEvent(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }
}
