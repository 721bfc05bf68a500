/*
 * Gathers eight String values into one mutable object: csource, entrustWay, ipAddr, mobilePhone,
 * mobileType, packageName, password and certificateno. Each is null until its setter is called.
 * The class adds no validation or defaults, so any field left unset stays null, and callers must
 * fill every value they need before passing the object on.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class LoginParam {

    /**
     * csource : string
     * entrustWay : string
     * ipAddr : string
     * mobilePhone : string
     * mobileType : string
     * packageName : string
     * password : string
     * certificateno : string
     */

    private String csource;
    private String entrustWay;
    private String ipAddr;
    private String mobilePhone;
    private String mobileType;
    private String packageName;
    private String password;
    private String certificateno;

    public String getCsource() {
        return csource;
    }

    public void setCsource(String csource) {
        this.csource = csource;
    }

    public String getEntrustWay() {
        return entrustWay;
    }

    public void setEntrustWay(String entrustWay) {
        this.entrustWay = entrustWay;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    /**
     * ipAddr is a free-form String, and nothing here checks that it holds an address format.
     */
    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * mobilePhone is kept as text, so leading zeros or a plus sign survive unchanged.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password string is kept and returned exactly as passed, with no change in this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }
}
