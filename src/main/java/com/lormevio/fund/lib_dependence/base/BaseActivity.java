/*
 * Abstract base activity that passes every RemindView call (toasts, loading dialogs, alerts) to a
 * RemindViewImpl created in onCreate, and does nothing for a call while that delegate is null. It
 * also locks the screen to portrait and picks a transparent or white status bar through a subclass
 * hook. It saves and restores instance state through InstanceStateManager. The lifecycle callbacks
 * track whether the activity is resumed, report resume and pause to MobclickAgent, and refresh
 * BaseApplication's background flag on start, restart and stop. On start and restart it opens the
 * gesture password screen after a long enough stay in the background. A flag lets callers block
 * all touch input to the window.
 */
package com.lormevio.fund.lib_dependence.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.state.InstanceStateManager;
import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordVerifyActivity;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.gui.view.RemindViewImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements RemindView {
    /**
     * When true, dispatchTouchEvent returns false without calling super, so no view in this window
     * gets touch events until the flag is cleared again.
     */
    private boolean interruptAllEvent;
    /**
     * Set true in onResume and false in onPause, so it is true only between those two callbacks.
     */
    private boolean isForeground;
    /**
     * Stays null until onCreate runs, which is why each RemindView method below checks it before
     * use.
     */
    private RemindView remindViewDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring right after super.onCreate puts the saved values back before the delegate and
        // the status bar are set up.
        InstanceStateManager.restoreInstanceState(this , savedInstanceState);
        remindViewDelegate = new RemindViewImpl(this, getSupportFragmentManager());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The hook is read only here, so a subclass must decide its result before onCreate;
        // changing it later does not restyle the bar.
        if (useTransparentStatusBar()) {
            StatusBarUtil.setStatusBarTransparent(this);
        } else {
            StatusBarUtil.setWhiteStatusBar(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuit: while interruptAllEvent is set, super is never called and the event is
        // reported as not handled.
        return !interruptAllEvent && super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否是中断事件，为true时dispatchTouchEvent(MotionEvent)不分发事件
     */
    public boolean isInterruptAllEvent() {
        return interruptAllEvent;
    }

    /**
     * 设置是否是中断事件
     * @param interruptAllEvent boolean
     */
    public void setInterruptAllEvent(boolean interruptAllEvent) {
        this.interruptAllEvent = interruptAllEvent;
    }

    public RemindView getRemindViewDelegate() {
        return remindViewDelegate;
    }

    protected boolean useTransparentStatusBar()  { return false; }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreInstanceState in onCreate, which receives this same Bundle when the
        // activity is recreated.
        InstanceStateManager.saveInstanceState(this , outState);
    }

    @Override
    public void showLoadingDialog() {
        // Each RemindView method below follows this pattern: it reads the delegate through the
        // getter, so a subclass override of getRemindViewDelegate is used, and it silently skips
        // the call when the delegate is null.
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
    public void showAlert(String title, String msg, String positiveText, String NegativeText, boolean cancelable, int positiveColor, int negativeColor, AlertDialogView.Listener listener) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showAlert(title, msg, positiveText, NegativeText, cancelable, positiveColor, negativeColor, listener);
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
    public void showLoadingDialog(boolean cancelable) {
        RemindView remindViewDelegate = getRemindViewDelegate();
        if (null != remindViewDelegate) {
            remindViewDelegate.showLoadingDialog(cancelable);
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
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // MobclickAgent.onResume and onPause are called in pairs from onResume and onPause, so
        // each resume is matched by a pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        MobclickAgent.onPause(this);
    }

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is recomputed from SystemUtil at each of these callbacks instead of being set
        // to a fixed value.
        BaseApplication.get().setAppInBackground(SystemUtil.isAppInBackground(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The gesture check runs before setAppInBackground is called with the new state.
        judgeGesturePassword();
        BaseApplication.get().setAppInBackground(SystemUtil.isAppInBackground(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onStart right after onRestart, so on a restart the gesture check and the
        // background update each run twice.
        judgeGesturePassword();
        BaseApplication.get().setAppInBackground(SystemUtil.isAppInBackground(this));
    }

    /**
     * Opens GesturePasswordVerifyActivity only when all three conditions hold: the account has a
     * gesture password, a last background time is recorded, and more than 15 minutes have passed
     * since then.
     */
    private void judgeGesturePassword() {
        if (!DataManager.getInstance().getAccountInfoRepo().hasGesturePassword()) {
            return;
        }
        long lastTime = BaseApplication.get().getLastBackgroundTime();
        // A value of zero or less counts as no recorded background time, so nothing is asked.
        if (lastTime <= 0)
            return;
        long currentTime = System.currentTimeMillis();
        // 后台超过15分钟需验证手势密码
        if (currentTime - lastTime > 900000L) {
            Intent intent = GesturePasswordVerifyActivity.newIntent(this);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The children of the decor view are removed before super.onDestroy, and only when the
        // window exists.
        if (null != getWindow()) {
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            viewGroup.removeAllViews();
        }
        super.onDestroy();
    }
}
