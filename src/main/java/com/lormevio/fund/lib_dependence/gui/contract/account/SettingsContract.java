/*
 * Links the settings presenter with its view. The presenter loads configs, logs out, sets a force
 * redeem back route, and sets or clears a unified bounds type. The view shows the logged-in or
 * logged-out state, the no-account-opening case and loaded configs from a page bean, and which
 * bounds type now applies.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.bean.account.SettingPageBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface SettingsContract {

    interface View extends BaseView{
        void alreadyLogin();
        void noLogin();
        void noAccountOpening(SettingPageBean pageBean);
        void onLoadConfigsSuccess(SettingPageBean pageBean);
        void onSetRechargeUnifiedBoundsType();
        void onSetCashUnifiedBoundsType();
        void onNoUnifiedBoundsType();
    }

    interface Presenter extends BasePresenter<View>{
        void setForceRedeemBackRoute(String kuaiSongDaozhang);
        void loadConfigs();
        void logout();
        void setUnifiedBoundsType(String buyInADayThatMoneyCash);
        void clearUnifiedBoundsType();
    }
}
