/*
 * Carries the title, photo and url of one picture entry as plain mutable fields with no logic;
 * each field is null until its setter is called.
 */
package com.lormevio.fund.lib_dependence.bean.common;

/**
 * A picture that opens a link.
 */
public class ClickablePhotoBean {

    private String title;
    private String photo;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
