/*
 * String business-type codes kept separate from FundBusinessCode's values; for example, the plan
 * code is "1010" here but "039" there, so a code must be compared against the set it came from.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

/**
 * 基金业务类型code
 */
public interface  FundBusinessCodeInternal {
    /**
     * "-1" is the catch-all value for a business type not listed here.
     */
    String BUSINESS_CODE_OTHER = "-1";
    String BUSINESS_CODE_PURCHASE = "1001";
    String BUSINESS_CODE_REDEMPTION = "1002";

    String BUSINESS_CODE_UPDATE_BOUNDS_TYPE = "1024";
    String BUSINESS_CODE_BOUNDS = "143";

    String BUSINESS_CODE_PLAN = "1010";
    String BUSINESS_CODE_CONVERT = "1018";
    String BUSINESS_CODE_SUBSCRIBE = "1007";
    /**
     * Wallet operations use codes in the 8000 range, apart from the fund-type codes above.
     */
    String BUSINESS_CODE_WALLET_RECHARGE = "8001";
    String BUSINESS_CODE_WALLET_PAY = "8002";
    String BUSINESS_CODE_WALLET_COMMON_ENCASHMENT = "8003";
    String BUSINESS_CODE_WALLET_QUICK_ENCASHMENT = "8004";



    String BUSINESS_CODE_WALLET_FUND_TRANSFER = "8020";

}
