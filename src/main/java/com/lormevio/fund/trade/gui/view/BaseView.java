/*
 * Declares the contract a trading screen fulfils for the code that drives it: navigation to home,
 * login, purchase, recharge and other pages, binding and unbinding of push accounts, the
 * pay-password, risk-warning and re-assessment dialogs, analytics hooks around the risk flow, and
 * string getters for device and client details. It extends RemindView, so every implementor also
 * supplies loading dialogs, toasts and alerts, and it extends View as well. Dialogs report the
 * user's choice back through the nested listener interfaces passed into the show methods. The
 * pay-password, risk-remind and re-assessment dialogs each have a matching hide method.
 */
package com.lormevio.fund.trade.gui.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.app.protocol.BusinessCode;
import com.lormevio.fund.trade.base.view.View;

import java.math.BigDecimal;

public interface BaseView extends RemindView, View {

    /**
     * 跳转到首页
     */
    void navigateToHome();

    /**
     * 跳转到设置交易密码界面
     */
    void navigateToSetTradePassword();

    /**
     * 跳转到登陆界面
     */
    void navigationToLogin();

    /**
     * 跳转到风险评测界面
     */
    void navigateToRiskTest();

    /**
     * 绑定移动推送账号
     */
    void bindPushAccount();

    /**
     * 清空推送账号的绑定
     */
    void unBindPushAccount();

    /**
     * 显示支付密码输入框
     */
    void showInputPayPasswordDialog(PayPasswordGetter getter);

    /**
     * 隐藏支付密码输入框
     */
    void hideInputPayPasswordDialog();

    /**
     * 　显示风险提醒框
     */
    void showRiskRemindDialog(String fundName, RiskDialogListener riskDialogListener);

    /**
     * 隐藏风险提醒框
     */
    void hideRiskRemindDialog();

    /**
     * 清空输入框
     */
    void clearInputPayPassword();

    /**
     * 统计分析，风险测评：放弃购买
     */
    void statisticsGiveUpWhenRiskWarn(@Nullable @BusinessCode.Field String source);

    /**
     * 统计分析，风险测评：继续购买
     */
    void statisticsGoOnWhenRiskWarn(@Nullable @BusinessCode.Field String source);

    /**
     * 统计分析，在测评页发生：重新评测
     */
    void statisticsTestRiskAgain(@Nullable @BusinessCode.Field String source);

    /**
     * 风险提示
     */
    void showRiskNotice(String riskTitle, RiskNoticeCallback callback);


    /**
     * 显示重新测评
     */
    void showAssessAgainDialog(String content, RiskTestAgainListener riskTestAgainListener);

    /**
     * 隐藏重新测评
     */
    void hideAssessAgainDialog();

    /**
     * 显示密码错误
     */
    void showPayPasswordErrorDialog(String title, String info);

    /**
     * 统计分析，点击忘记密码：source风险测评内发生
     */
    void statisticsForgetPayPwd(@Nullable String source);

    /**
     * 显示密码冻结提示
     */
    void showPayPasswordFreezeDialog(String title, String info);

    /**
     * 显示提醒转基金
     *
     * @param amount   要赎回的份额
     * @param fundCode 要赎回的基金的代码
     * @param title    存在同类型基金的标题信息;
     *                 例如:你当前有481818基金，买天天利即可稳定收益哦~
     * @param message  存在同类型基金的提示并且没有已购基金时的提示:
     *                 例如:请填写开通理财账户信息
     *                 目前仅有货币基金可以一键直投哦，万份收益90%
     */
    void showRemindRechargeBFundDialog(BigDecimal amount, String fundCode, String title, String message);

    /**
     * Device and client details returned as plain strings; how each one is obtained is left to the
     * implementor.
     */
    String getMacAddress();

    String getClientId();

    String getXGToken();

    String getIpAddr();

    String getAppPackageName();

    String getCsource();

    boolean isVisibleToUser();

    /**
     * Passed to showAssessAgainDialog; through DialogListener it also receives onGiveUpPurchase,
     * so one object handles both the re-test and the give-up answer.
     */
    interface RiskTestAgainListener extends DialogListener {

        void onTestAgain();
    }

    interface RiskNoticeCallback {
        /**
         * 同意
         */
        void onAgree();

        /**
         * 不同意
         */
        void onDisagree();
    }

    /**
     * Passed to showRiskRemindDialog; together with the inherited onGiveUpPurchase it covers both
     * answers to the risk warning.
     */
    interface RiskDialogListener extends DialogListener {
        /**
         * 坚持购买
         */
        void onInsistPurchase();
    }

    /**
     * Shared parent of the two risk dialog listeners, holding the give-up choice that both dialogs
     * offer.
     */
    interface DialogListener {
        /**
         * 放弃购买
         */
        void onGiveUpPurchase();
    }

    /**
     * Passed to showInputPayPasswordDialog; the dialog hands back either the typed password or a
     * request for the forgotten-password path.
     */
    interface PayPasswordGetter {
        /**
         * 获取支付密码
         */
        void onGetPayPassword(String password);

        void onForgetPayPassword();
    }

    /**
     * fundCode is required, while money may be null.
     */
    void navigateToPurchase(@NonNull String fundCode, @Nullable BigDecimal money);

    void navigateToWebView(String url);

    void navigateToConvert(String fundCode);

    void navigateToRecharge(BigDecimal fucMaxVol);

    /**
     * Overload that passes initfundcode and inittzaccount along with the maximum volume.
     */
    void navigateToRecharge(BigDecimal fucMaxVol, String initfundcode, String inittzaccount);

    void navigateToOpenAccount(boolean bindtzAccount);

    void navigateToFundDetail(String fundCode, boolean showPurchaseTip, boolean closePage);

    void navigateToCreatePlan(@NonNull String fundCode);

    void dial(String phoneNum);

    void dial();

    /**
     * Gives callers direct access to the implementor's AppNavigator.
     */
    AppNavigator navigator();

    void navigateToYouyubao(boolean toPlan);
}
