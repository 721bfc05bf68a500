package com.lormevio.fund.trade.app.protocol;

/**
 * 分红方式
 */
public interface BonusType {

    /**
     * 分红方式：红利再投
     */
    String BONUS_REINVESTMENT="0";

    /**
     * 分红方式：现金分红
     */
    String CASH_DIVIDEND = "1";


}
