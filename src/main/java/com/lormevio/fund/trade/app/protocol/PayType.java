/*
 * Payment type string codes: bank card "0", coin "2".
 */
package com.lormevio.fund.trade.app.protocol;

/**
 * 支付类型
 */

public interface PayType {


    String PAY_TYPE_BANK_CARD = "0";

    String PAY_TYPE_COIN = "2";

}
