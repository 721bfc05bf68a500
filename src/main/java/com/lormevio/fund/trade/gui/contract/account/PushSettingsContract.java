/*
 * Presenter-view pair for push settings. The presenter loads configuration and updates a push
 * switch, and the view shows whether the switch is on or off.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * @description: 推送设置
 */
public interface PushSettingsContract {
    interface View extends BaseView {
        void updateSwitchState(boolean on);
    }

    interface Presenter extends BasePresenter<View> {
        void loadConfigs();

        void updatePushSwitch(boolean on);
    }
}
