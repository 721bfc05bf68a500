/*
 * Sets the user's email. The view passes the address to setEmail. The presenter answers with
 * onSetEmailSuccess carrying the entered address, or with onSetEmailFail carrying an error
 * message.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface SettingEmailContract {
    interface View extends BaseView {
        /**
         * 设置Email成功
         *
         * @param email 用户输入Email
         */
        void onSetEmailSuccess(String email);

        /**
         * 设置Email失败
         *
         * @param errorMessage 错误信息
         */
        void onSetEmailFail(String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 设置Email
         */
        void setEmail(String email);
    }
}
