/*
 * Links a presenter that resets the trade password from the password, SMS code, image code and
 * phone with a view that is told on success.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ResetTradePwdContract2 {
    interface View extends BaseView{
        void onResetTradePwdSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void resetTradePwd(String tradePwd, String smsCode, String imgCode, String phone);
    }
}
