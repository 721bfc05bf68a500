/*
 * Base for the app's activities: on creation it fixes portrait orientation and the status bar
 * style, passes saved state to and from InstanceStateManager, and builds a RemindViewImpl to which
 * every RemindView call (loading dialogs, toasts, alerts) is forwarded. Its start, restart and
 * stop callbacks refresh the app-wide background flag on FundTradeApp. Start and restart also open
 * gesture password verification when the app has stayed in the background longer than the limit.
 * Resume and pause keep a foreground flag and report to the Umeng analytics agent, and a touch
 * switch lets callers block all touch input to the screen.
 */
package com.lormevio.fund.trade.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.state.InstanceStateManager;
import com.lormevio.fund.trade.gui.activity.account.gesture.GesturePasswordVerifyActivity;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.gui.view.RemindViewImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @desc:  一般基本的Activity
 */

public abstract class BaseActivity extends AppCompatActivity implements RemindView {
    /**
     * True only between onResume and onPause; read through isForeground().
     */
    private boolean isForeground;
    /**
     * When true, dispatchTouchEvent drops every touch before any view of this activity sees it; it
     * stays set until setInterruptAllEvent(false) is called.
     */
    private boolean interruptAllEvent;

    /**
     * Null until onCreate runs, so RemindView calls made earlier do nothing.
     */
    private RemindView remindViewDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the delegate is built and before a subclass's own onCreate code after super,
        // so restored values are already in place there; savedInstanceState is null on a first
        // launch and is passed on as is.
        InstanceStateManager.restoreInstanceState(this, savedInstanceState);
        // The delegate is given this activity and its support fragment manager.
        remindViewDelegate = new RemindViewImpl(this, getSupportFragmentManager());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The hook is read only here, once per creation, so changing its answer later does not
        // restyle the status bar.
        if (useTransparentStatusBar()) {
            StatusBarUtil.setStatusBarTransparent(this);
        } else {
            StatusBarUtil.setWhiteStatusBar(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no view in the window receives the event
        // while the switch is on.
        if (interruptAllEvent) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public boolean isInterruptAllEvent() {
        return interruptAllEvent;
    }

    public void setInterruptAllEvent(boolean interruptAllEvent) {
        this.interruptAllEvent = interruptAllEvent;
    }

    /**
     * All RemindView methods below fetch the delegate through this getter rather than the field,
     * so a subclass that overrides it redirects all of them.
     */
    public RemindView getRemindViewDelegate() {
        return remindViewDelegate;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateManager.saveInstanceState(this, outState);
    }

    protected boolean useTransparentStatusBar() {
        return false;
    }

    @Override
    public void showLoadingDialog() {
        // Each forwarding method repeats this null check, which covers calls made before onCreate
        // has built the delegate; such calls are dropped without notice.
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
    public void showLoadingDialog(boolean cancelable) {
        RemindView delegate = getRemindViewDelegate();
        if (delegate != null) {
            delegate.showLoadingDialog(cancelable);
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
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Reports this activity's resume to the Umeng analytics agent, paired with the onPause
        // report below.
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
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back to this activity reopens verification whenever
        // the time limit has passed.
        judgeGesturePassword();
        // Refreshes the app-wide background flag from SystemUtil each time this activity starts,
        // restarts or stops, so the flag reflects whichever activity changed state last.
        FundTradeApp.get().setAppInBackground(SystemUtil.isAppInBackground(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FundTradeApp.get().setAppInBackground(SystemUtil.isAppInBackground(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onStart right after onRestart, so on return from the stopped state this
        // check and the flag update run here and once more in onStart.
        judgeGesturePassword();
        FundTradeApp.get().setAppInBackground(SystemUtil.isAppInBackground(this));
    }

    /**
     * 15分钟手势密码失效时间
     */
    private static final long MAX_TIME_MILLS = 15 * 60 * 1000L;

    /**
     * 判断手势密码，如果需要手势密码，且时间大于15分钟，则跳转到验证手势密码页面
     *
     * @see GesturePasswordVerifyActivity 手势密码验证页面
     */
    private void judgeGesturePassword() {
        // With no gesture password set there is nothing to verify, whatever the time away.
        boolean hasGesturePassword = DataManager.getInstance().getAccountInfoRepo().hasGesturePassword();
        if (!hasGesturePassword) {
            return;
        }
        long backgroundTime = FundTradeApp.get().getLastBackgroundTime();
        // Zero or less is treated as no recorded background time, so no check is made.
        if (backgroundTime <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The limit is 900,000 ms (15 × 60 × 1000). Example: background at 1,000,000 ms and now
        // 1,900,001 ms gives 900,001, which is over the limit and starts verification; a gap of
        // exactly 900,000 ms does not.
        if (currentTime - backgroundTime > MAX_TIME_MILLS) {
            Intent intent = GesturePasswordVerifyActivity.newIntent(this);
            startActivity(intent);
        }
    }

}
