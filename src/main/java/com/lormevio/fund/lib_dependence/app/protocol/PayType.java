/*
 * String codes for payment type; bank card is "0" and coin is "2".
 */
package com.lormevio.fund.lib_dependence.app.protocol;

public interface PayType {
    String PAY_TYPE_COIN = "2";
    String PAY_TYPE_BANK_CARD = "0";
}
