/*
 * A callback that receives the store that changed and the key that changed.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data;

public interface OnDataChangeListener {

    void onDataChange(DataRepo dataRepo, String changedKey);
}
