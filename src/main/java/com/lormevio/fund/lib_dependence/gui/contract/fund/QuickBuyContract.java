/*
 * Declares an empty View and Presenter, which add nothing beyond BaseView and a BasePresenter
 * bound to this View.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface QuickBuyContract {

    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<View> {

    }
}
