/*
 * Holds one device's push switch, pairing the on or off flag with the equipment number it applies
 * to.
 */
package com.lormevio.fund.lib_dependence.api.param.common;

public class PushSettingsParam {

    // 推送开关(true:开启,false:关闭)
    private boolean enabled;

    private String equipmentNum;

    /**
     * Being a primitive boolean, the flag reads false, meaning off, until setEnabled is called.
     */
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
