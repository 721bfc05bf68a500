/*
 * Single-field mutable payload holding a display position String, which stays null until
 * setShowposition is called.
 */
package com.lormevio.fund.trade.api.param.mine;

public class UserAnnouncementParam {

    //显示位置
    private String showposition;

    public String getShowposition() {
        return showposition;
    }

    public void setShowposition(String showposition) {
        this.showposition = showposition;
    }
}
