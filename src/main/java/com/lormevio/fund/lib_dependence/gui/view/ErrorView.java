/*
 * Single-method contract that hands a Throwable to a view and gets back a boolean.
 */
package com.lormevio.fund.lib_dependence.gui.view;

public interface ErrorView {

    /**
     * 抓取错误
     * @param throwable
     */
    boolean onError(Throwable throwable);
}
