/*
 * Turns errors from network and RxJava calls into user feedback and crash-analytics reports.
 * handleException picks a branch by the throwable's type, shows a toast through the optional
 * RemindView, and for most branches calls reportError. reportError works out a Context from the
 * same RemindView and sends the error to Umeng only when the config repository reports the release
 * base URL. A login timeout also clears the stored account and sends the user home and then to
 * login.
 */
package com.lormevio.fund.trade.utils;

import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.exception.ApiException;
import com.lormevio.fund.trade.base.exception.LoginTimeOutException;
import com.lormevio.fund.trade.base.exception.NoDataException;
import com.lormevio.fund.trade.gui.view.BaseView;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ExceptionUtil {

    /**
     * 错误处理
     */
    public static void handleException(Throwable throwable, @Nullable RemindView remindView) {
        // The branch order matters: retrofit's HttpException and RxJava's
        // OnErrorNotImplementedException are RuntimeExceptions, so the network branch must come
        // before the generic RuntimeException branch or they would toast their raw messages.
        if (throwable == null) {
            Log.e("Test", "========发生了错误，但是没有错误信息 ======");
        } else if (throwable instanceof ApiException) {
            reportError(remindView, throwable);
            if (remindView != null) {
                remindView.showToast(((ApiException) throwable).getErrorMessage());
            }
        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException || throwable instanceof UnknownHostException
                || throwable instanceof OnErrorNotImplementedException) {
            // Connection failures only show a generic server error and are never reported to
            // analytics.
            if (remindView != null) {
                remindView.showToast(R.string.connect_server_error);
            }
        } else if (throwable instanceof NoDataException) {
            if (remindView != null) {
                remindView.showToast(R.string.no_data);
            }
            reportError(remindView, throwable);
        } else if (throwable instanceof LoginTimeOutException && remindView instanceof BaseView) {
            BaseView baseView = (BaseView) remindView;
            // Push binding and the stored account are cleared before the toast and navigation, so
            // the login screen opens with no old session left.
            baseView.unBindPushAccount();
            DataManager.getInstance().getAccountInfoRepo().clear();
            baseView.showToast(R.string.login_time_out);
            //跳转home页并且强制登录
            baseView.navigateToHome();
            baseView.navigationToLogin();
        } else if (throwable instanceof RuntimeException) {
            if (remindView != null) {
                remindView.showToast(throwable.getMessage());
            }
            reportError(remindView, throwable);
        } else {
            throwable.printStackTrace();
            reportError(remindView, throwable);
        }
    }

    public static void reportError(@Nullable RemindView remindView, Throwable e) {
        Context context = null;
        // A RemindView that is itself a Context, such as an Activity, is used directly; for a
        // fragment its Activity is used, which can be null when it is detached.
        if (remindView instanceof Context) {
            context = (Context) remindView;
        } else if (remindView instanceof Fragment) {
            context = ((Fragment) remindView).getActivity();
        } else if (remindView instanceof android.support.v4.app.Fragment) {
            context = ((android.support.v4.app.Fragment) remindView).getActivity();
        }
        // 友盟统计，只在正式版中使用
        if (context != null && DataManager.getInstance().getConfigRepo().isBaseUrlRelease()) {
            MobclickAgent.reportError(context, e);
        }
    }
}
