/*
 * Fixes the view type of BasePullToRefreshPresenter to PullToRefreshContract.View<T>; each
 * constructor forwards its page size and start page to the base constructor.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;

public abstract class PullToRefreshPresenter<T> extends
        BasePullToRefreshPresenter<T , PullToRefreshContract.View<T>> {

    public PullToRefreshPresenter() {
    }

    public PullToRefreshPresenter(int pageSize) {
        super(pageSize);
    }

    public PullToRefreshPresenter(int pageSize, int startPage) {
        super(pageSize, startPage);
    }
}
