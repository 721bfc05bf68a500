/*
 * Declares what a presenter can ask a screen to do. Besides the loading, toast and alert display
 * inherited through RemindView, it covers risk-assessment and risk-warning dialogs, pay-password
 * and SMS-code prompts, navigation to other screens, statistics events, and client and device
 * identifiers. Most dialog methods take a small callback interface whose methods report the user's
 * choice. The SMS dialog instead returns an Observable of String. Show methods for the
 * assess-again, risk-remind, pay-password and SMS dialogs each have a matching hide method.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.app.protocol.FundBusinessCode;
import com.lormevio.fund.lib_dependence.base.view.View;

import io.reactivex.Observable;

import java.math.BigDecimal;

public interface BaseView extends RemindView, View {
    /**
     * Shared base of both risk dialog callbacks, so either dialog can report that the user gave up
     * the purchase through onGiveUpPurchase.
     */
    public interface DialogListener {
        void onGiveUpPurchase();
    }
    /**
     * 风险测评重测
     */
    public interface RiskTestAgainListener extends DialogListener {

        /**
         * 重测风险测评
         */
        void onTestAgain();
    }

    /**
     * Callback for showRiskRemindDialog; adds the choice to keep buying despite the warning to the
     * shared give-up choice.
     */
    public interface RiskDialogListener extends DialogListener {
        /**
         * 坚持购买
         */
        void onInsistPurchase();

    }

    /**
     * Shows the retest prompt with the given text; hideAssessAgainDialog closes it again.
     */
    public void showAssessAgainDialog(String text, BaseView.RiskTestAgainListener listener );

    /**
     * 显示风险提醒弹窗
     */
    public void showRiskRemindDialog( String text, RiskDialogListener listener );

    public void hideAssessAgainDialog();
    public void hideRiskRemindDialog();
    /**
     * 进行风险测评
     */
    public void navigateToRiskTest( );
    public void navigateToCreatePlan( @NonNull String fundCode );

    /**
     * 连接到购买产品
     * @param fundCode 基金代码
     * @param soldNetValue 基金净值，可以为空
     */
    public void navigateToPurchase( @NonNull String fundCode, @Nullable BigDecimal soldNetValue );
    //navigate to
    public void navigateToRecharge(BigDecimal targetTradeMoney);
    public void navigationToLogin();

    /**
     * Overload of navigateToRecharge that also passes the fund code and fund name along with the
     * target amount.
     */
    public void navigateToRecharge(BigDecimal targetTradeMoney, String fundCode, String fundName);
    public void navigateToConvert(String mCurrentFundCode);
    public void navigateToOpenAccount(boolean fromFA);

    public void navigateToHome();
    public void navigateToWebView(String url);
    public AppNavigator navigator();

    public void navigateToSetTradePassword();
    public void showRemindRechargeBFundDialog(BigDecimal targetTradeMoney, String fundCode, String fundName, String tradeNumber);

    void unBindPushAccount();
    void bindPushAccount();

    /**
     * Callback for showInputPayPasswordDialog: it receives either the entered password or the
     * user's choice to reset a forgotten one.
     */
    interface PayPasswordGetter {
        void onGetPayPassword( String password );
        void onForgetPayPassword();
    }

    /**
     * The dialog opened here is the one hideInputPayPasswordDialog closes and
     * clearInputPayPassword empties.
     */
    void showInputPayPasswordDialog( PayPasswordGetter getter );
    void hideInputPayPasswordDialog();

    void showPayPasswordErrorDialog( String title, String msg );
    void showPayPasswordFreezeDialog( String title, String msg );

    void clearInputPayPassword();



    void dial();
    void dial( String phoneNumber );

    /**
     * 底层view是否需要响应
     */
    boolean isVisibleToUser();

    /**
     * 页面跳转到优优宝详情页
     * @param isFromHome
     */
    void navigateToYouyubao(boolean isFromHome);

    void hideSmsCodeVerifyDialog();

    /**
     * 显示短信验证码弹窗
     * @param phone  带掩码的手机号码（格式为：138****0011）
     * @param fundCode
     * @param fundAccount
     */
    Observable<String> showSmsCodeVerifyDialog(String phone, String fundCode, String fundAccount);

    /**
     * 跳转到风险揭示/提醒
     * @param fundCode
     */
    void showRiskNotice(String fundCode,RiskNoticeCallback callback);

    /**
     * 风险提醒回调
     */
    interface RiskNoticeCallback{
        /**
         * 不同意
         */
        void onDisagree();

        /**
         * 同意并继续
         */
        void onAgree();
    }

    /**
     * The three risk statistics methods accept a null fund code, and the value is annotated with
     * FundBusinessCode.Field.
     */
    void statisticsGoOnWhenRiskWarn(@Nullable @FundBusinessCode.Field String fundCode);

    void statisticsTestRiskAgain(@Nullable @FundBusinessCode.Field String fundCode);

    void statisticsGiveUpWhenRiskWarn(@Nullable @FundBusinessCode.Field String fundCode);

    void navigateToFundDetail(String fundCode, boolean isFollow, boolean fromHome);

    /**
     * 统计忘记交易密码
     * @param fundCode
     */
    void statisticsForgetPayPwd(@Nullable String fundCode);

    /**
     * These accessors take no input and each return a String: the package name, the push token,
     * the client id and the network and hardware addresses.
     */
    public String getAppPackageName();
    String getXGToken();
    String getClientId();
    public String getCsource();
    public String getIpAddr();
    public String getMacAddress();



}
