/*
 * Fund type codes as four-digit strings, where "0000", "9999" and "2222" sit outside the 11xx
 * range used by the asset classes.
 */
package com.lormevio.fund.trade.app.protocol;

/**
 * 基金类型码
 */
public interface FundTypeCode {

    String ALL="0000";
    /**
     * 指数 
     */
    String ENPONENTIAL="9999";

    /**
     * 股票型
     */
    String STOCK_TYPE="1101";

    /**
     * 混合型
     */

    String MIXED_TYPE="1103";

    /**
     * 债券型
     */

    String BOND_TYPE="1105";

    /**
     * 理财型
     */

    String FINANCIAL="1106";

    /**
     * 货币型
     */

    String CURRENCY="1109";

    /**
     * QDII
     */
    String QDII="1110";

    /**
     * 权益型
     */
    String EQUITY="2222";
}
