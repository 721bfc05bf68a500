/*
 * Links a presenter that sets a pay password from the given string with a view that is told when
 * the setting succeeds.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface PayPasswordSettingsContract {
    interface View extends BaseView{
        void remindTradePasswordSettingSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void setPayPassword(String payPwd);
    }
}
