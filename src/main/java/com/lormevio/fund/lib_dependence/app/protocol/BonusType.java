/*
 * String codes for bonus handling: "1" is cash dividend, "0" is reinvestment.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

public interface BonusType {
    String CASH_DIVIDEND = "1";

    String BONUS_REINVESTMENT = "0";
}
