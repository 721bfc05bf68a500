package com.lormevio.fund.trade.bean.homepage;

/**
 * A steady financing product.
 */
public class AppSteadyFinancialManagementsBean {

    private String title;
    private String subtitle;
    private String yieldValue;
    private String yieldStage;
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

    public String getYieldStage() {
        return yieldStage;
    }

    public void setYieldStage(String yieldStage) {
        this.yieldStage = yieldStage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
