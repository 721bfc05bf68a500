/*
 * Holds navigation link constants built from a fixed scheme prefix plus a webLink path, and builds
 * the links that carry a parameter.
 */
package com.lormevio.fund.lib_dependence.router;

/**
 * 导航路由及协议配置
 */

public class NavigationConfig {

    private static final String PROTOCOL_PREFIX = "youyufund://";
    private static final String NAVIGATION_PREFIX = PROTOCOL_PREFIX + "webLink";

    /**
     * 参数名
     */
    public static final String PARAM_TRADE_QUERY = "tradeQueryFlag";

    //-----------------------------------------导航链接-----------------------------------------//

    public static final String NAVIGATION_MAIN = NAVIGATION_PREFIX + "/main";

    private static final String NAVIGATION_TRADE_QUERY_WITH_PARAM = NAVIGATION_PREFIX + "/tradeQuery?" + PARAM_TRADE_QUERY + "=";
    private static final String NAVIGATION_TRADE_QUERY = NAVIGATION_PREFIX + "/tradeQuery";


    //-----------------------------------------导航带参数生成url的方法-----------------------------------------//

    /**
     * 交易查询
     */
    public static String getTradeQueryUrl(String flag){
        // The flag is appended as given, with no URL encoding: flag "1" yields the prefix plus
        // "/tradeQuery?tradeQueryFlag=1", and a null flag yields the text null.
        return String.format(NAVIGATION_TRADE_QUERY_WITH_PARAM + "%s",flag);
    }
}
