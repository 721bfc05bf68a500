/*
 * Callback that receives the changed repo and the changed key.
 */
package com.lormevio.fund.trade.thirdparty.data;

/**
 * 数据变化的监听
 */

public interface OnDataChangeListener {

    void onDataChange(DataRepo dataRepo, String key);
}
