/*
 * Holds four search strings with plain getters and setters. Each field starts null and is stored
 * exactly as given, with no trimming or checks.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * Branch search of a bank in a province, optionally narrowed to a city.
 */
public class BranchBankParam {

    private String province;
    /**
     * bankcode and bankname are kept separately; this class does not check that they name the same
     * bank.
     */
    private String bankcode;
    private String bankname;
    private String areaname;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
