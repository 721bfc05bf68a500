/*
 * Carries a card's title and the link it opens; both stay null until set.
 */
package com.lormevio.fund.trade.bean.homepage;

/**
 * A card of wealth watching.
 */
public class AppCardHomeInformationBean {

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
