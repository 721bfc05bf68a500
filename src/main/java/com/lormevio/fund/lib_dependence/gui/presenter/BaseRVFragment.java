/*
 * Fixes AbstractRVFragment's view and presenter types to the plain PullToRefreshContract
 * interfaces, so subclasses supply only the data type.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;

public abstract class BaseRVFragment<T> extends
        AbstractRVFragment<T, PullToRefreshContract.View<T>,
                PullToRefreshContract.Presenter<T, PullToRefreshContract.View<T>>> {
}
