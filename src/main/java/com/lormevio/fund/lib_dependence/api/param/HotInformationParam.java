/*
 * Adds reader fields to the paging fields inherited from PageQuery, so one object carries pageNo,
 * pageSize, orderFeild, macAddress and phone.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * One page of hot information for a reader (device and phone).
 */
public class HotInformationParam extends PageQuery {

    /**
     * PageQuery.instance builds a plain PageQuery, not this subclass, so paging here is set
     * through the inherited setters.
     */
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
