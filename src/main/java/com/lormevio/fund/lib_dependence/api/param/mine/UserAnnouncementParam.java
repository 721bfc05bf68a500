/*
 * Holds one string that picks where announcements are shown, with a getter and setter.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

/**
 * 用户公告查询
 */
public class UserAnnouncementParam {

    /**
     * Not checked against the four listed values, so any string is stored.
     */
    private String showposition;//1-APP首页、2-钱包首页、3-基金小头条、4-APP启动页
    public String getShowposition() {
        return showposition;
    }

    public void setShowposition(String showposition) {
        this.showposition = showposition;
    }
}
