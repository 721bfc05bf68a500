/*
 * Base for the app's fragments: onCreate insists the host is a BaseActivity, keeps it as
 * mActivity, restores saved fields through InstanceStateManager when there is saved state, and
 * builds a RemindViewImpl. onSaveInstanceState writes fields back through the same manager. Every
 * RemindView method (loading dialogs, toasts, simple and two-button alerts) is forwarded to that
 * delegate, and each does nothing while the delegate is null.
 */
package com.lormevio.fund.trade.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.lormevio.fund.trade.base.state.InstanceStateManager;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.gui.view.RemindViewImpl;

/**
 * @desc: Fragment基类
 */

public abstract class BaseFragment extends Fragment implements RemindView {
    /**
     * Host activity typed as BaseActivity so subclasses can call its methods; null before
     * onCreate.
     */
    protected BaseActivity mActivity;

    /**
     * Created in onCreate; stays null for calls made before that.
     */
    private RemindView remindViewDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast with IllegalArgumentException when the host is any activity that does not
        // extend BaseActivity.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new IllegalArgumentException("you must use this fragment in BaseActivity");
        }
        mActivity = (BaseActivity) getActivity();
        // Skipped on first creation; after recreation the restore happens before any subclass
        // onCreate code that follows super.
        if (savedInstanceState != null) {
            InstanceStateManager.restoreInstanceState(this, savedInstanceState);
        }
        // The delegate gets the host activity and this fragment's child fragment manager, not the
        // activity's.
        remindViewDelegate = new RemindViewImpl(mActivity, getChildFragmentManager());
    }

    /**
     * Forwarding methods read the delegate through this getter, so overriding it redirects every
     * RemindView call of the fragment.
     */
    public RemindView getRemindViewDelegate() {
        return remindViewDelegate;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, which receives this bundle when the fragment is
        // recreated.
        InstanceStateManager.saveInstanceState(this, outState);
    }

    @Override
    public void showLoadingDialog() {
        // The null check drops the call when the delegate is not built yet; every forwarding
        // method below repeats it.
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
    public void showLoadingDialog(boolean cancelAble) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showLoadingDialog(cancelAble);
        }
    }
}
