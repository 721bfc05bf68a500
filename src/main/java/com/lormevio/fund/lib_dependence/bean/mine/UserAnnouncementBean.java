/*
 * Plain holder for an announcement's id, text and link, stored and returned by its accessors with
 * no checks; each value stays null until set.
 */
package com.lormevio.fund.lib_dependence.bean.mine;

/**
 * An announcement shown on the Mine tab.
 */
public class UserAnnouncementBean {

    private String id;
    private String content;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
