/*
 * Implements the alert contract on the app's AlertDialog fragment, shown through the supplied
 * FragmentManager. Each show call dismisses the previously held dialog (the resource-id showAlert
 * does so only when that dialog reports showing), then builds a fresh one, sets its text, colours,
 * cancel flag and click callbacks, and stores it as the single current dialog. The convenience
 * overloads only fill in defaults and chain down to the full single-button method or to one of the
 * two-button methods. Click callbacks pass the clicked dialog to the caller's listener.
 */
package com.lormevio.fund.trade.gui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;

public class AlertDialogViewImpl implements AlertDialogView {

    /**
     * Used only to resolve string resource ids into text.
     */
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * The most recently shown dialog; every show call replaces it, and only dismissAlert sets it
     * back to null.
     */
    private AlertDialog alertDialog;

    public AlertDialogViewImpl(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }


    @Override
    public void showSimpleAlertDialog(String title, String content) {
        // First step of the shortest string chain: the confirm text here, then text_black, then a
        // null listener, then cancelable true. For example, showSimpleAlertDialog("Tip", "Done")
        // ends as a cancelable dialog whose confirm button simply dismisses it.
        showSimpleAlertDialog(title, content, context.getResources().getString(R.string.confirm));
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText) {
        showSimpleAlertDialog(title, content, buttonText, R.color.text_black);
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText, int buttonTextColorRes, SimpleListener listener) {
        // Supplies cancelable true before the parameter object is built.
        showSimpleAlertDialog(title, content, buttonText, buttonTextColorRes, true, listener);
    }

    @Override
    public void showSimpleAlertDialog(String title, String content, String buttonText, int buttonTextColorRes, boolean cancelable, SimpleListener listener) {
        // Content gravity is never set on this path, so it keeps the SimpleAlertParams default of
        // 0.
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
        // A null listener makes the button click dismiss the dialog in the parameter-object
        // method.
        showSimpleAlertDialog(title, content, buttonText, buttonTextColorRes, null);
    }

    @Override
    public void showSimpleAlertDialog(int titleRes, int contentRes) {
        // Both ids are resolved to strings first, so this path picks up the same defaults as the
        // two-string form.
        showSimpleAlertDialog(context.getResources().getString(titleRes), context.getResources().getString(contentRes));
    }

    @Override
    public void showSimpleAlertDialog(@NonNull final SimpleAlertParams params) {

        // Dismisses any dialog still held from an earlier call before the field is overwritten, so
        // the old one is not left on screen without a reference.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(params.getTitle());
        alertDialog.setContent(params.getContent());
        alertDialog.setSingleText(params.getButtonText());
        int colorRes = params.getButtonTextColorRes();
        // Zero is the unset value in SimpleAlertParams, so in that case the dialog's own button
        // colour stays.
        if (colorRes != 0) {
            alertDialog.setSingleTextColorRes(colorRes);
        }
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, android.view.View v) {
                // With a listener, the click is only forwarded and closing is left to that
                // listener; without one, the dialog is dismissed here.
                if (params.getListener() != null) {
                    params.getListener().onButtonClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        alertDialog.setContentGravity(params.getContentGravity());
        alertDialog.setCancelable(params.isCancelable());
        alertDialog.show(fragmentManager);

    }

    @Override
    public void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, Listener listener) {
        // Applies the same default colours as AlertParams (brownGolden positive, brownishGrey
        // negative) and makes the dialog cancelable.
        showAlert(title, content, positiveButtonText, negativeButtonText, true, R.color.brownGolden, R.color.brownishGrey, listener);
    }

    @Override
    public void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, boolean cancelable, int positiveButtonTextColorRes, int negativeButtonTextColorRes, final Listener listener) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(title);
        alertDialog.setContent(content);
        alertDialog.setPositiveButtonText(positiveButtonText);
        alertDialog.setNegativeButtonTextColor(negativeButtonTextColorRes);
        alertDialog.setCancelable(cancelable);
        alertDialog.setPositiveButtonTextColor(positiveButtonTextColorRes);
        alertDialog.setNegativeButtonText(negativeButtonText);
        // With a null listener, clicks on either button trigger nothing from this code.
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, android.view.View v) {
                if (listener != null) {
                    listener.onPositiveButtonClick(dialog);
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, android.view.View v) {
                if (listener != null) {
                    listener.onNegativeButtonClick(dialog);
                }
            }
        });

        alertDialog.show(fragmentManager);

    }

    @Override
    public void showAlert(@NonNull final AlertParams params) {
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
        // Close buttons, content gravity and the cancel listener are applied only in this
        // parameter-object form.
        alertDialog.setShowCloseButtonLeft(params.isShowCloseButtonLeft());
        alertDialog.setShowCloseButtonRight(params.isShowCloseButtonRight());
        alertDialog.setContentGravity(params.getContentGravity());

        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, android.view.View v) {
                // The listener is read from params at click time, so a listener set on the same
                // params object after showing is still used.
                if (params.getListener() != null) {
                    params.getListener().onPositiveButtonClick(dialog);
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, android.view.View v) {
                if (params.getListener() != null) {
                    params.getListener().onNegativeButtonClick(dialog);
                }
            }
        });

        alertDialog.setOnCancelListener(params.getOnCancelListener());

        alertDialog.show(fragmentManager);
    }


    @Override
    public void showAlert(int titleRes, int contentRes, int positiveButtonTextRes, int negativeButtonTextRes, final Listener listener) {
        // Unlike the other show methods, this one dismisses the old dialog only if it reports
        // showing; in both cases the field is then replaced.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // No cancelable value is set on this path, so the dialog keeps whatever default
        // AlertDialog applies.
        alertDialog = AlertDialog.newInstance(false);

        alertDialog.setTitle(titleRes);
        alertDialog.setContent(contentRes);

        alertDialog.setPositiveButtonText(positiveButtonTextRes);
        // Colours are fixed to the string form's defaults because this overload takes no colour
        // parameters.
        alertDialog.setNegativeButtonTextColor(R.color.brownishGrey);
        alertDialog.setPositiveButtonTextColor(R.color.brownGolden);
        alertDialog.setNegativeButtonText(negativeButtonTextRes);
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, android.view.View v) {
                if (listener != null) {
                    listener.onPositiveButtonClick(dialog);
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, android.view.View v) {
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
            // Clearing the field makes a second dismissAlert do nothing.
            alertDialog = null;
        }
    }
}
