/*
 * Holds a product card's title, subtitle, link and yield as display text with its label; every
 * field is a string and stays null until set.
 */
package com.lormevio.fund.trade.bean.homepage;

/**
 * A hot product card.
 */
public class AppHotProductBean {

    private String title;
    private String subtitle;
    /**
     * No numeric yield is kept here, unlike AppHotInvestProductsBean.
     */
    private String yieldValue;
    private String yieldName;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getYieldValue() {
        return yieldValue;
    }

    public void setYieldValue(String yieldValue) {
        this.yieldValue = yieldValue;
    }

    public String getYieldName() {
        return yieldName;
    }

    public void setYieldName(String yieldName) {
        this.yieldName = yieldName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
