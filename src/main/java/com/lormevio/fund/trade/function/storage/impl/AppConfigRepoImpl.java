/*
 * Exposes the app's configuration store as an AppConfigRepo by forwarding each call unchanged to
 * the ConfigRepo passed to the constructor. AppDataManager builds that ConfigRepo over the
 * "sp_config" store. No state or logic is added here, so the gesture-password reminder, the
 * remaining-times count, the base-URL flag and the raw key-value access all behave as the wrapped
 * repo defines.
 */
package com.lormevio.fund.trade.function.storage.impl;

import com.lormevio.fund.lib_dependence.thirdparty.data.ConfigRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;
import com.lormevio.fund.trade.function.storage.AppConfigRepo;

import java.util.Map;

/**
 * desc: ConfigRepo的实现类，用来对外提供服务
 */
public class AppConfigRepoImpl implements AppConfigRepo {
    /**
     * The only state. It is set once in the constructor and has no null check, so a null repo
     * makes the first call throw a NullPointerException.
     */
    private ConfigRepo configRepo;

    public AppConfigRepoImpl(ConfigRepo configRepo) {
        this.configRepo = configRepo;
    }

    /**
     * The reminder check and the call that marks the reminder as done both go to the wrapped repo,
     * which alone decides when the reminder is needed again.
     */
    @Override
    public boolean needRemindSetGesturePassword() {
        return configRepo.needRemindSetGesturePassword();
    }

    @Override
    public void setHadRemindSetGesturePassword() {
        configRepo.setHadRemindSetGesturePassword();
    }

    /**
     * The get, reduce and reset rest-times methods only forward. Any lower bound, reset value or
     * behaviour at zero lives in the wrapped repo, and nothing here clamps the count.
     */
    @Override
    public int getGesturePasswordRestTimes() {
        return configRepo.getGesturePasswordRestTimes();
    }

    @Override
    public void reduceGesturePasswordRestTimes() {
        configRepo.reduceGesturePasswordRestTimes();
    }

    @Override
    public void resetGesturePasswordRestTimes() {
        configRepo.resetGesturePasswordRestTimes();
    }

    /**
     * The release flag is stored and read by the wrapped repo; this class does not act on it.
     */
    @Override
    public boolean isBaseUrlRelease() {
        return configRepo.isBaseUrlRelease();
    }

    @Override
    public void saveIsBaseUrlRelease(boolean isRelease) {
        configRepo.saveIsBaseUrlRelease(isRelease);
    }

    /**
     * The generic put overloads use caller-chosen keys on the same wrapped repo as the typed
     * methods above.
     */
    @Override
    public void put(String key, String value) {
        configRepo.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        configRepo.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        configRepo.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        configRepo.put(key, value);
    }

    @Override
    public boolean putObjectWithGson(String key, Object value) {
        return configRepo.putObjectWithGson(key, value);
    }

    @Override
    public String getString(String key) {
        return configRepo.getString(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return configRepo.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return configRepo.getInt(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return configRepo.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return configRepo.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return configRepo.getBoolean(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return configRepo.getBoolean(key, defaultValue);
    }

    /**
     * clz and the varargs classes are forwarded as received, with an empty array when no extra
     * classes are given.
     */
    @Override
    public <T> T getObjectWithGson(String key, Class<T> clz, Class<?>... classes) {
        return configRepo.getObjectWithGson(key, clz, classes);
    }

    @Override
    public void remove(String key) {
        configRepo.remove(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return configRepo.getAll();
    }

    @Override
    public boolean contains(String key) {
        return configRepo.contains(key);
    }

    /**
     * clear and remove go to the same wrapped repo the typed methods use; nothing cached here
     * needs clearing separately.
     */
    @Override
    public void clear() {
        configRepo.clear();
    }

    /**
     * The listener object is passed straight through, so unregistering must use the same object
     * that was registered.
     */
    @Override
    public void registerOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        configRepo.registerOnDataChangeListener(onDataChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        configRepo.unRegisterOnDataChangeListener(onDataChangeListener);
    }
}
