/*
 * DialogFragment base class that must be hosted by a BaseActivity, because onCreate throws
 * IllegalArgumentException for any other host. Like that activity, it passes each RemindView call
 * to a RemindViewImpl, here built on the child fragment manager. The useBottomSheet hook picks
 * both the dialog class in onCreateDialog and the theme from getTheme, and it turns the width
 * helpers into no-ops. The fragment implements DialogInterface itself, so the cancel and dismiss
 * listeners stored here receive this fragment rather than the inner Dialog. show() falls back to a
 * state-loss commit when the normal show throws IllegalStateException.
 */
package com.lormevio.fund.lib_dependence.base;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.state.InstanceStateManager;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.gui.view.RemindViewImpl;

public class BaseDialog extends DialogFragment implements RemindView, DialogInterface {

    /**
     * Assigned in onCreate. It is non-null once onCreate returns, because any other kind of host
     * throws there.
     */
    protected BaseActivity mActivity;

    /**
     * Called from onDismiss with this fragment as the argument; null means no callback.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Called from onCancel with this fragment as the argument; null means no callback.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Created at the end of onCreate; until then the RemindView methods skip their calls.
     */
    private RemindView remindViewDelegate;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;
        if (useBottomSheet()) {
            // getTheme() returns the bottom sheet style in this branch, so the sheet gets
            // AppTheme_Dialog_BottomSheet.
            dialog = new BottomSheetDialog(getContext(), getTheme());
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        // Applies to both dialog kinds. A tap outside cancels the dialog, which reaches onCancel
        // below and then onCancelListener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) getActivity();
        } else {
            // The check runs after super.onCreate, so a wrong host fails while the fragment is
            // being created.
            throw new IllegalArgumentException("you must use this fragment in BaseActivity");
        }
        // Saved state is present only when the fragment is recreated; on a first creation the
        // restore step is skipped.
        if (null != savedInstanceState) {
            InstanceStateManager.restoreInstanceState(this, savedInstanceState);
        }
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

    /**
     * 在dialog设置为bottomsheet的情况下，设置折叠时展示的高度
     * @param peekHeight peek高度
     */
    @SuppressWarnings("unchecked")
    protected void setBottomSheetPeekHeight(int peekHeight) {
        // getView() is null before the content view is created; the method then returns and sets
        // nothing.
        View view = getView();
        if (null == view) {
            return;
        }
        // Call this only for a bottom sheet dialog after its view is attached. For any other
        // layout the parent or its LayoutParams have other types, and these casts throw
        // ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view.getParent();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) frameLayout
                .getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
        if (null != behavior) {
            // The peek height is in pixels; when the parent has no behavior, the call does
            // nothing.
            behavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Same pattern as every RemindView method here: read the delegate through the getter and
        // skip the call while it is null.
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String text) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showToast(text);
        }
    }

    @Override
    public void showToast(@StringRes int res) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showToast(res);
        }
    }

    public RemindView getRemindViewDelegate() {
        return remindViewDelegate;
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(title, msg);
        }
    }

    @Override
    public void showSimpleAlertDialog(int titleResId, int messageResId) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(titleResId, messageResId);
        }
    }

    @Override
    public void showSimpleAlertDialog(@NonNull AlertDialogView.SimpleAlertParams params) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(params);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String positiveText) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(title, msg, positiveText);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String positiveText, int positiveTextColor) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(title, msg, positiveText, positiveTextColor);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String positiveText, int positiveTextColor, AlertDialogView.SimpleListener listener) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(title, msg, positiveText, positiveTextColor, listener);
        }
    }

    @Override
    public void showSimpleAlertDialog(String title, String msg, String positiveText, int positiveTextColor, boolean cancelable, AlertDialogView.SimpleListener listener) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showSimpleAlertDialog(title, msg, positiveText, positiveTextColor, cancelable, listener);
        }
    }

    @Override
    public void showAlert(String title, String msg, String positiveText, String negativeText, AlertDialogView.Listener listener) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showAlert(title, msg, positiveText, negativeText, listener);
        }
    }

    @Override
    public void showAlert(int title, int msg, int positiveText, int negativeText, AlertDialogView.Listener listener) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showAlert(title, msg, positiveText, negativeText, listener);
        }
    }

    @Override
    public void showAlert(String title, String msg, String positiveText, String negativeText, boolean cancelable, int positiveColor, int negativeColor, AlertDialogView.Listener listener) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showAlert(title, msg, positiveText, negativeText, cancelable, positiveColor, negativeColor, listener);
        }
    }

    @Override
    public void dismissAlert() {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.dismissAlert();
        }
    }

    @Override
    public void showAlert(@NonNull AlertDialogView.AlertParams params) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showAlert(params);
        }
    }

    @Override
    public int getTheme() {
        // Also passed to the BottomSheetDialog constructor in onCreateDialog, so the theme and the
        // dialog class always agree.
        return useBottomSheet() ? R.style.AppTheme_Dialog_BottomSheet : R.style.AppTheme_Dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits a normal transaction. If that commit throws IllegalStateException,
        // for example after the host's state has been saved, the fragment is added with
        // commitAllowingStateLoss instead, so it still shows but may not survive a state restore.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ex) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }


    public void show(FragmentManager manager) {
        // The default tag is the class name, so findFragmentByTag(getClass().getName()) finds a
        // dialog shown this way.
        show(manager, getClass().getName());
    }

    /**
     * 设置dialog的宽度
     * @param widthRatio 宽度占屏幕宽度的比例
     */
    protected void setDialogWidth(float widthRatio) {
        // A bottom sheet's width is left alone, so the ratio is ignored.
        if (useBottomSheet()) {
            return;
        }
        Window dialogWindow = null;
        // getDialog() must be non-null here, so call this once the dialog exists, for example from
        // onStart; only a missing window is checked.
        if (null == (dialogWindow = getDialog().getWindow())) {
            return;
        }
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        // These LayoutParams only hold the computed width; the height passed to setLayout is
        // always WRAP_CONTENT.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A ratio of 1.0 or more uses MATCH_PARENT. Otherwise the width is truncated to int, so
        // 1080 px × 0.9 gives 972 px and a ratio of 0 gives width 0.
        if (widthRatio >= 1.0f) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = (int) (screenWidth * widthRatio);
        }
        dialogWindow.setLayout(layoutParams.width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void setDialogMatchParent() {
        if (useBottomSheet()) {
            return;
        }
        Window window = null;
        if (null == (window = getDialog().getWindow())) {
            return;
        }
        // Fills the screen in both directions; like setDialogWidth, it is skipped for bottom
        // sheets.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * 设置默认宽度
     * 宽度为屏幕宽度的0.9
     */
    protected void setDialogWidth() {
        // With the default ratio, a 720 px wide screen gives a 648 px dialog.
        setDialogWidth(0.9f);
    }

    protected void setDialogAnim(){
        Window window = null;
        if(null == (window = getDialog().getWindow())){
            return;
        }
        // Applies BottomDialogAnimStyle to the window whatever useBottomSheet returns; getDialog()
        // must already be non-null.
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
    }

    /**
     * 设置dialog窗口的对齐方式
     */
    protected void setDialogGravity(int gravity){
        Window window = null;
        if(null == (window = getDialog().getWindow())){
            return;
        }
        // Takes a Gravity constant; setDialogBottom below passes Gravity.BOTTOM.
        window.setGravity(gravity);
    }

    protected void setDialogBottom(){
        setDialogGravity(Gravity.BOTTOM);
    }

    public boolean isShowing() {
        // Returns false when no Dialog has been created yet, instead of throwing.
        return null == getDialog() ? false : getDialog().isShowing();
    }

    /**
     * onCreateDialog, getTheme and the width helpers all read this hook, so an override should
     * return the same value for the fragment's whole life.
     */
    protected boolean useBottomSheet() {
        return false;
    }

    protected void showInputMethod() {
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the soft keyboard to be shown when the window
        // gets focus; without a dialog or window the call is skipped.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void cancel() {
        // Cancels the inner Dialog, which leads to onCancel below; getDialog() must be non-null
        // when this is called.
        getDialog().cancel();
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showLoadingDialog(cancelable);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment's own dismiss handling finishes before the listener is
        // called with this fragment.
        super.onDismiss(dialog);
        if (null != onDismissListener) {
            onDismissListener.onDismiss(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // super runs first, then the listener is called with this fragment instead of the inner
        // Dialog.
        super.onCancel(dialog);
        if (null != onCancelListener) {
            onCancelListener.onCancel(this);
        }
    }

}
