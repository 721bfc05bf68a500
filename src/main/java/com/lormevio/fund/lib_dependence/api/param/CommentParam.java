/*
 * Three independent strings with plain accessors. Nothing is validated, and a field never set
 * stays null.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * Identifies an information page and the reader (device and phone).
 */
public class CommentParam {

    /**
     * pageId is a string, so any identifier format passes through unchanged.
     */
    private String pageId;
    private String macAddress;
    private String phone;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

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
