/*
 * Settings kept in the private "sp_config" preferences file. The gesture-password reminder flag is
 * stored per client id, taken from DataManager's account repo. The remaining gesture attempts form
 * a counter that starts at 5, using -1 as the marker for never set. The base-url flag defaults to
 * release.
 */
package com.lormevio.fund.trade.thirdparty.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lormevio.fund.trade.thirdparty.data.ConfigRepo;
import com.lormevio.fund.trade.thirdparty.data.DataManager;

/**
 * 配置数据 Repo
 */

public class ConfigRepoImpl extends SharedPreferenceDataRepo implements ConfigRepo {

    private static final String FILE_NAME = "sp_config";

    /**
     * 是否需要提醒用户设置手势密码
     */
    private static final String NEED_REMIND_SET_GESTURE_PASSWORD = "need_remind_set_gesture_password$";

    private static final String GESTURE_PASSWORD_REST_TIMES = "gesture_password_rest_times";

    private static final String KEY_BASE_URL = "key_base_url";
    private static final String KEY_IS_BASE_URL_RELEASE = "key_is_base_url_release";

    private static final int DEFAULT_GESTUIRE_PASSWORD_TIMES = 5;


    public ConfigRepoImpl() {
        super(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Without a client id there is no one to remind, so it returns false. Otherwise the key is the
     * base key plus the client id. Its default is true, so each client is reminded until
     * setHadRemindSetGesturePassword stores false.
     */
    @Override
    public boolean needRemindSetGesturePassword() {
        String clientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
        if (TextUtils.isEmpty(clientId)) {
            return false;
        }
        return getBoolean(NEED_REMIND_SET_GESTURE_PASSWORD + clientId, true);
    }

    @Override
    public void setHadRemindSetGesturePassword() {
        String clientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        put(NEED_REMIND_SET_GESTURE_PASSWORD + clientId, false);
    }

    @Override
    public int getGesturePasswordRestTimes() {
        // -1 means the counter has never been stored. The method writes the default and then reads
        // again, so the first call on a fresh store returns 5.
        if (getInt(GESTURE_PASSWORD_REST_TIMES, -1) == -1) {
            //尚未设置过时使用默认次数
            resetGesturePasswordRestTimes();
        }
        return getInt(GESTURE_PASSWORD_REST_TIMES, -1);
    }

    @Override
    public void reduceGesturePasswordRestTimes() {
        // Each call lowers the count by one: 5, then 4, and so on. Lowering it from 0 stores -1,
        // which the next read treats as unset and resets to 5.
        put(GESTURE_PASSWORD_REST_TIMES, getGesturePasswordRestTimes() - 1);
    }

    @Override
    public void resetGesturePasswordRestTimes() {
        put(GESTURE_PASSWORD_REST_TIMES, DEFAULT_GESTUIRE_PASSWORD_TIMES);
    }

    @Override
    public boolean isBaseUrlRelease() {
        // Defaults to true when nothing is stored.
        return getBoolean(KEY_IS_BASE_URL_RELEASE, true);
    }

    @Override
    public void saveIsBaseUrlRelease(boolean isBaseUrlRelease) {
        put(KEY_IS_BASE_URL_RELEASE, isBaseUrlRelease);
    }
}
