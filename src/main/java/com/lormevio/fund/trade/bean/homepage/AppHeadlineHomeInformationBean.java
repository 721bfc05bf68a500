/*
 * Carries a headline's title and the link it opens; both stay null until set.
 */
package com.lormevio.fund.trade.bean.homepage;

/**
 * A headline of wealth watching.
 */
public class AppHeadlineHomeInformationBean {

    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
