package com.lormevio.fund.lib_dependence.gui.contract.mine;

/**
 * @description: 基金仓位
 */
public interface MyFundPositionContract {

}
