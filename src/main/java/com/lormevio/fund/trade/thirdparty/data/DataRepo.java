/*
 * Key-value storage contract shared by every repo: typed put and get for strings, ints, longs and
 * booleans, removal, Gson object storage, and change listeners.
 */
package com.lormevio.fund.trade.thirdparty.data;

import java.util.Map;

/**
 * 数据层次结构抽象
 */

public interface DataRepo {


    /**
     * Wipes this repo's entries; implementations may add side effects, such as the logout event in
     * AccountInfoRepoImpl.
     */
    void clear();

    void remove(String key);

    void put(String key, String value);

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, boolean value);

    String getString(String key);

    String getString(String key, String defaultValue);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    boolean contains(String key);

    Map<String, ?> getAll();

    /**
     * Serializes the object to JSON under the key; the boolean reports whether the write
     * succeeded.
     */
    boolean putObjectWithGson(String key, Object o);

    <T> T getObjectWithGson(String key, Class<T> cls, Class<?>... genericCls);

    /**
     * Listeners are told the repo and the key that changed.
     */
    void registerOnDataChangeListener(OnDataChangeListener listener);

    void unRegisterOnDataChangeListener(OnDataChangeListener listener);
}
