/*
 * Bundles a HeadLoadedStockInfo and a HoldingBondBean into one value. Either may be null, since no
 * constructor or check here requires both, and the setters store the references they are given.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;

/**
 * 持仓股票和债券
 */

public class HoldingStockAndBondBean {
    private HeadLoadedStockInfo headLoadedStockInfo;
    private HoldingBondBean holdingBondBean;

    public HeadLoadedStockInfo getHeadLoadedStockInfo() {
        return headLoadedStockInfo;
    }

    public void setHeadLoadedStockInfo(HeadLoadedStockInfo headLoadedStockInfo) {
        this.headLoadedStockInfo = headLoadedStockInfo;
    }

    public HoldingBondBean getHoldingBondBean() {
        return holdingBondBean;
    }

    public void setHoldingBondBean(HoldingBondBean holdingBondBean) {
        this.holdingBondBean = holdingBondBean;
    }
}
