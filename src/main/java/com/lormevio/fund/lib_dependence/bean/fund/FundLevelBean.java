/*
 * Holds a fund's code, name and fundlevel, plus the code and name of a related A class fund. All
 * five are plain strings, and nothing here ties them together.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * The share class of a fund and, for a B class, its A class.
 */
public class FundLevelBean {

    private String fundcode;
    private String fundName;
    private String fundlevel;
    /**
     * fundACode and fundAName are separate from fundcode and fundName and stay null unless set, so
     * a reader must check them before use.
     */
    private String fundACode;
    private String fundAName;

    public String getFundcode() {
        return fundcode;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundlevel() {
        return fundlevel;
    }

    public void setFundlevel(String fundlevel) {
        this.fundlevel = fundlevel;
    }

    public String getFundACode() {
        return fundACode;
    }

    public void setFundACode(String fundACode) {
        this.fundACode = fundACode;
    }

    public String getFundAName() {
        return fundAName;
    }

    public void setFundAName(String fundAName) {
        this.fundAName = fundAName;
    }
}
