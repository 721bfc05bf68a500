/*
 * Presenter-view pair where the presenter sets a pay password passed in as a string and the view
 * shows a success reminder.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface PayPasswordSettingsContract {

    interface View extends BaseView {

        void remindTradePasswordSettingSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void setPayPassword(String payPassword);
    }
}
