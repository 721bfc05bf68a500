/*
 * Declares an empty interface with no members or nested types.
 */
package com.lormevio.fund.trade.gui.contract.mine;

public interface MyFundPositionContract {

}
