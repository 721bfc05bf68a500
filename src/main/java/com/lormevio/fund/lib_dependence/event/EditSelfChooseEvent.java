/*
 * Carries one int count, which the only constructor requires and setFundNum can replace. Receivers
 * read it through getFundNum.
 */
package com.lormevio.fund.lib_dependence.event;

/**
 * 自选页编辑基金后事件，以此事件决定刷新界面不同
 */
public class EditSelfChooseEvent {

    // 当前的数量
    private int mFundNum;

    public EditSelfChooseEvent(int fundNum) {
        mFundNum = fundNum;
    }

    public int getFundNum() {
        return mFundNum;
    }

    public void setFundNum(int fundNum) {
        mFundNum = fundNum;
    }
}
