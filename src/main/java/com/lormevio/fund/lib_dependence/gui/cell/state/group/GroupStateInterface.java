/*
 * Declares key-addressed control over a group of state objects: reset, reload, and success or
 * error updates, each with an optional force flag. It also declares a lookup that may return null
 * and two group listeners that receive events together with their key.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state.group;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;

public interface GroupStateInterface<K, V> {
    void resetAll();
    void reset(K key);
    void reload(K key);
    void setStateSuccess(K key, V value);
    void setStateError(K key);
    void reset(K key, boolean force);
    void setStateSuccess(K key, V value, boolean force);
    void setStateError(K key, boolean force);
    @Nullable
    StateInterface<V> find(K key);

    void setOnGroupStateChangeListener(OnGroupStateChangeListener<K, V> onGroupStateChangeListener);
    void setOnGroupRequestDataListener(OnGroupRequestDataListener<K, StateInterface<V>> onGroupRequestDataListener);
}
