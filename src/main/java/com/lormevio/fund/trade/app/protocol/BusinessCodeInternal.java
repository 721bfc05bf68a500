/*
 * Internal trade business codes held as strings: 1000-range codes for fund trades, 8000-range
 * codes for wallet operations, "-1" for unknown and the three-digit "143".
 */
package com.lormevio.fund.trade.app.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内部交易业务码
 */
public interface BusinessCodeInternal {


    /**
     * 未知类型
     */
    String BUSINESS_CODE_OTHER = "-1";

    /**
     * 申购
     */
    String BUSINESS_CODE_PURCHASE = "1001";

    /**
     * 赎回
     */
    String BUSINESS_CODE_REDEMPTION = "1002";

    /**
     * 分笔认购
     */
    String BUSINESS_CODE_SUBSCRIBE = "1007";

    /**
     * 定投
     */
    String BUSINESS_CODE_PLAN = "1010";

    /**
     * 转换
     */
    String BUSINESS_CODE_CONVERT = "1018";

    /**
     * 分红修改
     */
    String BUSINESS_CODE_UPDATE_BOUNDS_TYPE = "1024";

    /**
     * 零钱宝转入
     */
    String BUSINESS_CODE_WALLET_PAY = "8002";

    /**
     * 零钱宝转出
     */
    String BUSINESS_CODE_WALLET_COMMON_ENCASHMENT = "8003";

    /**
     * 快速转出
     */
    String BUSINESS_CODE_WALLET_QUICK_ENCASHMENT = "8004";

    /**
     * 零钱宝充值
     */
    String BUSINESS_CODE_WALLET_RECHARGE = "8001";

    /**
     * 基金间转账
     */
    String BUSINESS_CODE_WALLET_FUND_TRANSFER = "8020";

    /**
     * 份额转入交易
     */
    String BUSINESS_CODE_BOUNDS = "143";

    /**
     * SOURCE retention keeps Field out of class files and reflection, so it only marks code in
     * source.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Field {}
}
