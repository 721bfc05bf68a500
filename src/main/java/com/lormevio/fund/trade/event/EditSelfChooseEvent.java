/*
 * Event carrying a fund count as a plain int, which the constructor fixes and the setter can
 * replace.
 */
package com.lormevio.fund.trade.event;

public class EditSelfChooseEvent {

    private int mFundNum;

    public EditSelfChooseEvent(int fundNum){
        this.mFundNum = fundNum;
    }

    public int getFundNum() {
        return mFundNum;
    }

    public void setFundNum(int fundNum) {
        this.mFundNum = fundNum;
    }
}
