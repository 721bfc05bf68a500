/*
 * Links a presenter that loads configs and updates a push switch with a view that sets the checked
 * state of that switch.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface PushSettingsContract {
    interface View extends BaseView{
        void updateSwitchState(boolean checked);
    }

    interface Presenter extends BasePresenter<View>{
        void loadConfigs();
        void updatePushSwitch(boolean checked);
    }
}
