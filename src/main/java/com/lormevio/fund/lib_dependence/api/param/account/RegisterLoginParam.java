/*
 * Holds a device identifier and a phone number, both stored as given; either stays null if never
 * set.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

/**
 * Registers or logs in by phone from a device.
 */
public class RegisterLoginParam {

    private String macAddress;
    private String phone;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
