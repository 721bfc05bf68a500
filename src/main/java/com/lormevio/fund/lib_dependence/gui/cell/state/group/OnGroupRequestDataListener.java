/*
 * Callback that receives the key and the object that asked for data.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state.group;

public interface OnGroupRequestDataListener<K, V> {
    void onRequestData(K key, V value);
}
