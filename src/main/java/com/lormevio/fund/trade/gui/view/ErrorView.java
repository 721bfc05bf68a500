/*
 * A screen receives a Throwable here, and onError returns a boolean result.
 */
package com.lormevio.fund.trade.gui.view;

public interface ErrorView {

    boolean onError(Throwable e);
}
