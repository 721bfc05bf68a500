/*
 * Presenter for the gesture password check; it adds no members of its own, so everything it does
 * comes from BasePresenterImpl.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.gui.contract.account.GesturePasswordVerifyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;

public class GesturePasswordVerifyPresenter extends BasePresenterImpl<GesturePasswordVerifyContract.View>
        implements GesturePasswordVerifyContract.Presenter {
}
