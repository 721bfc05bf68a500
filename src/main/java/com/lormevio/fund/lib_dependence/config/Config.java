/*
 * Holds fixed settings: a debug switch, release and debug base addresses for the API and HTML
 * pages, an HTML path segment, two package names and the page size. As static final primitives and
 * strings, they are compile-time constants copied into the code that uses them, so changing one
 * means recompiling that code.
 */
package com.lormevio.fund.lib_dependence.config;

public class Config {
    //是否为调试模式
    public static final boolean DEBUG = false;

    public static final String API_VERSION = "";

    public static final String BASE_URL_RELEASE = "https://api.service.example/";

    public static final String BASE_HTML_URL_RELEASE = "https://app.service.example/html/";

    public static final String BASE_URL_DEBUG = "http://26.gs.service.example/";

    public static final String BASE_HTML_URL_DEBUG = "http://h5test.t.testhost.example/h5page/html/";

    public static final String HTML_TYPE = "h5page/html/";

    public static final String PACKAGE_NAME_INVEST = "com.lormevio.fund.intelligentinvestment";

    public static final String PACKAGE_NAME_FUND = "com.lormevio.fund.trade";

    /**
     * 每页显示条数
     */
    public static final int PAGE_SIZE = 20;
}
