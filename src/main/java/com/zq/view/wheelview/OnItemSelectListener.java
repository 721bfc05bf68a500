/*
 * Callback receiving a wheel index, an index and the selected item.
 */
package com.zq.view.wheelview;

public interface OnItemSelectListener {

    void onItemSelect(int wheelIndex, int index, int selectItem);

}
