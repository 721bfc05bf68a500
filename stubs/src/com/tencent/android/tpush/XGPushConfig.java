// Stand-in for Tencent push's XGPushConfig (com.tencent.android.tpush). No push service here, so the
// device has no push token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static String getToken(Context context) {
        return "";
    }
}
