/*
 * String business codes, three-digit values that differ from those in FundBusinessCodeInternal.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

public interface FundBusinessCode {
    String CODE_APPLY_FOR_PURCHASE = "020";
    String CODE_SUBSCRIBE = "022";
    String CODE_SALE = "024";
    String CODE_CONVERT = "036";

    //是以投资计划的方式购买的
    String CODE_PLAN = "039";

    @interface Field{};

}
