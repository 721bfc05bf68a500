/*
 * Holds two independent String trade flags, one for the coin purse and one common. Each is stored
 * and returned unchanged, both start null, and no accepted values are checked here.
 */
package com.lormevio.fund.lib_dependence.bean.account;

public class JudgeOnTheWayTradeBean {
    private String coinpursefundtradeflag;
    private String commonfundtradeflag;

    public String getCoinpursefundtradeflag() {
        return coinpursefundtradeflag;
    }

    public void setCoinpursefundtradeflag(String coinpursefundtradeflag) {
        this.coinpursefundtradeflag = coinpursefundtradeflag;
    }

    public String getCommonfundtradeflag() {
        return commonfundtradeflag;
    }

    public void setCommonfundtradeflag(String commonfundtradeflag) {
        this.commonfundtradeflag = commonfundtradeflag;
    }
}
