/*
 * Has the same three int fields and accessors as CommentPageBean but shares no supertype with it,
 * so moving data between them means copying each field.
 */
package com.lormevio.fund.lib_dependence.bean.information;

public class UserCommentStateBean {
    /**
     * Unset fields read as 0, the same as an explicit zero.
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
