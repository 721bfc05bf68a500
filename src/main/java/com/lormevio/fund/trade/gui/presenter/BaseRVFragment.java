package com.lormevio.fund.trade.gui.presenter;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;

/**
 * <p><b>Fragment，一对一实现</b></p>
 *
 * @param <T> Data
 */
@SuppressWarnings("ALL")
public abstract class BaseRVFragment<T> extends AbstractRVFragment<T, PullToRefreshContract.View<T>, PullToRefreshContract.Presenter<T, PullToRefreshContract.View<T>>> {

}
