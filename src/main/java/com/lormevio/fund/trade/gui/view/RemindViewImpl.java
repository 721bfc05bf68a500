/*
 * Implements RemindView by showing a loading dialog and toasts itself, while forwarding every
 * AlertDialogView call unchanged to an AlertDialogViewImpl. That AlertDialogViewImpl is built from
 * the same context and FragmentManager. The loading dialog is created on the first show, reused
 * while it exists and discarded on hide, so show and hide calls are expected in pairs. Toasts go
 * through ToastUtil with a short duration.
 */
package com.lormevio.fund.trade.gui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.gui.dialog.LoadingDialog;
import com.lormevio.fund.trade.utils.ToastUtil;

public class RemindViewImpl implements RemindView {

    /**
     * Used for toasts and to decide whether the loading dialog can be shown; only a BaseActivity
     * context shows it.
     */
    private Context context;
    /**
     * Null until the first show and again after each hide.
     */
    private LoadingDialog loadingDialog;
    /**
     * Assigned only in the constructor, so once construction has finished the null checks in the
     * forwarding methods always pass.
     */
    private AlertDialogView alertDialogViewDelegate;
    private FragmentManager fragmentManager;

    public RemindViewImpl(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // The alert delegate gets the same FragmentManager, so alerts and the loading dialog are
        // shown through one manager.
        this.alertDialogViewDelegate = new AlertDialogViewImpl(context, fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void showLoadingDialog() {
        // Defaults to a cancelable loading dialog.
        showLoadingDialog(true);
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // Reuses a dialog that was created and not yet hidden; the cancelable flag is updated on
        // it at every call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
        }
        loadingDialog.setCancelable(cancelable);
        // With any other kind of context the dialog object is kept but not shown, and
        // hideLoadingDialog still clears it.
        if (context instanceof BaseActivity) {
            loadingDialog.show(fragmentManager);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            // Dropping the reference after dismissing means the next showLoadingDialog builds a
            // new dialog instead of reusing the dismissed one.
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getInstance(context).showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(@StringRes int msg) {
        ToastUtil.getInstance(context).showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSimpleAlertDialog(String title, String message) {
        // Every forwarding method below makes the same delegate check and passes its arguments
        // through unchanged.
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(title, message);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String positiveText) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(title, message, positiveText);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String positiveText, int titleIcon) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(title, message, positiveText, titleIcon);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String positiveText, int titleIcon, SimpleListener listener) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(title, message, positiveText, titleIcon, listener);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String positiveText, int titleIcon, boolean cancelable, SimpleListener listener) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(title, message, positiveText, titleIcon, cancelable, listener);
        }
    }

    @Override
    public void showSimpleAlertDialog(@StringRes int title, @StringRes int message) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(title, message);
        }
    }

    @Override
    public void showSimpleAlertDialog(@NonNull SimpleAlertParams params) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showSimpleAlertDialog(params);
        }
    }

    @Override
    public void showAlert(String title, String message, String cancelText, String clickText, Listener listener) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showAlert(title, message, cancelText, clickText, listener);
        }
    }

    @Override
    public void showAlert(int title, int message, int cancel, int click, Listener listener) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showAlert(title, message, cancel, click, listener);
        }
    }

    @Override
    public void showAlert(String title, String message, String cancelText, String clickText, boolean cancelable, int cancelColor, int clickColor, Listener listener) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showAlert(title, message, cancelText, clickText, cancelable, cancelColor, clickColor, listener);
        }
    }

    @Override
    public void showAlert(@NonNull AlertParams params) {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.showAlert(params);
        }
    }

    @Override
    public void dismissAlert() {
        if (alertDialogViewDelegate != null) {
            alertDialogViewDelegate.dismissAlert();
        }
    }


}
