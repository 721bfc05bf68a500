/*
 * Extends PageQuery with a current timestamp and a push device number, both passed on as given
 * Strings, so the paging settings and these two values travel in one object.
 */
package com.lormevio.fund.trade.api.param.common;

import com.lormevio.fund.trade.api.param.PageQuery;

public class MessageQueryParam extends PageQuery {

    /**
     * 当前时间戳
     */
    private String currentTime;
    /**
     * 多渠道推送设备号
     */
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
