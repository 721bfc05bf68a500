/*
 * Drives the settings page. loadConfigs gives the view a SettingPageBean, and the view gets
 * separate calls for three states: no login, before account opening (which also receives the
 * bean), and already logged in. The contract also manages one unified upper-limit behaviour for
 * withdrawal and recharge, which can be set, cleared or reported as not yet set.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.bean.account.SettingPageBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface SettingsContract {
    interface View extends BaseView {
        /**
         * 获取配置成功，设置页面数据
         */
        void onLoadConfigsSuccess(SettingPageBean bean);

        /**
         * 用于强调没有登录的情况
         */
        void noLogin();

        /**
         * 用于强调开户前的情况
         */
        void noAccountOpening(SettingPageBean bean);

        /**
         * 用于强调已经登录的情况
         */
        void alreadyLogin();

        /**
         * 尚未设置提现+充值统一上限行为
         */
        void onNoUnifiedBoundsType();

        /**
         * 设置允许自动赎回成功
         */
        void onSetCashUnifiedBoundsType();

        /**
         * 设置允许自动充值成功
         */
        void onSetRechargeUnifiedBoundsType();
    }

    /**
     * setUnifiedBoundsType takes the behaviour as a plain string. The view has separate success
     * calls for the redeem choice and the recharge choice. clearUnifiedBoundsType sits beside
     * onNoUnifiedBoundsType, which covers the unset state.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载配置
         */
        void loadConfigs();

        /**
         * 登出
         */
        void logout();

        /**
         * 清除提现+充值统一上限行为设置
         */
        void clearUnifiedBoundsType();

        /**
         * 强制赎回回退至付款相关逻辑
         */
        void setForceRedeemBackRoute(String sTradeAcct);

        /**
         * 设置提现+充值统一上限行为
         *
         * @param bounds 上限行为类型
         */
        void setUnifiedBoundsType(String bounds);

    }
}
