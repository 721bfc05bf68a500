/*
 * Shows alert dialogs through a fragment manager and keeps a reference to the most recent one, so
 * a new alert from this object replaces the previous one. Every show call first dismisses the
 * dialog it holds, builds a fresh AlertDialog, copies texts, colors, cancelability and callbacks
 * into it, and shows it. dismissAlert closes the held dialog and drops the reference. The
 * simple-alert overloads add one default at a time (confirm text, black button color, null
 * listener, cancelable true) and all end in showSimpleAlertDialog(SimpleAlertParams). The context
 * serves only to read string resources.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;

public class AlertDialogViewImpl implements AlertDialogView {

    private FragmentManager fragmentManager;
    private Context context;
    /**
     * The dialog most recently shown; it is replaced by each show call and set to null only by
     * dismissAlert, so it can still refer to a dialog the user already closed.
     */
    private AlertDialog alertDialog;

    public AlertDialogViewImpl(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void showSimpleAlertDialog(String title, String content) {
        // A chain of defaults: showSimpleAlertDialog("Title", "Body") gets the R.string.confirm
        // text, then the color R.color.text_black, then a null listener, then cancelable true, and
        // is then packed into a SimpleAlertParams for the params overload.
        showSimpleAlertDialog(title, content, context.getResources().getString(R.string.confirm));
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText) {
        showSimpleAlertDialog(title, content, buttonText, R.color.text_black);
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText, int buttonTextColorRes, SimpleListener listener) {
        showSimpleAlertDialog(title, content, buttonText, buttonTextColorRes, true, listener);
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText, int buttonTextColorRes, boolean cancelable, SimpleListener listener) {
        SimpleAlertParams params = new SimpleAlertParams();
        params.setTitle(title);
        params.setContent(content);
        params.setButtonText(buttonText);
        params.setButtonTextColorRes(buttonTextColorRes);
        params.setCancelable(cancelable);
        params.setListener(listener);
        showSimpleAlertDialog(params);
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText, int buttonTextColorRes) {
        // A null listener means a click on the button simply dismisses the dialog; see the params
        // overload.
        showSimpleAlertDialog(title, content, buttonText, buttonTextColorRes, null);
    }

    @Override
    public void showSimpleAlertDialog(@StringRes int titleRes, @StringRes int contentRes) {
        // Resources are resolved to strings here, unlike in the int form of showAlert, which hands
        // the ids to the dialog.
        showSimpleAlertDialog(context.getResources().getString(titleRes),
                context.getResources().getString(contentRes));
    }

    @Override
    public void showSimpleAlertDialog(@NonNull SimpleAlertParams params) {
        // Closes the dialog held from an earlier call so that two alerts from this object do not
        // stack.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(params.getTitle());
        alertDialog.setContent(params.getContent());
        alertDialog.setSingleText(params.getButtonText());
        int buttonTextColorRes = params.getButtonTextColorRes();
        // 0 is the unset value in SimpleAlertParams, so the dialog keeps its own single-button
        // color. For example, params built without a color leave it unchanged, while the string
        // overloads always pass text_black.
        if (buttonTextColorRes != 0) {
            alertDialog.setSingleTextColorRes(buttonTextColorRes);
        }
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View v) {
                // With a listener, the click is handed over and the listener decides whether to
                // dismiss; without one, the dialog is dismissed here.
                if (params.getListener() != null) {
                    params.getListener().onButtonClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Gravity and cancelable are copied even when left at their defaults, so a bare
        // SimpleAlertParams gives gravity 0 and a dialog that cannot be cancelled.
        alertDialog.setContentGravity(params.getContentGravity());
        alertDialog.setCancelable(params.isCancelable());
        alertDialog.show(fragmentManager);
    }

    @Override
    public void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, Listener listener) {
        // These colors match the defaults of AlertParams, and the dialog is made cancelable.
        showAlert(title, content, positiveButtonText, negativeButtonText, true,
                R.color.brownGolden, R.color.brownishGrey, listener);
    }

    @Override
    public void showAlert(String title, String content, String positiveButtonText, String negativeButtonText,
                          boolean cancelable, int positiveButnTextColor, int negativeButnTextColor, Listener listener) {
        // Any earlier dialog is dismissed first, whether or not it is still showing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(title);
        alertDialog.setContent(content);
        alertDialog.setPositiveButtonText(positiveButtonText);
        alertDialog.setNegativeButtonTextColor(negativeButnTextColor);
        alertDialog.setCancelable(cancelable);
        alertDialog.setPositiveButtonTextColor(positiveButnTextColor);
        alertDialog.setNegativeButtonText(negativeButtonText);
        // Clicks are forwarded only when a listener was given; with a null listener this adapter
        // does nothing on either button.
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                if (listener != null) {
                    listener.onPositiveButtonClick(dialog);
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                if (listener != null) {
                    listener.onNegativeButtonClick(dialog);
                }
            }
        });
        alertDialog.show(fragmentManager);
    }

    /**
     * Like the string form, but it also copies the close-button flags, content gravity and cancel
     * listener, which only this overload sets.
     */
    @Override
    public void showAlert(@NonNull AlertParams params) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(params.getTitle());
        alertDialog.setContent(params.getContent());
        alertDialog.setPositiveButtonText(params.getPositiveButtonText());
        alertDialog.setNegativeButtonTextColor(params.getNegativeButtonTextColorRes());
        alertDialog.setCancelable(params.isCancelable());
        alertDialog.setPositiveButtonTextColor(params.getPositiveButtonTextColorRes());
        alertDialog.setNegativeButtonText(params.getNegativeButtonText());
        alertDialog.setShowCloseButtonLeft(params.isShowCloseButtonLeft());
        alertDialog.setShowCloseButtonRight(params.isShowCloseButtonRight());
        alertDialog.setContentGravity(params.getContentGravity());
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                if (params.getListener() != null) {
                    params.getListener().onPositiveButtonClick(dialog);
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                if (params.getListener() != null) {
                    params.getListener().onNegativeButtonClick(dialog);
                }
            }
        });
        // The cancel listener from params is set as is, so a null value is passed to the dialog
        // unchanged.
        alertDialog.setOnCancelListener(params.getOnCancelListener());
        alertDialog.show(fragmentManager);
    }

    @Override
    public void showAlert(@StringRes int title, @StringRes int content,
                          @StringRes int positiveButtonText,
                          @StringRes int negativeButtonText, Listener listener) {
        // Only this overload checks isShowing before dismissing; the others dismiss whenever a
        // dialog is held.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // setCancelable is never called here, so cancelability is whatever AlertDialog has by
        // default, and the ids go to the dialog's int setters.
        alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(title);
        alertDialog.setContent(content);
        alertDialog.setPositiveButtonText(positiveButtonText);
        alertDialog.setNegativeButtonTextColor(R.color.brownishGrey);
        alertDialog.setPositiveButtonTextColor(R.color.brownGolden);
        alertDialog.setNegativeButtonText(negativeButtonText);
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                if (listener != null) {
                    listener.onPositiveButtonClick(dialog);
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                if (listener != null) {
                    listener.onNegativeButtonClick(dialog);
                }
            }
        });
        alertDialog.show(fragmentManager);
    }

    @Override
    public void dismissAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            // Dropping the reference lets the next show skip the dismiss step and makes a second
            // dismissAlert do nothing.
            alertDialog = null;
        }
    }
}
