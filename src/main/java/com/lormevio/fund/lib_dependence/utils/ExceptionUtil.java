/*
 * Turns errors from API and network calls into feedback on a RemindView and, for some error types,
 * an analytics report. handleException chooses one branch by exception type and may call
 * reportError. reportError finds a Context from the view (itself, or a platform or support
 * fragment's activity) and reports only when the release base URL is configured.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.exception.ApiException;
import com.lormevio.fund.lib_dependence.base.exception.LoginTimeOutException;
import com.lormevio.fund.lib_dependence.base.exception.NoDataException;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ExceptionUtil {

    /**
     * Branches are tested top to bottom, so an exception matching an earlier type never reaches
     * the RuntimeException branch. Connection failures get a toast but no report. A null
     * remindView suppresses toasts, and a null e is only logged.
     */
    public static void handleException(Throwable e, @Nullable RemindView remindView) {
        if (e == null) {
            Log.e("Test", "========发生了错误，但是没有错误信息 ======");
            return;
        }
        // 将错误信息上传到友盟
        if (e instanceof ApiException) {
            reportError(remindView,e);
            if (remindView != null) {
                remindView.showToast(((ApiException) e).getErrorMessage());
            }

        } else if (e instanceof HttpException || e instanceof SocketTimeoutException
                || e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof OnErrorNotImplementedException) {
            if (remindView != null) {
                remindView.showToast(R.string.connect_server_error);
            }
        } else if (e instanceof NoDataException) {
            if (remindView != null) {
                remindView.showToast(R.string.no_data);
            }
            reportError(remindView,e);
        } else if (e instanceof LoginTimeOutException && remindView instanceof BaseView) {
            BaseView baseView = (BaseView) remindView;
            baseView.unBindPushAccount();
            DataManager.getInstance().getAccountInfoRepo().clear();
            baseView.showToast(R.string.login_time_out);
            baseView.navigateToHome();
            baseView.navigationToLogin();
        } else if (e instanceof RuntimeException) {
            if (remindView != null) {
                // getMessage() can be null, and it is passed to the toast as is.
                remindView.showToast(e.getMessage());
            }
            reportError(remindView,e);
        } else {
            e.printStackTrace();
            reportError(remindView,e);
        }
    }

    public static void reportError(@Nullable RemindView remindView, Throwable throwable) {
        Context context = null;
        // A view that is itself a Context is used directly. Fragments supply getActivity(), which
        // is null when detached, so nothing is reported in that case.
        if (remindView instanceof Context) {
            context = (Context) remindView;
        } else if (remindView instanceof Fragment) {
            context = ((Fragment) remindView).getActivity();
        } else if (remindView instanceof android.support.v4.app.Fragment) {
            context = ((android.support.v4.app.Fragment) remindView).getActivity();
        }
        // Both conditions are needed: errors go to Umeng's analytics only with a context and only
        // under the release base URL.
        if (context != null && DataManager.getInstance().getConfigRepo().isBaseUrlRelease()) {
            MobclickAgent.reportError(context, throwable);
        }
    }
}
