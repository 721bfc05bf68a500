/*
 * Presenter-view pair for security settings. The presenter checks a login password string, and the
 * view updates after account opening, refreshes the gesture switch and navigates to gesture
 * password setup.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * @description: 安全设置合约
 */
public interface PwdSettingContract {
    interface View extends BaseView {
        void updateWhenOpenAccount();

        void updateGestureSwitch();

        void navigateToGesturePasswordSetting();
    }

    interface Presenter extends BasePresenter<View> {
        void checkLoginPassword(String loginPassword);
    }
}
