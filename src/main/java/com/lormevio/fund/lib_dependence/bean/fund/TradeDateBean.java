/*
 * Holds four independent strings: state, desc, data and url.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * A step of a trade's timeline, or a trade detail line.
 */
public class TradeDateBean {

    /**
     * state is kept as a raw string, with no fixed set of values defined here; url stays null for
     * entries that carry none.
     */
    private String state;
    private String desc;
    private String data;
    private String url;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
