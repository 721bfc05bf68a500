/*
 * Holds constants for the build mode, the page size and the debug and release base addresses, and
 * nothing here chooses between them. These are constant expressions, so they are inlined into
 * callers at compile time.
 */
package com.lormevio.fund.trade.config;

public class Config {

    public static final boolean DEBUG = false;
    public static final String API_VERSION = "";
    public static final int PAGE_SIZE = 20;

    public static final String BASE_URL_DEBUG = "http://debug-api.example/";
    public static final String BASE_HTML_URL_DEBUG = "http://debug-web.example/h5page/html/";
    public static final String BASE_URL_RELEASE = "https://api.example/";
    public static final String BASE_HTML_URL_RELEASE = "https://app.example/html/";

    public static final String HTML_TYPE = "h5page/html/";

}
