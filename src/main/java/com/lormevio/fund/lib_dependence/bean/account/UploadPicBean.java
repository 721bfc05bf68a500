/*
 * Holds the single link string for an uploaded picture; it is null until set.
 */
package com.lormevio.fund.lib_dependence.bean.account;

/**
 * Link of an uploaded picture.
 */
public class UploadPicBean {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
