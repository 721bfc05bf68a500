/*
 * Gives every fragment in this package a BaseActivity host, automatic save and restore of its
 * instance state, and one way to show loading dialogs, toasts and alerts. In onCreate the host is
 * checked and stored, any saved state is written back into the fragment through
 * InstanceStateManager, and then a RemindViewImpl is built from the host and the child fragment
 * manager. Every RemindView method the fragment implements reads that object through
 * getRemindViewDelegate and passes the call on unchanged. A call made before onCreate has run
 * finds no delegate and does nothing.
 */
package com.lormevio.fund.lib_dependence.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.lormevio.fund.lib_dependence.base.state.InstanceStateManager;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.gui.view.RemindViewImpl;

public abstract class BaseFragment extends Fragment implements RemindView {

    /**
     * Host activity, stored in onCreate and null before it; subclasses use it for window, toolbar
     * and finish calls.
     */
    protected BaseActivity mActivity;
    /**
     * Created at the end of onCreate, so it stays null until then, which is why each forwarding
     * method checks it first.
     */
    private RemindView remindViewDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so getActivity() is already attached; a host of any other
        // type fails fast with an exception instead of a later cast error.
        if (getActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) getActivity();
        } else {
            throw new IllegalArgumentException("you must use this fragment in BaseActivity");
        }

        if (savedInstanceState != null) {
            // Only runs on recreation, when the bundle is not null, and before the delegate is
            // built, so restored fields are already in place when later setup reads them.
            InstanceStateManager.restoreInstanceState(this, savedInstanceState);
        }

        //Init RemindViewImpl
        this.remindViewDelegate = new RemindViewImpl(mActivity, getChildFragmentManager());
    }

    /**
     * All forwarding methods go through this getter rather than the field, so a subclass that
     * overrides it redirects every dialog and toast call.
     */
    public RemindView getRemindViewDelegate() {
        return remindViewDelegate;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the fragment's own state into the same bundle after the framework has written its
        // own, so onCreate can read it back on recreation.
        InstanceStateManager.saveInstanceState(this, outState);
    }

    @Override
    public void showLoadingDialog() {
        // Same pattern in every method below: read the delegate once and skip the call when it is
        // still null.
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.hideLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showToast(message);
    }

    @Override
    public void showToast(@StringRes int stringId) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showToast(stringId);
    }

    @Override
    public void showSimpleAlertDialog(String title, String message) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(title, message);
    }

    @Override
    public void showSimpleAlertDialog(int titleId, int messageId) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(titleId, messageId);
    }

    /**
     * The params overloads take the whole dialog setup as one object and hand it on as it is.
     */
    @Override
    public void showSimpleAlertDialog(@NonNull AlertDialogView.SimpleAlertParams params) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(params);
    }

    @Override
    public void showSimpleAlertDialog(String titleText, String messageText, String buttonText) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(titleText, messageText, buttonText);
    }

    @Override
    public void showSimpleAlertDialog(String titleText, String messageText, String buttonText, int buttonType) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(titleText, messageText, buttonText, buttonType);
    }

    @Override
    public void showSimpleAlertDialog(String titleText, String messageText, String buttonText, int buttonType, AlertDialogView.SimpleListener listener) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(titleText, messageText, buttonText, buttonType, listener);
    }

    @Override
    public void showSimpleAlertDialog(String titleText, String messageText, String buttonText, int buttonType, boolean cancellable, AlertDialogView.SimpleListener listener) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showSimpleAlertDialog(titleText, messageText, buttonText, buttonType, cancellable, listener);
    }

    @Override
    public void showAlert(String titleText, String messageText, String leftButtonText, String rightButtonText, AlertDialogView.Listener listener) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showAlert(titleText, messageText, leftButtonText, rightButtonText, listener);
    }

    @Override
    public void showAlert(int titleId, int messageId, int leftButtonId, int rightButtonId, AlertDialogView.Listener listener) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showAlert(titleId, messageId, leftButtonId, rightButtonId, listener);
    }

    @Override
    public void showAlert(String titleText, String messageText, String leftButtonText, String rightButtonText, boolean cancellable, int leftButtonColor, int rightButtonColor, AlertDialogView.Listener listener) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showAlert(titleText, messageText, leftButtonText, rightButtonText, cancellable, leftButtonColor, rightButtonColor, listener);
    }

    /**
     * Closes an alert opened through the delegate; does nothing if onCreate has not run yet.
     */
    @Override
    public void dismissAlert() {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.dismissAlert();
    }

    @Override
    public void showAlert(@NonNull AlertDialogView.AlertParams params) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showAlert(params);
    }

    /**
     * canCancel is passed straight to the delegate, which decides how the loading dialog reacts to
     * dismissal.
     */
    @Override
    public void showLoadingDialog(boolean canCancel) {
        RemindView remindView = getRemindViewDelegate();
        if (remindView != null)
            remindView.showLoadingDialog(canCancel);
    }
}
