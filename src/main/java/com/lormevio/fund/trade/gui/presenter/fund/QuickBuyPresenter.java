/*
 * Binds the quick-buy view to the base presenter and adds no behaviour of its own.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.gui.contract.fund.QuickBuyContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;

public class QuickBuyPresenter extends BasePresenterImpl<QuickBuyContract.View> implements QuickBuyContract.Presenter {
}
