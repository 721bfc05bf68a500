package com.lormevio.fund.trade.bean.homepage;

/**
 * A column of a text navigation.
 */
public class AppTextColInfoBean {

    private String title;
    private String describe;
    private String navigationType;
    private String profitStage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(String navigationType) {
        this.navigationType = navigationType;
    }

    public String getProfitStage() {
        return profitStage;
    }

    public void setProfitStage(String profitStage) {
        this.profitStage = profitStage;
    }
}
