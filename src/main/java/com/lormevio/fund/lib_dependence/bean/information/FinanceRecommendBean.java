/*
 * Holds the title and desc of one recommended lesson as two mutable strings that start null.
 */
package com.lormevio.fund.lib_dependence.bean.information;

/**
 * A recommended lesson.
 */
public class FinanceRecommendBean {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
