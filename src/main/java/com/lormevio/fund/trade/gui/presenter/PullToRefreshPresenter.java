/*
 * Fixes the view type of BasePullToRefreshPresenter to PullToRefreshContract.View<T>. The
 * constructors forward the page and page size unchanged to the parent.
 */
package com.lormevio.fund.trade.gui.presenter;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;

public abstract class PullToRefreshPresenter<T> extends
        BasePullToRefreshPresenter<T, PullToRefreshContract.View<T>> {
    
    public PullToRefreshPresenter() {}

    public PullToRefreshPresenter(int page) {
        super(page);
    }

    public PullToRefreshPresenter(int page, int pageSize) {
        super(page, pageSize);
    }
}
