/*
 * Implements DataRepo on top of one Android SharedPreferences file chosen by name and mode in the
 * constructor. Each write opens an editor and commits it synchronously, and objects are stored as
 * JSON strings through JsonUtil. The single-argument getters supply fixed defaults. Change
 * listeners are wrapped in SharedPreferences listeners, with a map from each caller listener to
 * its wrapper so it can be unregistered later.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.lormevio.fund.lib_dependence.thirdparty.data.DataRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;
import com.lormevio.fund.lib_dependence.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 SharedPreferences 的 DataRepo 实现
 */

@SuppressLint("ApplySharedPref")
public class SharedPreferenceDataRepo implements DataRepo {
    private final SharedPreferences sharedPreferences;

    /**
     * Maps each registered OnDataChangeListener to the wrapper actually handed to
     * SharedPreferences.
     */
    private Map<OnDataChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> relationships = new HashMap<>();

    public SharedPreferenceDataRepo(Context context, String name, int modes) {
        // Repos created with the same name share the same file and see each other's writes.
        sharedPreferences = context.getSharedPreferences(name, modes);
    }

    @Override
    public void put(String key, String value) {
        // commit() writes synchronously and returns whether it succeeded. The put methods discard
        // that result, while putObjectWithGson returns it.
        sharedPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void put(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public void put(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void put(String key, long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public boolean putObjectWithGson(String key, Object value) {
        return sharedPreferences.edit().putString(key, JsonUtil.toJsonString(value)).commit();
    }

    @Override
    public String getString(String key) {
        // A missing key reads as "" here; getInt and getLong give -1 and getBoolean gives false.
        return getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, -1);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return sharedPreferences.getLong(key, -1);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public <T> T getObjectWithGson(String key, Class<T> clazz, Class<?>... clazzs) {
        // Reads the stored JSON text, an empty string when missing, and lets JsonUtil build clazz,
        // passing clazzs along.
        return JsonUtil.toObject(getString(key), clazz, clazzs);
    }


    @Override
    public void remove(String key) {
        sharedPreferences.edit().remove(key).commit();
    }

    @Override
    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    @Override
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public void clear() {
        // Removes every key in this file, including keys written through other repos opened with
        // the same name.
        sharedPreferences.edit().clear().commit();
    }

    @Override
    public void registerOnDataChangeListener(final OnDataChangeListener onDataChangeListener) {
        if (onDataChangeListener == null) {
            return;
        }
        // The wrapper reports this repo, not the SharedPreferences instance, together with the
        // changed key.
        SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                onDataChangeListener.onDataChange(SharedPreferenceDataRepo.this, key);
            }
        };

        // SharedPreferences 只弱引用监听器，这里保留强引用以便之后注销
        relationships.put(onDataChangeListener, preferenceChangeListener);

        // Registering the same listener again replaces its map entry, so a later unregister finds
        // only the newest wrapper.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        // Takes the wrapper out of the map and unregisters it in one step, dropping the strong
        // reference held since registration.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(relationships.remove(onDataChangeListener));
    }
}
