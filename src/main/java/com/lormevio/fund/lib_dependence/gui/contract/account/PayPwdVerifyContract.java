/*
 * Declares a view and presenter pair with nothing beyond the base view and presenter.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface PayPwdVerifyContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
