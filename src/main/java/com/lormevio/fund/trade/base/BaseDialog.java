/*
 * Base for the app's dialog fragments: subclasses choose between a plain dialog and a
 * design-library bottom sheet through useBottomSheet(), which decides both the Dialog built in
 * onCreateDialog and the style returned by getTheme(). In onCreate it requires a BaseActivity
 * host, restores saved fields through InstanceStateManager and builds a RemindViewImpl, to which
 * all RemindView calls are forwarded. Protected helpers size, place and animate the dialog window,
 * and show() falls back to a state-loss commit when the normal show throws. It also implements
 * DialogInterface, with DialogFragment's own dismiss() covering that method, so cancel and dismiss
 * listeners receive the fragment itself.
 */
package com.lormevio.fund.trade.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceStateManager;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.gui.view.RemindViewImpl;

/**
 * 弹框基类
 * <p>
 * BaseDialogFragment
 */
public class BaseDialog extends DialogFragment implements RemindView, DialogInterface {
    /**
     * Set in onCreate from getActivity(); null before then.
     */
    protected BaseActivity mActivity;
    /**
     * Plain fields called from onDismiss and onCancel below; null means no callback.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private RemindView remindViewDelegate;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog;
        // getTheme() is passed here, so the bottom sheet is styled by the same useBottomSheet()
        // answer that chose the dialog class.
        if (useBottomSheet()) {
            dialog = new BottomSheetDialog(getContext(), getTheme());
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        // A touch outside the dialog cancels it, which leads to onCancel and so to
        // onCancelListener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws when the host activity does not extend BaseActivity, since mActivity and the
        // delegate are built from it; a subclass shown from any other activity fails on creation.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new IllegalArgumentException("you must use this fragment in BaseActivity");
        }
        mActivity = (BaseActivity) getActivity();
        // Restores only when there is saved state, that is after recreation, not on first
        // creation.
        if (savedInstanceState != null) {
            InstanceStateManager.restoreInstanceState(this, savedInstanceState);
        }
        // The delegate is given this fragment's child fragment manager rather than the activity's.
        remindViewDelegate = new RemindViewImpl(mActivity, getChildFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateManager.saveInstanceState(this, outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected void setBottomSheetPeekHeight(int peekHeight) {
        // Does nothing until the content view exists, so it only has effect from onViewCreated on.
        final View view = getView();
        if (view == null) return;
        // Assumes the bottom sheet layout, where the content's parent is a FrameLayout whose
        // layout params are CoordinatorLayout params carrying the BottomSheetBehavior; with any
        // other parent these casts throw ClassCastException.
        FrameLayout parent = (FrameLayout) view.getParent();
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Each forwarding method fetches the delegate through the getter and drops the call while
        // it is still null, that is before onCreate.
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showToast(msg);
        }
    }

    @Override
    public void showToast(@StringRes int msg) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showToast(msg);
        }
    }

    public RemindView getRemindViewDelegate() {
        return remindViewDelegate;
    }

    @Override
    public void showSimpleAlertDialog(String title, String message) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(title, message);
        }
    }

    @Override
    public void showSimpleAlertDialog(int title, int message) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(title, message);
        }
    }

    @Override
    public void showSimpleAlertDialog(@NonNull AlertDialogView.SimpleAlertParams params) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(params);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String buttonText) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(title, message, buttonText);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String buttonText, int colorResId) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(title, message, buttonText, colorResId);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String buttonText, int colorResId, AlertDialogView.SimpleListener l) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(title, message, buttonText, colorResId, l);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String message, String buttonText, int colorResId, boolean cancelAble, AlertDialogView.SimpleListener l) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showSimpleAlertDialog(title, message, buttonText, colorResId, cancelAble, l);
        }
    }

    @Override
    public void showAlert(String message, String title, String confirmText, String cancelText, AlertDialogView.Listener l) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showAlert(message, title, confirmText, cancelText, l);
        }
    }

    @Override
    public void showAlert(int message, int title, int confirmText, int cancelText, AlertDialogView.Listener l) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showAlert(message, title, confirmText, cancelText, l);
        }
    }

    @Override
    public void showAlert(String message, String title, String confirmText, String cancelText, boolean cancelAble, int resIdOfTextColorOnCancel, int resIdOfTextColorOnOk, AlertDialogView.Listener l) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showAlert(message, title, confirmText, cancelText, cancelAble, resIdOfTextColorOnCancel, resIdOfTextColorOnOk, l);
        }
    }

    @Override
    public void dismissAlert() {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.dismissAlert();
        }
    }

    @Override
    public void showAlert(@NonNull AlertDialogView.AlertParams params) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showAlert(params);
        }
    }

    @Override
    public int getTheme() {
        return useBottomSheet() ? R.style.AppTheme_Dialog_BottomSheet : R.style.AppTheme_Dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Normal path; DialogFragment.show commits with commit(), which throws
            // IllegalStateException once the host has saved its state.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            //解决 java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
            // 等异常
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // Fallback: the same add, committed with commitAllowingStateLoss so the dialog still
            // appears, though this transaction may be lost if the host is later restored from its
            // saved state.
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void show(FragmentManager manager) {
        // Tags with the class's full name, so all instances of one subclass share a tag.
        show(manager, getClass().getName());
    }

    /**
     * Ignored in bottom sheet mode, and getDialog() must be non-null. A ratio of 1 or more means
     * match parent; below that the width is the screen width times ratio cut to an int, e.g. 1080
     * px × 0.9 gives 972 px. Height always wraps content.
     */
    protected void setDialogWidth(float ratio) {
        if (useBottomSheet()) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        int width = ratio >= 1 ? WindowManager.LayoutParams.MATCH_PARENT :
                (int) (getResources().getDisplayMetrics().widthPixels * ratio);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fills the screen both ways; ignored in bottom sheet mode, and getDialog() must be non-null.
     */
    protected void setDialogMatchParent() {
        if (useBottomSheet()) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Default width of 90% of the screen.
     */
    protected void setDialogWidth() {
        setDialogWidth(0.9f);
    }

    /**
     * Unlike the size helpers this one also applies in bottom sheet mode; getDialog() must be
     * non-null.
     */
    protected void setDialogAnim() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
    }

    /**
     * No bottom sheet guard here either; setDialogBottom uses it with Gravity.BOTTOM.
     */
    protected void setDialogGravity(int gravity) {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
    }

    protected void setDialogBottom() {
        setDialogGravity(Gravity.BOTTOM);
    }

    public boolean isShowing() {
        // False whenever getDialog() returns null, as well as when the dialog is hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    protected boolean useBottomSheet() {
        return false;
    }

    protected void showInputMethod() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Asks for the soft keyboard to be shown whenever this window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void cancel() {
        // Part of DialogInterface; forwards to the inner dialog, whose cancel ends in onCancel
        // below. getDialog() must be non-null here.
        getDialog().cancel();
    }

    @Override
    public void showLoadingDialog(boolean cancelAble) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showLoadingDialog(cancelAble);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            // Passes this fragment, not the inner dialog, so listeners receive the BaseDialog;
            // runs after DialogFragment has handled the dismissal.
            onDismissListener.onDismiss(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            // As in onDismiss, the fragment is passed as the DialogInterface. A cancelled Android
            // dialog is then dismissed too, so both listeners can fire for one cancel.
            onCancelListener.onCancel(this);
        }
    }

}
