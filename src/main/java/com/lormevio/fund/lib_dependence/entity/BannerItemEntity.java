/*
 * Plain holder for a banner's picture and link strings; both are returned exactly as set and are
 * null before that.
 */
package com.lormevio.fund.lib_dependence.entity;

/**
 * A banner picture and its link.
 */
public class BannerItemEntity {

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
