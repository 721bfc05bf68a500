/*
 * Keeps settings in a DataRepo: a per-account flag for reminding the user to set a gesture
 * password, a counter of remaining gesture password attempts, and whether the release base URL is
 * in use. The reminder flag is keyed by the current client id from DataManager. The counter uses
 * -1 as its unset marker and is filled with a default of 5 on first read. The remaining methods
 * pass calls straight through to the DataRepo.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data.impl;

import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.thirdparty.data.ConfigRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;

import java.util.Map;

/**
 * 配置仓库，储存各种配置信息
 */

public class ConfigRepoImpl implements ConfigRepo {
    /**
     * Key prefix; the client id is appended after the "$" to form the per-account key.
     */
    private static final String NEED_REMIND_SET_GESTURE_PASSWORD = "need_remind_set_gesture_password$";// 是否提示设置手势密码
    private static final String GESTURE_PASSWORD_REST_TIMES = "gesture_password_rest_times";//手势密码剩余次数
    private static final String KEY_BASE_URL = "key_base_url";
    private static final String KEY_IS_BASE_URL_RELEASE = "key_is_base_url_release";

    /**
     * Count written on reset and on the first read of an unset counter.
     */
    private static final int DEFAULT_GESTUIRE_PASSWORD_TIMES = 5;

    private DataRepo dataRepo;

    public ConfigRepoImpl(DataRepo dataRepo) {
        this.dataRepo = dataRepo;
    }

    @Override
    public boolean needRemindSetGesturePassword() {
        String clientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
        // With no client id the method returns false. Otherwise the default of true means the
        // reminder stays on until setHadRemindSetGesturePassword stores false.
        if (TextUtils.isEmpty(clientId)) return false;
        return dataRepo.getBoolean(NEED_REMIND_SET_GESTURE_PASSWORD + clientId, true);
    }

    @Override
    public void setHadRemindSetGesturePassword() {
        String clientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
        // With no client id nothing is stored.
        if (TextUtils.isEmpty(clientId)) return;
        dataRepo.put(NEED_REMIND_SET_GESTURE_PASSWORD + clientId, false);
    }

    @Override
    public int getGesturePasswordRestTimes() {
        // -1 means the counter was never stored. It is first reset to 5 and then read again, so
        // the first call returns 5.
        if (dataRepo.getInt(GESTURE_PASSWORD_REST_TIMES, -1) == -1) {
            resetGesturePasswordRestTimes();
        }
        return dataRepo.getInt(GESTURE_PASSWORD_REST_TIMES, -1);
    }

    @Override
    public void reduceGesturePasswordRestTimes() {
        // Goes through the getter so an unset counter is initialised first. For example, unset
        // gives 5 and stores 4, and the next call stores 3. The value is not bounded here.
        int restTimes = getGesturePasswordRestTimes();
        dataRepo.put(GESTURE_PASSWORD_REST_TIMES, restTimes - 1);
    }

    @Override
    public void resetGesturePasswordRestTimes() {
        // Overwrites whatever count is stored with 5.
        dataRepo.put(GESTURE_PASSWORD_REST_TIMES, DEFAULT_GESTUIRE_PASSWORD_TIMES);
    }


    @Override
    public boolean isBaseUrlRelease() {
        // Defaults to true when never saved.
        return dataRepo.getBoolean(KEY_IS_BASE_URL_RELEASE, true);
    }

    @Override
    public void saveIsBaseUrlRelease(boolean isRelease) {
        dataRepo.put(KEY_IS_BASE_URL_RELEASE, isRelease);
    }

    /**
     * The generic methods below forward each call to dataRepo unchanged.
     */
    @Override
    public void put(String key, String value) {
        dataRepo.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        dataRepo.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        dataRepo.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        dataRepo.put(key, value);
    }

    @Override
    public boolean putObjectWithGson(String key, Object value) {
        return dataRepo.putObjectWithGson(key, value);
    }

    @Override
    public String getString(String key) {
        return dataRepo.getString(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return dataRepo.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return dataRepo.getInt(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return dataRepo.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return dataRepo.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return dataRepo.getBoolean(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return dataRepo.getBoolean(key, defaultValue);
    }

    @Override
    public <T> T getObjectWithGson(String key, Class<T> clazz, Class<?>... clazzs) {
        return dataRepo.getObjectWithGson(key, clazz, clazzs);
    }

    @Override
    public void remove(String key) {
        dataRepo.remove(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return dataRepo.getAll();
    }

    @Override
    public boolean contains(String key) {
        return dataRepo.contains(key);
    }

    @Override
    public void clear() {
        dataRepo.clear();
    }

    @Override
    public void registerOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        dataRepo.registerOnDataChangeListener(onDataChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        dataRepo.unRegisterOnDataChangeListener(onDataChangeListener);
    }

}
