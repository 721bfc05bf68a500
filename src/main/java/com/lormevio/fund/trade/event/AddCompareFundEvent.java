/*
 * Event carrying one CompareFundBean. The no-argument constructor leaves it null until setFundBean
 * is called.
 */
package com.lormevio.fund.trade.event;

import com.lormevio.fund.trade.bean.fund.CompareFundBean;

public class AddCompareFundEvent {

    private CompareFundBean mFundBean;

    public AddCompareFundEvent(){

    }

    public AddCompareFundEvent(CompareFundBean mFundBean) {
        this.mFundBean = mFundBean;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public CompareFundBean getFundBean() {
        return mFundBean;
    }

    public void setFundBean(CompareFundBean mFundBean) {
        this.mFundBean = mFundBean;
    }


}
