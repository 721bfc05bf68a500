/*
 * Gives the quick-buy view a presenter that adds nothing beyond its base class.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.gui.contract.fund.QuickBuyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;

public class QuickBuyPresenter extends BasePresenterImpl<QuickBuyContract.View> implements QuickBuyContract.Presenter {

}
