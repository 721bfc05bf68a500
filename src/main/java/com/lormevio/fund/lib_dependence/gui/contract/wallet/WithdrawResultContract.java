/*
 * Binds a withdrawal result view to its presenter through the base types alone; neither side
 * declares methods of its own.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface WithdrawResultContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
