/*
 * Empty view and presenter pair for the withdrawal result screen; every method they have comes
 * from BaseView and BasePresenter.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface WithdrawResultContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<View> {

    }
}
