/*
 * Pairs the description of a fund analysis module with the url it opens, as two mutable strings
 * that start null.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * An analysis module of a fund with its link.
 */
public class FundAnalysisBean {

    private String desc;
    private String url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
