/*
 * Binds the gesture password verify contract's view and presenter types to BasePresenterImpl
 * without adding behavior of its own.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.gui.contract.account.GesturePasswordVerifyContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;

public class GesturePasswordVerifyPresenter extends BasePresenterImpl<GesturePasswordVerifyContract.View>
        implements GesturePasswordVerifyContract.Presenter {

}
