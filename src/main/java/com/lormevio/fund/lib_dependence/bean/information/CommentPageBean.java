/*
 * Carries a page id with praise and tread counts as three plain int fields, each read and written
 * through its own getter and setter.
 */
package com.lormevio.fund.lib_dependence.bean.information;

public class CommentPageBean {
    /**
     * All three counters start at 0, and the setters accept any int, negatives included.
     */
    private int pageId;
    private int praiseCount;
    private int treadCount;

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getTreadCount() {
        return treadCount;
    }

    public void setTreadCount(int treadCount) {
        this.treadCount = treadCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
