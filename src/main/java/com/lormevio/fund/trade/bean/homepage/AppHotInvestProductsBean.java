/*
 * Describes one product with its title, subtitle, link and yield, the yield kept both as a
 * BigDecimal and as display text with its label.
 */
package com.lormevio.fund.trade.bean.homepage;

import java.math.BigDecimal;

/**
 * A hot investing product.
 */
public class AppHotInvestProductsBean {

    /**
     * Set on its own; nothing here derives it from yieldValue or keeps the two in step.
     */
    private BigDecimal yield;
    private String yieldValue;
    private String yieldName;
    private String title;
    private String subtitle;
    private String link;

    public BigDecimal getYield() {
        return yield;
    }

    public void setYield(BigDecimal yield) {
        this.yield = yield;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
