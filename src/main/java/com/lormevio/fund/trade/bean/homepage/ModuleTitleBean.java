package com.lormevio.fund.trade.bean.homepage;

/**
 * Title of a home module: its icon and an optional more-link.
 */
public class ModuleTitleBean {

    private int imageRes;
    private String moreLink;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public ModuleTitleBean(int imageRes, String moreLink) {
        this.imageRes = imageRes;
        this.moreLink = moreLink;
    }
}
