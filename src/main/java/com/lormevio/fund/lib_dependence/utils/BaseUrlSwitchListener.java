/*
 * A click listener that switches the stored base-URL setting between release and test after five
 * taps within one second, then shows a toast, posts a logout event and refreshes the service phone
 * number.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.task.TaskQueueManager;

import org.greenrobot.eventbus.EventBus;

public class BaseUrlSwitchListener implements View.OnClickListener{

    private long[] mHits = new long[5];

    @Override
    public void onClick(View v) {
        // Shifts the last five tap times left and appends the newest, so mHits[0] is the fifth
        // most recent tap; the check passes only when five taps fall within 1000 ms.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - 1000)) {
            boolean isRelease = DataManager.getInstance().getConfigRepo().isBaseUrlRelease();
            DataManager.getInstance().getConfigRepo().saveIsBaseUrlRelease(!isRelease);
            ToastUtil.getInstance(v.getContext())
                    .showToast(isRelease ? "已切换至测试环境" : "已切换至生产环境", Toast.LENGTH_SHORT);
            // Clearing the history means a sixth quick tap cannot switch the setting straight
            // back.
            mHits = new long[5];
            EventBus.getDefault().post(new LogoutEvent());
            TaskQueueManager.updateServiceTelPhone();
        }
    }
}
