// Stand-in for Tencent push's XGPushManager (com.tencent.android.tpush). No push service here:
// registering the device and binding or unbinding an account do nothing.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context) {
    }

    public static void bindAccount(Context context, String account) {
    }

    public static void delAccount(Context context, String account) {
    }
}
