/*
 * Implements the loading, toast and alert contract for one Context and FragmentManager. The
 * loading dialog is created lazily and shown through the fragment manager only when the context is
 * a BaseActivity. Each hide discards it, so the next show builds a new one. Toasts go through
 * ToastUtil with a short duration. Every alert call is forwarded to an AlertDialogViewImpl that
 * the constructor builds from the same context and fragment manager.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.LoadingDialog;
import com.lormevio.fund.lib_dependence.utils.ToastUtil;

public class RemindViewImpl implements RemindView {

    /**
     * Null until the first show and again after each hide; while it is non-null it is the dialog
     * for the current loading request.
     */
    private LoadingDialog loadingDialog;
    private Context context;
    /**
     * Created once in the constructor; each alert method forwards to it and does nothing while it
     * is null.
     */
    private AlertDialogView alertDialogViewDelegate;
    private FragmentManager fragmentManager;

    /**
     * Both arguments are kept for the object's lifetime, and the fragment manager is what the
     * loading dialog is shown through.
     */
    public RemindViewImpl(Context context, FragmentManager fragmentManager) {
        this.context = context;
        alertDialogViewDelegate = new AlertDialogViewImpl(context, fragmentManager);
        this.fragmentManager = fragmentManager;

    }

    /**
     * With no argument, the loading dialog can be cancelled by the user.
     */
    @Override
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    @Override
    public void showLoadingDialog(boolean cancelAble) {
        // Reusing the existing instance means repeated shows without a hide only update
        // cancelability on one dialog instead of stacking new ones.
        if (loadingDialog == null) {
             loadingDialog =LoadingDialog.newInstance();
        }
        loadingDialog.setCancelable(cancelAble);
        // For any other context the dialog is created and configured but not shown; hiding still
        // clears it. One still showing for an earlier request is not added again.
        if( this.context instanceof BaseActivity && !loadingDialog.isAdded() ){
            loadingDialog.show(fragmentManager);
        }

    }

    /**
     * Dismisses with state loss allowed, then drops the instance so the next show creates a fresh
     * dialog. A hide with no dialog does nothing.
     */
    @Override
    public void hideLoadingDialog() {

        if (loadingDialog!=null){
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /**
     * Both toast overloads use the ToastUtil instance for this context with Toast.LENGTH_SHORT.
     */
    @Override
    public void showToast(String msg) {
      ToastUtil.getInstance(context).showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(@StringRes int msg) {
        ToastUtil.getInstance(context).showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Each alert overload below passes its arguments unchanged to the delegate, so title
     * alignment, button colors and listeners are all handled there.
     */
    @Override
    public void showSimpleAlertDialog(String title, String msg) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(title,msg);
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String btnName) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(title, msg, btnName);
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String btnName, int titleAligment) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(title, msg, btnName, titleAligment);
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String btnName, int titleAligment, SimpleListener listener) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(title, msg, btnName, titleAligment,listener);
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String btnName, int titleAligment, boolean cancelAble, SimpleListener listener) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(title, msg, btnName, titleAligment, cancelAble, listener);
    }

    @Override
    public void showSimpleAlertDialog(@StringRes int titleResourceId, @StringRes int msgResourceId) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(titleResourceId, msgResourceId);
    }

    @Override
    public void showSimpleAlertDialog(@NonNull SimpleAlertParams alertParams) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showSimpleAlertDialog(alertParams);
    }

    /**
     * Left and right button labels and the listener go to the delegate as given; the colorless
     * overloads leave button colors to it.
     */
    @Override
    public void showAlert(String title, String msg, String leftBtnName, String rightBtnName, Listener listener) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showAlert(title,msg,leftBtnName,rightBtnName,listener);
    }

    @Override
    public void showAlert(int titleResourceID, int msgResourceID, int leftBtnNameResourceID, int rightBtnNameResourceID, Listener listener) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showAlert(titleResourceID, msgResourceID, leftBtnNameResourceID, rightBtnNameResourceID, listener);
    }

    @Override
    public void showAlert(String title, String msg, String leftBtnName, String rightBtnName, boolean cancelAble, int leftBtnColor, int rightBtnColor, Listener listener) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showAlert(title, msg, leftBtnName, rightBtnName, cancelAble, leftBtnColor, rightBtnColor, listener);
    }

    @Override
    public void showAlert(@NonNull AlertParams alertParams) {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.showAlert(alertParams);
    }

    @Override
    public void dismissAlert() {
        if (alertDialogViewDelegate!=null)
            alertDialogViewDelegate.dismissAlert();
    }
}
