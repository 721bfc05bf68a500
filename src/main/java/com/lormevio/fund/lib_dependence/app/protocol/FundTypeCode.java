/*
 * Fund-type codes held as four-digit strings, compared with equals rather than as numbers; ALL is
 * "0000".
 */
package com.lormevio.fund.lib_dependence.app.protocol;

public interface FundTypeCode {

    //股票型
    String STOCK_TYPE = "1101";
    //混合型
    String MIXED_TYPE = "1103";
    //债券
    String BOND_TYPE = "1105";
    //理财
    String FINANCIAL = "1106";
    //货币
    String CURRENCY = "1109";
    //QDII
    String QDII = "1110";

    String EQUITY = "2222";

    //定投指数
    String ENPONENTIAL = "9999";
    //所有
    String ALL = "0000";
}
