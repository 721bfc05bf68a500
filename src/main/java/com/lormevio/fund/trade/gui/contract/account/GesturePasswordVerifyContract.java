/*
 * Empty presenter-view pair for gesture password verification; neither side adds methods to
 * BaseView or BasePresenter.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * @description: 手势密码验证合约
 */
public interface GesturePasswordVerifyContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
