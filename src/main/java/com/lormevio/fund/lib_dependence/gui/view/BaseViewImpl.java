/*
 * Adapts a page's base-view contract onto shared helpers. Reminder calls (loading, toast, alerts)
 * go to an optional RemindView. Most navigation calls start activities through the held Context.
 * Dialogs are shown on the held FragmentManager. The pay-password, risk-remind, assess-again and
 * SMS-code dialogs are kept in fields, so later hide, clear or cancel calls reach the latest
 * instance; other dialogs are shown and forgotten. The SMS dialog is exposed as an RxJava
 * Observable, and the statistics helpers turn business codes into analytics event names sent
 * through ApiFactory.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PayPasswordSettingsInputActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.ResetTradePwdInputIdentityCardPhoneActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.convert.FundConvertActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.plan.FundPlanSettingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.purchase.FundPurchaseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.RechargeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletHomeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletIntroduceHomeActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.DialDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.PayPwdInputDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.RemindRechargeBFundDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.RiskNoticeDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.SmsCodeVerifyDialog;
import com.lormevio.fund.lib_dependence.router.RouterManager;
import com.lormevio.fund.lib_dependence.thirdparty.push.PushManager;
import com.lormevio.fund.lib_dependence.utils.ChannelUtil;
import com.lormevio.fund.lib_dependence.utils.DeviceUtil;
import com.lormevio.fund.lib_dependence.utils.NetworkUtil;
import com.lormevio.fund.lib_dependence.widget.navigator.Navigator;
import com.tencent.android.tpush.XGPushConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.math.BigDecimal;

/**
 * 所有View层基类的 页面 引用该类适配
 *
 */

public class BaseViewImpl implements BaseView {
    /**
     * Used to start every activity opened here, to read string resources, and as the context for
     * analytics events and device, channel and push lookups. Intents are started on it with no
     * extra flags added in this class.
     */
    private Context context;
    /**
     * Every dialog shown by this class is attached to this manager, so it must still be usable
     * when a show method runs.
     */
    private FragmentManager fragmentManager;
    /**
     * Latest password dialog. It is replaced on each show, and it is not cleared on hide, so
     * clearInputPayPassword can still reach a hidden instance.
     */
    private PayPwdInputDialog payPwdInputDialog;
    /**
     * May be null. Every reminder method null-checks it and does nothing when it is absent, so
     * alerts built here through showAlert silently vanish in that case.
     */
    private RemindView remindViewDelegate;
    /**
     * Latest risk-remind dialog. It is set back to null by hideRiskRemindDialog, so a second hide
     * is a no-op.
     */
    private AlertDialog riskRemindDialog;
    /**
     * Wrapped into a fresh AppNavigatorImpl each time navigator() is called. The constructor marks
     * it NonNull but does not check it.
     */
    private Navigator navigatorDelegate;
    /**
     * Latest assess-again dialog. It follows the same replace-on-show and null-on-hide lifecycle
     * as riskRemindDialog.
     */
    private AlertDialog assessAgainDialog;

    /**
     * Only stores the references, with no validation. remindView is expected to be null on pages
     * without reminder support.
     */
    public BaseViewImpl(Context context, FragmentManager fragmentManager, RemindView remindView,
                        @NonNull Navigator navigator) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.remindViewDelegate = remindView;
        this.navigatorDelegate = navigator;
    }

    /**
     * This and the reminder overloads below forward their arguments unchanged. Any default values
     * for omitted options are decided by the delegate, not here.
     */
    @Override
    public void showLoadingDialog() {
        if (remindViewDelegate != null) {
            remindViewDelegate.showLoadingDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelAble) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showLoadingDialog(cancelAble);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (remindViewDelegate != null) {
            remindViewDelegate.hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String content) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showToast(content);
        }
    }

    @Override
    public void showToast(int resId) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showToast(resId);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String content) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, content);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String okText) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, content, okText);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String okText, int buttonTextColor) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, content, okText, buttonTextColor);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String okText, int buttonTextColor, AlertDialogView.SimpleListener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, content, okText, buttonTextColor, listener);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String okText, int buttonTextColor, boolean cancelable, AlertDialogView.SimpleListener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, content, okText, buttonTextColor, cancelable, listener);
        }
    }

    @Override
    public void showSimpleAlertDialog(int title, int content) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, content);
        }
    }

    @Override
    public void showSimpleAlertDialog(@NonNull AlertDialogView.SimpleAlertParams params) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(params);
        }
    }

    @Override
    public void showAlert(String title, String content, String positiveButton, String negativeButton, AlertDialogView.Listener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(title, content, positiveButton, negativeButton, listener);
        }
    }

    @Override
    public void showAlert(String title, String content, String positiveButton, String negativeButton, boolean cancelAble, int positiveButtonColor, int negativeButtonColor, AlertDialogView.Listener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(title, content, positiveButton, negativeButton, cancelAble, positiveButtonColor, negativeButtonColor, listener);
        }
    }

    @Override
    public void showAlert(@NonNull AlertDialogView.AlertParams params) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(params);
        }
    }

    @Override
    public void showAlert(int title, int content, int positiveButton, int negativeButton, AlertDialogView.Listener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(title, content, positiveButton, negativeButton, listener);
        }
    }

    /**
     * Closes whatever alert the delegate is tracking. It does not touch the dialogs held in this
     * class's own fields.
     */
    @Override
    public void dismissAlert() {
        if (remindViewDelegate != null) {
            remindViewDelegate.dismissAlert();
        }
    }

    /**
     * A new wrapper is built on every call, so callers should not compare or cache instances
     * expecting identity. showRemindRechargeBFundDialog calls this inside its button handlers.
     */
    @Override
    public AppNavigator navigator() {
        return new AppNavigatorImpl(navigatorDelegate);
    }

    @Override
    public void showInputPayPasswordDialog(final PayPasswordGetter passwordGetter) {
        // A still-visible previous instance is dismissed first so that only one password dialog is
        // on screen; its reference is then overwritten.
        if (payPwdInputDialog != null && payPwdInputDialog.isShowing()) {
            payPwdInputDialog.dismiss();
        }
        payPwdInputDialog = PayPwdInputDialog.newInstance();
        payPwdInputDialog.setDialogListener(new PayPwdInputDialog.DialogListener() {
            @Override
            public void onPwdChange(String pwd, PayPwdInputDialog dialog) {
                // The getter is told only when the value is exactly six characters. For example,
                // "12345" or null is ignored, while "123456" is passed to onGetPayPassword. The
                // dialog is not closed here.
                if (pwd != null && pwd.length() == 6) {
                    passwordGetter.onGetPayPassword(pwd);
                }
            }

            @Override
            public void onForgetPayPwd(PayPwdInputDialog dialog) {
                // The getter is notified before the reset activity starts. The password dialog
                // itself is left open by this handler.
                passwordGetter.onForgetPayPassword();
                context.startActivity(ResetTradePwdInputIdentityCardPhoneActivity.newIntent(context));
            }
        });
        payPwdInputDialog.show(fragmentManager);
    }

    @Override
    public void hideInputPayPasswordDialog() {
        // Dismisses without dropping the reference, unlike the risk and SMS hide methods, so later
        // clear calls still target this instance.
        if (payPwdInputDialog != null) {
            payPwdInputDialog.dismiss();
        }
    }

    @Override
    public String getClientId() {
        // Read from the application singleton on every call. The push bind and unbind methods use
        // it as the account key.
        return BaseApplication.get().getClientId();
    }

    @Override
    public void showRiskRemindDialog(String riskLevel, RiskDialogListener listener) {
        // Same single-instance rule as the password dialog: a showing dialog is dismissed before a
        // new one replaces the field.
        if (riskRemindDialog != null && riskRemindDialog.isShowing()) {
            riskRemindDialog.dismiss();
        }
        riskRemindDialog = AlertDialog.newInstance(false);
        riskRemindDialog.setTitle(R.string.risk_remind_title);
        // The riskLevel text becomes the dialog body. The title comes from a fixed resource.
        riskRemindDialog.setContent(riskLevel);
        riskRemindDialog.setNegativeButtonTextColor(R.color.brownishGrey);
        riskRemindDialog.setNegativeButtonText(R.string.give_up_buy);
        riskRemindDialog.setPositiveButtonTextColor(R.color.brownGolden);
        riskRemindDialog.setPositiveButtonText(R.string.continue_buy);
        riskRemindDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                // Each button dismisses the dialog before notifying. A null listener is allowed,
                // and the buttons then only close the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onInsistPurchase();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onGiveUpPurchase();
                }
            }
        });
        riskRemindDialog.show(fragmentManager);
    }

    @Override
    public void hideRiskRemindDialog() {
        if (riskRemindDialog != null) {
            riskRemindDialog.dismiss();
            riskRemindDialog = null;
        }
    }

    @Override
    public void showAssessAgainDialog(String riskLevel, RiskTestAgainListener listener) {
        if (assessAgainDialog != null && assessAgainDialog.isShowing()) {
            assessAgainDialog.dismiss();
        }
        assessAgainDialog = AlertDialog.newInstance(false);
        assessAgainDialog.setContent(riskLevel);
        assessAgainDialog.setNegativeButtonTextColor(R.color.brownishGrey);
        assessAgainDialog.setNegativeButtonText(R.string.give_up_buy);
        assessAgainDialog.setPositiveButtonTextColor(R.color.brownGolden);
        assessAgainDialog.setPositiveButtonText(R.string.assess_again);
        assessAgainDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                // The dialog is dismissed first. The listener call is skipped when listener is
                // null.
                dialog.dismiss();
                if (listener != null) {
                    listener.onTestAgain();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onGiveUpPurchase();
                }
            }
        });
        assessAgainDialog.show(fragmentManager);
    }

    @Override
    public void hideAssessAgainDialog() {
        // Nulls the field after dismissing, so repeated hides are harmless and a later show starts
        // from a clean state.
        if (assessAgainDialog != null) {
            assessAgainDialog.dismiss();
            assessAgainDialog = null;
        }
    }

    @Override
    public String getCsource() {
        // Channel value comes from ChannelUtil for the current context on each call. Nothing is
        // cached.
        return ChannelUtil.getApkChannel(context);
    }

    @Override
    public String getAppPackageName() {
        // Read from the ApplicationInfo of the held context, so it reflects the running app's
        // package.
        String packageName = context.getApplicationInfo().packageName;
        return packageName;
    }

    @Override
    public String getIpAddr() {
        return NetworkUtil.getIPAddress(context);
    }

    @Override
    public String getMacAddress() {
        // Returns whatever DeviceUtil.getDeviceId yields for this context; no other lookup is made
        // here.
        return DeviceUtil.getDeviceId(context);
    }

    @Override
    public String getXGToken() {
        // The token is read from the push library's config for this context at call time, and may
        // differ before and after registration completes.
        return XGPushConfig.getToken(context);
    }

    @Override
    public void clearInputPayPassword() {
        // Empties the input of the latest password dialog, whether or not it is currently showing.
        // Nothing happens if no dialog was ever created.
        if (payPwdInputDialog != null) {
            payPwdInputDialog.clearPassword();
        }
    }

    @Override
    public void navigateToOpenAccount(boolean showNotice) {
        // The navigate methods below each build an intent through the target activity's newIntent
        // factory and start it directly on the held context.
        context.startActivity(OpenAccountIDIdentifyActivity.newIntent(context, showNotice));
    }

    @Override
    public void navigateToPurchase(@NonNull String fundCode, BigDecimal purchaseAmount) {
        context.startActivity(FundPurchaseActivity.newIntent(context, fundCode, purchaseAmount));
    }

    @Override
    public void navigateToCreatePlan(@NonNull String fundCode) {
        // The third argument to newIntent is passed as null, so only the fund code is supplied.
        context.startActivity(FundPlanSettingActivity.newIntent(context, fundCode, null));
    }

    @Override
    public void navigationToLogin() {
        // Starts login with a null second argument to LoginActivity.newIntent.
        context.startActivity(LoginActivity.newIntent(context, null));
    }

    @Override
    public void showRiskNotice(String riskContent, RiskNoticeCallback callback) {
        // A new notice dialog is created on each call and not stored, so this class has no way to
        // hide it later. Repeated calls can stack several notices.
        RiskNoticeDialog riskNoticeDialog = RiskNoticeDialog.newInstance(riskContent);
        riskNoticeDialog.setOnButtonClickListener(new RiskNoticeDialog.OnButtonClickListener() {
            @Override
            public void onAgreeClick() {
                // The callback may be null, in which case the buttons have no effect beyond what
                // the dialog does itself.
                if (callback != null) {
                    callback.onAgree();
                }
            }

            @Override
            public void onDisagreeClick() {
                if (callback != null) {
                    callback.onDisagree();
                }
            }
        });
        riskNoticeDialog.show(fragmentManager);
    }

    @Override
    public void navigateToConvert(String fundCode) {
        context.startActivity(FundConvertActivity.newIntent(context,fundCode));
    }

    @Override
    public void navigateToRiskTest() {
        context.startActivity(RiskAssessmentActivity.newIntent(context));
    }

    /**
     * Maps a business code to one "forget password, not tried" event. "1007" and "1001" share one
     * event, as do "8003" and "8004". Any other code, including null, matches no branch and
     * records nothing, because each literal is the receiver of equals.
     */
    @Override
    public void statisticsForgetPayPwd(String businessCode) {
        if ("1007".equals(businessCode) ||
                "1001".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_forget_pwd_not_try");
        } else if ("1010".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_forget_pwd_not_try");
        } else if ("1018".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_forget_pwd_not_try");
        } else if ("1002".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_sale_forget_pwd_not_try");
        } else if ("8003".equals(businessCode) ||
                "8004".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"yyb_encashment_forget_pay_pwd_not_try");
        } else if ("8020".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"yyb_convert_forget_pwd_not_try");
        } else if ("8001".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"yyb_recharge_forget_pay_pwd_not_try");
        }
    }

    @Override
    public void bindPushAccount() {
        // Uses the application context together with the current client id, so it should run after
        // getClientId returns the account to bind.
        PushManager.bindAccount(context.getApplicationContext(), getClientId());
    }

    @Override
    public void unBindPushAccount() {
        // Unbinds with the client id read at this moment, so it must run before that id is cleared
        // elsewhere.
        PushManager.unBindAccount(context.getApplicationContext(), getClientId());
    }

    @Override
    public void dial() {
        // Shows a dial dialog with no number argument. The overload below passes a specific
        // number.
        DialDialog.newInstance().show(fragmentManager);
    }

    @Override
    public void dial(String phoneNumber) {
        DialDialog.newInstance(phoneNumber).show(fragmentManager);
    }

    @Override
    public void navigateToWebView(String path) {
        // The path is parsed into a Uri as given, with no validation; a malformed string reaches
        // WebViewActivity as whatever Uri.parse produces.
        Uri uri = Uri.parse(path);
        context.startActivity(WebViewActivity.newIntent(context, uri, null));
    }

    @Override
    public void navigateToFundDetail(String FundCode, boolean toFundBuyBuy, boolean toFundCharts) {
        // The two flags are forwarded to FundDetailActivity unchanged.
        context.startActivity(FundDetailActivity.newIntent(context,FundCode,toFundBuyBuy,toFundCharts));
    }

    @Override
    public void showRemindRechargeBFundDialog(final BigDecimal bAmount, String FundAbbr, String FundCode, String FundName) {
        // The dialog is built from the code, abbreviation and name. bAmount is captured only for
        // the recharge button.
        RemindRechargeBFundDialog bFundDialog = RemindRechargeBFundDialog.newInstance(FundCode, FundAbbr, FundName);
        bFundDialog.setDialogListener(new RemindRechargeBFundDialog.DialogListener() {
            @Override
            public void onRecharge(DialogInterface dialog, String payChannel, String payAccount) {
                // Navigation goes through the navigator() wrapper, not this class's own
                // navigateToRecharge. The dialog is dismissed after the new screen is requested.
                navigator().navigateToRecharge(bAmount, payChannel, payAccount);
                dialog.dismiss();
            }

            @Override
            public void onLookFundDetail(DialogInterface dialog, String fundCode) {
                // Uses the fund code the dialog reports, not the FundCode parameter. Both detail
                // flags are false.
                navigator().navigateToFundDetail(fundCode, false, false);
                dialog.dismiss();
            }
        });
        bFundDialog.show(fragmentManager);
    }

    /**
     * Latest SMS dialog, shared by the subscribe logic, its Cancellable and
     * hideSmsCodeVerifyDialog.
     */
    private SmsCodeVerifyDialog smsCodeVerifyDialog;
    /**
     * Nothing is shown until the Observable is subscribed. Each subscription builds and shows a
     * new dialog, emits every confirmed code as onNext, and completes when the dialog is
     * dismissed.
     */
    @Override
    public Observable<String> showSmsCodeVerifyDialog(final String mobile, final String appNo, final String payChannelNo) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Closes any assess-again dialog before the SMS dialog appears, and clears that
                // field.
                hideAssessAgainDialog();
                smsCodeVerifyDialog = SmsCodeVerifyDialog.newInstance(mobile, appNo, payChannelNo);
                smsCodeVerifyDialog.setDialogListener(new SmsCodeVerifyDialog.DialogListener() {
                    @Override
                    public void onConfirm(String smsCode) {
                        // Each confirm emits a code without closing the dialog, so one
                        // subscription can receive several codes until the caller hides it.
                        emitter.onNext(smsCode);
                    }
                });
                smsCodeVerifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal completes the stream. Once onComplete runs, RxJava
                        // disposes the emitter, which invokes the Cancellable registered below.
                        emitter.onComplete();
                    }
                });
                smsCodeVerifyDialog.show(fragmentManager);
                // On dispose or completion, the listeners are detached and the field is cleared,
                // but the dialog is not dismissed. A caller that disposes early must close it
                // through hideSmsCodeVerifyDialog first.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        // The field may already be null when hideSmsCodeVerifyDialog ran first, so
                        // the cleanup simply stops.
                        if (smsCodeVerifyDialog == null) {
                            return;
                        }
                        smsCodeVerifyDialog.setOnDismissListener(null);
                        smsCodeVerifyDialog.setDialogListener(null);
                        smsCodeVerifyDialog = null;
                    }
                });
            }
        });
    }

    @Override
    public void hideSmsCodeVerifyDialog() {
        // When the dismiss listener set in subscribe is still attached and the dialog reports its
        // dismissal, the stream completes. The field is then nulled here in any case.
        if (smsCodeVerifyDialog != null) {
            smsCodeVerifyDialog.dismiss();
            smsCodeVerifyDialog = null;
        }
    }


    @Override
    public void showPayPasswordErrorDialog(String content, final String businessCode) {
        // Built as AlertParams and shown through showAlert, so nothing appears when the remind
        // delegate is null. Both buttons share one color, and the dialog can be cancelled.
        AlertDialogView.AlertParams alertParams =  new AlertDialogView.AlertParams();
        alertParams.setContent(content);
        alertParams.setPositiveButtonText(context.getResources().getString(R.string.input_again));
        alertParams.setNegativeButtonText(context.getResources().getString(R.string.forget_password));
        alertParams.setCancelable(true);
        alertParams.setPositiveButtonTextColorRes(R.color.brownGolden);
        alertParams.setNegativeButtonTextColorRes(R.color.brownGolden);
        alertParams.setListener(new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                // Retry event chosen by business code. Codes without a branch close the dialog and
                // record nothing.
                if ("1007".equals(businessCode) ||
                        "1001".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_input_pwd_again");
                } else if ("1010".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_input_pwd_again");
                } else if ("1018".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_input_again");
                } else if ("1002".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_sale_input_again");
                } else if ("8003".equals(businessCode) ||
                        "8004".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"yyb_encashment_input_pwd_again");
                } else if ("8020".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"yyb_convert_input_again");
                } else if ("8001".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"yyb_recharge_input_pwd_again");
                }

            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                // The reset-password activity starts before the analytics event is sent. The event
                // name is chosen by the same code groups as above.
                context.startActivity(ResetTradePwdInputIdentityCardPhoneActivity.newIntent(context));
                if ("1007".equals(businessCode) ||
                        "1001".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_forget_pwd");
                } else if ("1010".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_forget_pwd");
                } else if ("1018".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_forget_pwd");
                } else if ("1002".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_sale_forget_pwd");
                } else if ("8003".equals(businessCode) ||
                        "8004".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"yyb_encashment_forget_pay_pwd");
                } else if ("8020".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"yyb_convert_forget_pwd");
                } else if ("8001".equals(businessCode)){
                    ApiFactory.getStatisticsApi().onEvent(context,"yyb_recharge_forget_pay_pwd");
                }
            }
        });
        showAlert(alertParams);
    }

    @Override
    public void showPayPasswordFreezeDialog(String content, final String businessCode) {
        // The title is null. The positive button is the forget-password action and the negative
        // button is cancel, the reverse of showPayPasswordErrorDialog's layout.
        showAlert(null,content,context.getResources().getString(R.string.forget_password),
                context.getResources().getString(R.string.cancel),new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // Opens password reset, then records a forget-password event chosen by
                        // business code.
                        context.startActivity(ResetTradePwdInputIdentityCardPhoneActivity.newIntent(context));
                        if ("1007".equals(businessCode) ||
                                "1001".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_forget_pwd");
                        } else if ("1010".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_forget_pwd");
                        } else if ("1018".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_forget_pwd");
                        } else if ("1002".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_sale_forget_pwd");
                        } else if ("8003".equals(businessCode) ||
                                "8004".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"yyb_encashment_forget_pay_pwd");
                        } else if ("8020".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"yyb_convert_forget_pwd");
                        } else if ("8001".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"yyb_recharge_forget_pay_pwd");
                        }

                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // Records a cancel event for the matching business code. An unmatched code
                        // only closes the dialog.
                        if ("1007".equals(businessCode) ||
                                "1001".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_input_pwd_cancel");
                        } else if ("1010".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_input_pwd_cancel");
                        } else if ("1018".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_input_pwd_cancel");
                        } else if ("1002".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"fund_sale_input_pwd_cancel");
                        } else if ("8003".equals(businessCode) ||
                                "8004".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"yyb_encashment_pwd_error_cancel");
                        } else if ("8020".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"yyb_convert_input_pwd_cancel");
                        } else if ("8001".equals(businessCode)){
                            ApiFactory.getStatisticsApi().onEvent(context,"yyb_recharge_pwd_error_cancel");
                        }
                    }
                });
    }

    @Override
    public void navigateToSetTradePassword() {
        // Opens trade password setup with no extra intent arguments.
        context.startActivity(PayPasswordSettingsInputActivity.newIntent(context));
    }

    @Override
    public void navigateToYouyubao(boolean showIntroduce) {

        // showIntroduce decides between the introduction screen and the wallet home screen. No
        // other state is consulted.
        if(showIntroduce){
            context.startActivity(WalletIntroduceHomeActivity.newIntent(context));
        }else {
            context.startActivity(WalletHomeActivity.newIntent(context));
        }
    }

    @Override
    public void navigateToHome() {
        // Home is reached by passing a fixed protocol string to RouterManager rather than by
        // building an Intent here.
        RouterManager.getInstance().handProtocol(context,"youyufund://webLink/main");
    }

    @Override
    public void navigateToRecharge(BigDecimal amount) {
        context.startActivity(RechargeActivity.newIntent(context,amount));
    }

    @Override
    public void navigateToRecharge(BigDecimal amount, String channelId, String accountType) {
        // Channel id and account type are forwarded as given. The one-argument overload passes the
        // amount only.
        context.startActivity(RechargeActivity.newIntent(context,amount,channelId,accountType));
    }

    /**
     * Uses three-digit business codes, a set separate from the password statistics. "020" and
     * "022" share one event, and unmatched or null codes record nothing.
     */
    @Override
    public void statisticsGoOnWhenRiskWarn(String businessCode) {
        if ("020".equals(businessCode) ||
                "022".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_risk_warn_go_on");
        } else if ("039".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_risk_warn_go_on");
        } else if ("036".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_risk_warn_go_on");
        }
    }

    @Override
    public void statisticsGiveUpWhenRiskWarn(String businessCode) {
        // Same code grouping as statisticsGoOnWhenRiskWarn, recording the give-up event instead.
        if ("020".equals(businessCode) ||
                "022".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_risk_warn_give_up");
        } else if ("039".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_risk_warn_give_up");
        } else if ("036".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_risk_warn_give_up");
        }
    }

    @Override
    public void statisticsTestRiskAgain(String businessCode) {
        // Same code grouping, recording the test-again event. Unmatched codes are ignored.
        if ("020".equals(businessCode) ||
                "022".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context,"fund_purchase_risk_warn_test_risk_again");
        } else if ("039".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_paln_setting_risk_warn_test_risk_again");
        } else if ("036".equals(businessCode)){
            ApiFactory.getStatisticsApi().onEvent(context,"fund_convert_risk_warn_test_risk_again");
        }
    }

    @Override
    public boolean isVisibleToUser() {
        // Always reports false here, whatever the page's actual visibility.
        return false;
    }
}
