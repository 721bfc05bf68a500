/*
 * Declares the generic key-value store under every repo: typed put/get with optional defaults,
 * Gson object storage, removal, listing, and change listeners.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data;

import java.util.Map;

public interface DataRepo {
    void registerOnDataChangeListener(OnDataChangeListener dataChangeListener);

    void unRegisterOnDataChangeListener(OnDataChangeListener dataChangeListener);

    void put(String key, String value);

    void put(String key, int value);

    void put(String key, boolean value);

    void put(String key, long value);

    /**
     * Returns whether the object was serialized and stored. Plain puts report nothing.
     */
    boolean putObjectWithGson(String key, Object value);

    String getString(String key);

    String getString(String key, String defaultValue);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    <T> T getObjectWithGson(String key, Class<T> clazz, Class<?>... aClass);

    void remove(String key);

    void clear();

    Map<String, ?> getAll();

    boolean contains(String key);

}
