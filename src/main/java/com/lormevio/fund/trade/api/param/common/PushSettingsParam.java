/*
 * Holds a push receive switch and a device number. Because enabled is a primitive boolean, an
 * unset switch reads false, while equipmentNum stays null.
 */
package com.lormevio.fund.trade.api.param.common;

public class PushSettingsParam {

    /**
     * 是否接收
     */
    private boolean enabled;
    /**
     * 多渠道推送设备号
     */
    private String equipmentNum;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getEquipmentNum() {
        return equipmentNum;
    }

    public void setEquipmentNum(String equipmentNum) {
        this.equipmentNum = equipmentNum;
    }
}
