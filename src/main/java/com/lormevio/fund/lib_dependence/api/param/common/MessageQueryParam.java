/*
 * Carries a paged message query, adding a time string and a device code to the paging data
 * inherited from PageQuery.
 */
package com.lormevio.fund.lib_dependence.api.param.common;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

public class MessageQueryParam extends PageQuery {

    /**
     * Kept as a plain String, so no time format is checked here; whatever text the caller sets is
     * passed on as is.
     */
    private String currentTime;
    // 设备码
    private String equipmentNum;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEquipmentNum() {
        return equipmentNum;
    }

    public void setEquipmentNum(String equipmentNum) {
        this.equipmentNum = equipmentNum;
    }
}
