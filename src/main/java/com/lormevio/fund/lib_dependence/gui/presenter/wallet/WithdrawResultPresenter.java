/*
 * Presenter for the withdraw result screen that adds nothing to BasePresenterImpl, so all its
 * behaviour comes from that base class.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.gui.contract.wallet.WithdrawResultContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;

public class WithdrawResultPresenter extends BasePresenterImpl<WithdrawResultContract.View>
        implements WithdrawResultContract.Presenter{

}
