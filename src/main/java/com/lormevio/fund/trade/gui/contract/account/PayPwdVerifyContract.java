/*
 * Empty presenter-view pair for pay password verification; both interfaces add nothing to BaseView
 * and BasePresenter.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * @description: 支付密码验证合约
 */

public interface PayPwdVerifyContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
