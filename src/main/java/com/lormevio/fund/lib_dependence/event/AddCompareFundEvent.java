/*
 * Event that carries a CompareFundBean. It can be built empty and filled later through
 * setFundBean, so getFundBean returns null until a bean is supplied.
 */
package com.lormevio.fund.lib_dependence.event;

import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;

public class AddCompareFundEvent {
    private CompareFundBean mFundBean;

    public AddCompareFundEvent() {
    }

    public AddCompareFundEvent(CompareFundBean fundBean) {
        mFundBean = fundBean;
    }

    public CompareFundBean getFundBean() {
        return mFundBean;
    }

    public void setFundBean(CompareFundBean fundBean) {
        mFundBean = fundBean;
    }
}
