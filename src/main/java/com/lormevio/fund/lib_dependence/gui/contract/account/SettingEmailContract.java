/*
 * Links a presenter that sets an email with a view that is told of success, with a process id, or
 * of failure, with an error message.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface SettingEmailContract {
    interface View extends BaseView{
        void onSetEmailSuccess(String processId);

        void onSetEmailFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View>{
        void setEmail(String email);
    }

}
