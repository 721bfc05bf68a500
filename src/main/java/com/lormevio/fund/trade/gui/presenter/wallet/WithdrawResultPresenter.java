package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.gui.contract.wallet.WithdrawResultContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;

/**
 * Description: 提现结果Presenter
 *
 */

public class WithdrawResultPresenter extends BasePresenterImpl<WithdrawResultContract.View> implements WithdrawResultContract.Presenter {
}
