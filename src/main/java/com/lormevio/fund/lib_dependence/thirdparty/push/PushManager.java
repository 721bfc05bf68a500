/*
 * Wraps the XGPush SDK: register the device at startup, bind the account to the client id after
 * login, and remove that binding on logout with the same id.
 */
package com.lormevio.fund.lib_dependence.thirdparty.push;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;

/**
 * 推送：注册设备，登录后绑定客户号，退出时解绑
 */
public class PushManager {

    public static void initPush(Context context) {
        XGPushManager.registerPush(context);
    }

    public static void bindAccount(Context context, String clientId) {
        XGPushManager.bindAccount(context, clientId);
    }

    public static void unBindAccount(Context context, String clientId) {
        // The account name passed here must match the one given to bindAccount.
        XGPushManager.delAccount(context, clientId);
    }
}
