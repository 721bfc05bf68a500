/*
 * Adapts a screen's Context and FragmentManager to the BaseView contract that presenters call.
 * Loading, toast and alert requests go to an optional RemindView and are silently dropped when it
 * is null. Navigation requests either start an activity straight from the stored Context or go
 * through a fresh AppNavigatorImpl wrapped around the required Navigator. The pay-password,
 * risk-remind and assess-again dialogs are kept in fields, so a later show can replace a visible
 * one and a hide or clear call can still reach it. Payment and risk flows also report button taps
 * to the statistics API by mapping a business code string to an event name.
 */
package com.lormevio.fund.trade.gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lormevio.fund.trade.MainActivity;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.trade.gui.activity.account.settings.PayPasswordSettingsInputActivity;
import com.lormevio.fund.trade.gui.activity.account.settings.ResetTradePwdInputIdentityCardPhoneActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.gui.activity.fund.convert.FundConvertActivity;
import com.lormevio.fund.trade.gui.activity.fund.plan.FundPlanSettingActivity;
import com.lormevio.fund.trade.gui.activity.fund.purchase.FundPurchaseActivity;
import com.lormevio.fund.trade.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.trade.gui.activity.wallet.RechargeActivity;
import com.lormevio.fund.trade.gui.activity.wallet.WalletHomeActivity;
import com.lormevio.fund.trade.gui.activity.wallet.WalletIntroduceHomeActivity;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.dialog.DialDialog;
import com.lormevio.fund.trade.gui.dialog.PayPwdInputDialog;
import com.lormevio.fund.trade.gui.dialog.RemindRechargeBFundDialog;
import com.lormevio.fund.trade.gui.dialog.RiskNoticeDialog;
import com.lormevio.fund.trade.thirdparty.push.PushManager;
import com.lormevio.fund.trade.utils.ChannelUtil;
import com.lormevio.fund.trade.utils.DeviceUtil;
import com.lormevio.fund.trade.utils.NetworkUtil;
import com.lormevio.fund.trade.widget.navigator.Navigator;
import com.tencent.android.tpush.XGPushConfig;

import java.math.BigDecimal;

/**
 * Every dialog is shown through the stored FragmentManager and every activity is started from the
 * stored Context, so both must stay valid for as long as this object is in use.
 */
public class BaseViewImpl implements BaseView {

    /**
     * Used to start activities, read string resources and query channel, network, device and push
     * data; every navigateTo method depends on it.
     */
    private Context context;

    /**
     * Target of every show(fragmentManager) call below, including DialDialog, RiskNoticeDialog and
     * RemindRechargeBFundDialog, which are not kept in fields.
     */
    private FragmentManager fragmentManager;

    /**
     * Last risk-remind dialog created; kept so a new show can dismiss a visible one and
     * hideRiskRemindDialog can dismiss and release it.
     */
    private AlertDialog riskRemindDialog;

    /**
     * Last pay-password dialog created; unlike the two alert fields it is never reset to null, so
     * hide and clear keep acting on the most recent instance.
     */
    private PayPwdInputDialog payPwdInputDialog;

    /**
     * Last assess-again dialog; replaced on each show and set back to null by
     * hideAssessAgainDialog.
     */
    private AlertDialog assessAgainDialog;

    /**
     * May be null: every loading, toast and alert method checks it and does nothing without it,
     * and that includes the pay-password error and freeze dialogs because they go through
     * showAlert.
     */
    private RemindView remindViewDelegate;

    /**
     * Marked non-null in the constructor; navigator() wraps it anew on each call.
     */
    private Navigator navigatorDelegate;

    /**
     * Only stores references; no dialog is created until a show method runs.
     */
    public BaseViewImpl(Context context, FragmentManager fragmentManager, RemindView remindView, @NonNull Navigator navigator) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.remindViewDelegate = remindView;
        this.navigatorDelegate = navigator;
    }

    /**
     * The loading, toast and alert methods from here to dismissAlert are pure pass-throughs with
     * identical arguments, so their defaults and listener timing are decided by the RemindView
     * implementation.
     */
    @Override
    public void showLoadingDialog() {
        if (remindViewDelegate != null) {
            remindViewDelegate.showLoadingDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showLoadingDialog(cancelable);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (remindViewDelegate != null) {
            remindViewDelegate.hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String message) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showToast(message);
        }
    }

    @Override
    public void showToast(int resId) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showToast(resId);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, message);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String confirmButtonText) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, message, confirmButtonText);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String confirmButtonText, int confirmButtonTextColor) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, message, confirmButtonText, confirmButtonTextColor);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String confirmButtonText, int confirmButtonTextColor, AlertDialogView.SimpleListener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, message, confirmButtonText, confirmButtonTextColor, listener);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String confirmButtonText, int confirmButtonTextColor, boolean cancelable, AlertDialogView.SimpleListener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, message, confirmButtonText, confirmButtonTextColor, cancelable, listener);
        }
    }

    /**
     * Resource id overload; turning the ids into text is left to the delegate.
     */
    @Override
    public void showSimpleAlertDialog(int title, int message) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(title, message);
        }
    }

    @Override
    public void showSimpleAlertDialog(@NonNull AlertDialogView.SimpleAlertParams params) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showSimpleAlertDialog(params);
        }
    }

    @Override
    public void showAlert(String title, String message, String positiveButtonText, String negativeButtonText, AlertDialogView.Listener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(title, message, positiveButtonText, negativeButtonText, listener);
        }
    }

    @Override
    public void showAlert(String title, String message, String positiveButtonText, String negativeButtonText, boolean cancelable, int positiveButtonTextColor, int negativeButtonTextColor, AlertDialogView.Listener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(title, message, positiveButtonText, negativeButtonText, cancelable, positiveButtonTextColor, negativeButtonTextColor, listener);
        }
    }

    /**
     * Also used internally by showPayPasswordErrorDialog, so that dialog shares the null-delegate
     * no-op.
     */
    @Override
    public void showAlert(@NonNull AlertDialogView.AlertParams params) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(params);
        }
    }

    @Override
    public void showAlert(int title, int message, int positiveButtonText, int negativeButtonText, AlertDialogView.Listener listener) {
        if (remindViewDelegate != null) {
            remindViewDelegate.showAlert(title, message, positiveButtonText, negativeButtonText, listener);
        }
    }

    /**
     * Only dismisses what the delegate shows; the dialogs held in this class's own fields are
     * closed by their own hide methods.
     */
    @Override
    public void dismissAlert() {
        if (remindViewDelegate != null) {
            remindViewDelegate.dismissAlert();
        }
    }

    /**
     * Returns a new AppNavigatorImpl around the same Navigator on every call, so callers get no
     * shared wrapper state; the recharge reminder dialog calls this once per button tap.
     */
    @Override
    public AppNavigator navigator() {
        return new AppNavigatorImpl(navigatorDelegate);
    }

    /**
     * Any visible earlier instance is dismissed first, so at most one dialog created here is
     * showing at a time.
     */
    @Override
    public void showInputPayPasswordDialog(final PayPasswordGetter passwordGetter) {
        if (payPwdInputDialog != null && payPwdInputDialog.isShowing()) {
            payPwdInputDialog.dismiss();
        }
        // A fresh instance each time; the listener below calls passwordGetter without a null
        // check, so it must be non-null when any callback fires.
        payPwdInputDialog = PayPwdInputDialog.newInstance();
        payPwdInputDialog.setDialogListener(new PayPwdInputDialog.DialogListener() {
            @Override
            public void onPwdChange(String pwd, PayPwdInputDialog dialog) {
                // Only a complete entry reaches the caller: five typed digits are ignored and the
                // sixth triggers onGetPayPassword; null and longer strings are ignored too.
                if (pwd != null && pwd.length() == 6) {
                    passwordGetter.onGetPayPassword(pwd);
                }
            }

            @Override
            public void onForgetPayPwd(PayPwdInputDialog dialog) {
                // The getter is told first, then the reset flow starts; the input dialog itself is
                // not dismissed here.
                passwordGetter.onForgetPayPassword();
                Intent intent = ResetTradePwdInputIdentityCardPhoneActivity.newIntent(context);
                context.startActivity(intent);
            }
        });
        // The instance stays in the field after showing, so clearInputPayPassword can wipe the
        // entered digits later.
        payPwdInputDialog.show(fragmentManager);
    }

    /**
     * Dismisses but keeps the reference, so a later clearInputPayPassword still reaches this
     * instance.
     */
    @Override
    public void hideInputPayPasswordDialog() {
        if (payPwdInputDialog != null) {
            payPwdInputDialog.dismiss();
        }
    }

    /**
     * Read from the application object rather than the Context, so it is the same for every
     * screen; push bind and unbind reuse it.
     */
    @Override
    public String getClientId() {
        return FundTradeApp.get().getClientId();
    }

    /**
     * Uses the same replace-then-show pattern as the pay-password dialog.
     */
    @Override
    public void showRiskRemindDialog(String msg, final RiskDialogListener dialogListener) {
        if (riskRemindDialog != null && riskRemindDialog.isShowing()) {
            riskRemindDialog.dismiss();
        }
        // Button texts come from resources: the negative side gives up the purchase and the
        // positive side continues.
        riskRemindDialog = AlertDialog.newInstance(false);
        riskRemindDialog.setTitle(R.string.risk_remind_title);
        riskRemindDialog.setContent(msg);
        riskRemindDialog.setNegativeButtonTextColor(R.color.brownishGrey);
        riskRemindDialog.setNegativeButtonText(R.string.give_up_buy);
        riskRemindDialog.setPositiveButtonTextColor(R.color.brownGolden);
        riskRemindDialog.setPositiveButtonText(R.string.continue_buy);
        // Each button dismisses the dialog before notifying the listener; with a null listener a
        // tap only closes the dialog.
        riskRemindDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.onInsistPurchase();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.onGiveUpPurchase();
                }
            }
        });
        riskRemindDialog.show(fragmentManager);
    }

    /**
     * Setting the field to null after dismissing means a second hide call finds nothing to
     * dismiss.
     */
    @Override
    public void hideRiskRemindDialog() {
        if (riskRemindDialog != null) {
            riskRemindDialog.dismiss();
            riskRemindDialog = null;
        }
    }

    /**
     * Like showRiskRemindDialog but without a title, and the positive button asks for a new
     * assessment through onTestAgain; the negative button still reports onGiveUpPurchase.
     */
    @Override
    public void showAssessAgainDialog(String msg, final RiskTestAgainListener dialogListener) {
        if (assessAgainDialog != null && assessAgainDialog.isShowing()) {
            assessAgainDialog.dismiss();
        }
        assessAgainDialog = AlertDialog.newInstance(false);
        assessAgainDialog.setContent(msg);
        assessAgainDialog.setNegativeButtonTextColor(R.color.brownishGrey);
        assessAgainDialog.setNegativeButtonText(R.string.give_up_buy);
        assessAgainDialog.setPositiveButtonTextColor(R.color.brownGolden);
        assessAgainDialog.setPositiveButtonText(R.string.assess_again);
        assessAgainDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.onTestAgain();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.onGiveUpPurchase();
                }
            }
        });
        assessAgainDialog.show(fragmentManager);
    }

    @Override
    public void hideAssessAgainDialog() {
        if (assessAgainDialog != null) {
            assessAgainDialog.dismiss();
            assessAgainDialog = null;
        }
    }

    /**
     * Channel name read from the installed package through ChannelUtil.
     */
    @Override
    public String getCsource() {
        return ChannelUtil.getApkChannel(context);
    }

    /**
     * Package name taken from the application info of the stored Context.
     */
    @Override
    public String getAppPackageName() {
        return context.getApplicationInfo().packageName;
    }

    @Override
    public String getIpAddr() {
        return NetworkUtil.getIPAddress(context);
    }

    @Override
    public String getMacAddress() {
        return DeviceUtil.getDeviceId(context);
    }

    /**
     * Push token as the XGPush SDK reports it for this Context.
     */
    @Override
    public String getXGToken() {
        return XGPushConfig.getToken(context);
    }

    /**
     * Has no effect before the first showInputPayPasswordDialog; after that it targets the last
     * instance even if it was dismissed.
     */
    @Override
    public void clearInputPayPassword() {
        if (payPwdInputDialog != null) {
            payPwdInputDialog.clearPassword();
        }
    }

    /**
     * The flag is passed straight into the account-opening intent.
     */
    @Override
    public void navigateToOpenAccount(boolean isTradeAfterOpenAccount) {
        Intent intent = OpenAccountIDIdentifyActivity.newIntent(context, isTradeAfterOpenAccount);
        context.startActivity(intent);
    }

    /**
     * Only fundCode is annotated as non-null; the balance is forwarded without a check.
     */
    @Override
    public void navigateToPurchase(@NonNull String fundCode, BigDecimal banlance) {
        Intent intent = FundPurchaseActivity.newIntent(context, fundCode, banlance);
        context.startActivity(intent);
    }

    @Override
    public void navigateToCreatePlan(@NonNull String fundCode) {
        // The third newIntent argument is passed as null here.
        Intent intent = FundPlanSettingActivity.newIntent(context, fundCode, null);
        context.startActivity(intent);
    }

    @Override
    public void navigationToLogin() {
        // LoginActivity receives null as its second argument.
        Intent intent = LoginActivity.newIntent(context, null);
        context.startActivity(intent);
    }

    /**
     * The dialog is not stored in a field, so there is no hide method for it; each call shows a
     * new one.
     */
    @Override
    public void showRiskNotice(String noticeMsg, final RiskNoticeCallback callback) {
        RiskNoticeDialog dialog = RiskNoticeDialog.newInstance(noticeMsg);
        dialog.setOnButtonClickListener(new RiskNoticeDialog.OnButtonClickListener() {
            @Override
            public void onAgreeClick() {
                // With a null callback neither button calls anything from here.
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
        dialog.show(fragmentManager);
    }

    @Override
    public void navigateToConvert(String fundCode) {
        Intent intent = FundConvertActivity.newIntent(context, fundCode);
        context.startActivity(intent);
    }

    @Override
    public void navigateToRiskTest() {
        Intent intent = RiskAssessmentActivity.newIntent(context);
        context.startActivity(intent);
    }

    /**
     * Maps a business code to one statistics event. The constant sits on the left of equals, so a
     * null code matches nothing and, like any unlisted code, sends no event. For example, 1007 and
     * 1001 both send fund_purchase_forget_pwd_not_try.
     */
    @Override
    public void statisticsForgetPayPwd(String businessCode) {
        if ("1007".equals(businessCode) || "1001".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_forget_pwd_not_try");

        } else if ("1010".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_forget_pwd_not_try");

        } else if ("1018".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_forget_pwd_not_try");

        } else if ("1002".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_sale_forget_pwd_not_try");

        } else if ("8003".equals(businessCode) || "8004".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "yyb_encashment_forget_pay_pwd_not_try");

        } else if ("8020".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "yyb_convert_forget_pwd_not_try");

        } else if ("8001".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_forget_pay_pwd_not_try");
        }
    }

    @Override
    public void bindPushAccount() {
        // Uses the application context rather than the screen's Context and identifies the device
        // by the client id from FundTradeApp.
        PushManager.bindAccount(context.getApplicationContext(), getClientId());
    }

    @Override
    public void unBindPushAccount() {
        // Counterpart of bindPushAccount, using the same context and client id.
        PushManager.unBindAccount(context.getApplicationContext(), getClientId());
    }

    @Override
    public void dial() {
        // Shows a new dial dialog with no number; the overload below passes one in.
        DialDialog.newInstance().show(fragmentManager);
    }

    @Override
    public void dial(String phone) {
        DialDialog.newInstance(phone).show(fragmentManager);
    }

    @Override
    public void navigateToWebView(String url) {
        // The string goes through Uri.parse with no validation; the third intent argument is null.
        Intent intent = WebViewActivity.newIntent(context, Uri.parse(url), null);
        context.startActivity(intent);
    }

    @Override
    public void navigateToFundDetail(String fundCode, boolean isFundInService, boolean isForUnRegFund) {
        Intent intent = FundDetailActivity.newIntent(context, fundCode, isFundInService, isForUnRegFund);
        context.startActivity(intent);
    }

    @Override
    public boolean isVisibleToUser() {
        // Returns the constant false; this class does not track screen visibility.
        return false;
    }

    @Override
    public void showRemindRechargeBFundDialog(final BigDecimal rechargeMoney, String fundCode, String fundName, String investorName) {
        // fundCode goes to the dialog factory, and the dialog hands a code back in
        // onLookFundDetail, which is the one used for navigation.
        RemindRechargeBFundDialog dialog = RemindRechargeBFundDialog.newInstance(fundName, fundCode, investorName);
        dialog.setDialogListener(new RemindRechargeBFundDialog.DialogListener() {
            @Override
            public void onRecharge(DialogInterface dialog, String remindRechargeBFundCapital, String fundName) {
                // Navigation starts before the dialog is dismissed; rechargeMoney comes from the
                // outer call, while the card id and company name come from the dialog.
                navigator().navigateToRecharge(rechargeMoney, remindRechargeBFundCapital, fundName);
                dialog.dismiss();
            }

            @Override
            public void onLookFundDetail(DialogInterface dialog, String fundCode) {
                // Opens the detail screen with both flags false.
                navigator().navigateToFundDetail(fundCode, false, false);
                dialog.dismiss();
            }
        });
        dialog.show(fragmentManager);
    }

    @Override
    public void showPayPasswordErrorDialog(String msg, final String businessCode) {
        // Built as AlertParams so cancelable and both button colours can be set, then shown
        // through showAlert and therefore through the RemindView delegate.
        final AlertDialogView.AlertParams params = new AlertDialogView.AlertParams();
        params.setContent(msg);
        params.setPositiveButtonText(context.getResources().getString(R.string.input_again));
        params.setNegativeButtonText(context.getResources().getString(R.string.forget_password));
        params.setCancelable(true);
        params.setPositiveButtonTextColorRes(R.color.brownGolden);
        params.setNegativeButtonTextColorRes(R.color.brownGolden);
        params.setListener(new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                // Closes the dialog and logs an input-again event; nothing here reopens the
                // password input.
                dialog.dismiss();
                // Uses the same code-to-event mapping shape as statisticsForgetPayPwd; codes
                // outside the listed ones log nothing.
                if ("1007".equals(businessCode) || "1001".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_input_pwd_again");

                } else if ("1010".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_input_pwd_again");

                } else if ("1018".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_input_again");

                } else if ("1002".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_sale_input_again");

                } else if ("8003".equals(businessCode) || "8004".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "yyb_encashment_input_pwd_again");

                } else if ("8020".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "yyb_convert_input_again");

                } else if ("8001".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_input_pwd_again");
                }
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                // Starts the reset-password flow first, then logs the forget-password event for
                // the code.
                dialog.dismiss();
                Intent intent = ResetTradePwdInputIdentityCardPhoneActivity.newIntent(context);
                context.startActivity(intent);
                if ("1007".equals(businessCode) || "1001".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_forget_pwd");

                } else if ("1010".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_forget_pwd");

                } else if ("1018".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_forget_pwd");

                } else if ("1002".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_sale_forget_pwd");

                } else if ("8003".equals(businessCode) || "8004".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "yyb_encashment_forget_pay_pwd");

                } else if ("8020".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "yyb_convert_forget_pwd");

                } else if ("8001".equals(businessCode)) {
                    ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_forget_pay_pwd");
                }
            }
        });
        showAlert(params);
    }

    @Override
    public void showPayPasswordFreezeDialog(String msg, final String businessCode) {
        // Uses the plain showAlert overload with a null title; here the positive button is forget
        // password and the negative one is cancel, the reverse of the error dialog's layout.
        showAlert(null, msg,
                context.getResources().getString(R.string.forget_password),
                context.getResources().getString(R.string.cancel),
                new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        // Sends the same forget-password event names as the error dialog's
                        // negative button.
                        dialog.dismiss();
                        Intent intent = ResetTradePwdInputIdentityCardPhoneActivity.newIntent(context);
                        context.startActivity(intent);
                        if ("1007".equals(businessCode) || "1001".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_forget_pwd");

                        } else if ("1010".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_forget_pwd");

                        } else if ("1018".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_forget_pwd");

                        } else if ("1002".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_sale_forget_pwd");

                        } else if ("8003".equals(businessCode) || "8004".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "yyb_encashment_forget_pay_pwd");

                        } else if ("8020".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "yyb_convert_forget_pwd");

                        } else if ("8001".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_forget_pay_pwd");
                        }

                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        // Cancel only closes the dialog and logs a cancel event; 8003 and 8004,
                        // for example, both send yyb_encashment_pwd_error_cancel.
                        dialog.dismiss();

                        if ("1007".equals(businessCode) || "1001".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_input_pwd_cancel");

                        } else if ("1010".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_input_pwd_cancel");

                        } else if ("1018".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_input_pwd_cancel");

                        } else if ("1002".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "fund_sale_input_pwd_cancel");

                        } else if ("8003".equals(businessCode) || "8004".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "yyb_encashment_pwd_error_cancel");

                        } else if ("8020".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "yyb_convert_input_pwd_cancel");

                        } else if ("8001".equals(businessCode)) {
                            ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_pwd_error_cancel");
                        }
                    }
                });
    }

    @Override
    public void navigateToSetTradePassword() {
        Intent intent = PayPasswordSettingsInputActivity.newIntent(context);
        context.startActivity(intent);
    }

    @Override
    public void navigateToYouyubao(boolean isOpenedAccount) {
        // false opens WalletHomeActivity and true opens WalletIntroduceHomeActivity.
        if (!isOpenedAccount) {
            Intent intent = WalletHomeActivity.newIntent(context);
            context.startActivity(intent);
        } else {
            Intent intent = WalletIntroduceHomeActivity.newIntent(context);
            context.startActivity(intent);
        }
    }

    @Override
    public void navigateToHome() {
        // No intent flags are added here; whatever MainActivity.newIntent sets is used as is.
        Intent intent = MainActivity.newIntent(context);
        context.startActivity(intent);
    }

    @Override
    public void navigateToRecharge(BigDecimal defNum) {
        // defNum is forwarded unchanged; the overload below also passes a card id and company
        // name.
        Intent intent = RechargeActivity.newIntent(context, defNum);
        context.startActivity(intent);
    }

    @Override
    public void navigateToRecharge(BigDecimal defNum, String rechargeCardId, String rechargeCompany) {
        Intent intent = RechargeActivity.newIntent(context, defNum, rechargeCardId, rechargeCompany);
        context.startActivity(intent);
    }

    @Override
    public void statisticsGoOnWhenRiskWarn(String businessCode) {
        // Risk-warning statistics use a separate set of three-digit codes: 020 and 022 share the
        // purchase event, 039 and 036 each have their own, and anything else logs nothing.
        if ("020".equals(businessCode) || "022".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_risk_warn_go_on");

        } else if ("039".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_risk_warn_go_on");

        } else if ("036".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_risk_warn_go_on");
        }
    }

    @Override
    public void statisticsGiveUpWhenRiskWarn(String businessCode) {
        // Same code mapping as statisticsGoOnWhenRiskWarn, sending give_up events.
        if ("020".equals(businessCode) || "022".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_risk_warn_give_up");

        } else if ("039".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_risk_warn_give_up");

        } else if ("036".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_risk_warn_give_up");
        }
    }

    @Override
    public void statisticsTestRiskAgain(String businessCode) {
        // Same mapping again, sending test_risk_again events; a null or unlisted code sends
        // nothing.
        if ("020".equals(businessCode) || "022".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_purchase_risk_warn_test_risk_again");

        } else if ("039".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_paln_setting_risk_warn_test_risk_again");

        } else if ("036".equals(businessCode)) {
            ApiFactory.getStatisticsApi().onEvent(context, "fund_convert_risk_warn_test_risk_again");
        }
    }


}
