/*
 * Contract with no members that only binds a quick-buy presenter to a view through the base
 * presenter and view types.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface QuickBuyContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
