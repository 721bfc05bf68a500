/*
 * Transaction business codes as three-digit strings, plus an empty nested Field annotation.
 */
package com.lormevio.fund.trade.app.protocol;

/**
 * 交易业务码
 */
public interface BusinessCode {
    /**
     * 赎回
     */
    String CODE_SALE = "024";

    /**
     * 分笔认购
     */
    String CODE_SUBSCRIBE = "022";

    /**
     * 申购
     */
    String CODE_APPLY_FOR_PURCHASE = "020";

    /**
     * 定投
     */
    String CODE_PLAN = "039";

    /**
     * 转换
     */
    String CODE_CONVERT = "036";

    @interface Field {}

}
