package com.lormevio.fund.trade.bean.homepage;

/**
 * A top banner: picture and link.
 */
public class BannerItemBean {

    private String photo;
    private String link;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
