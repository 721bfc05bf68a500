/*
 * Identifies a fund manager query by four string codes: an adviser code, a mode, a personal code
 * and a security code. The static instance factory fills all four in one call.
 */
package com.lormevio.fund.lib_dependence.api.param.company;

public class FundManagerParam {
    /**
     * investAdvisorCode : 000001
     * mode : 1
     * personalCode : 002009
     * secucode : 005002
     */
    private String investAdvisorCode;
    /**
     * Held as a String, so a mode such as the sample 1 travels as text and not as a number.
     */
    private String mode;
    private String personalCode;
    private String secucode;

    public String getInvestAdvisorCode() {
        return investAdvisorCode;
    }

    public void setInvestAdvisorCode(String investAdvisorCode) {
        this.investAdvisorCode = investAdvisorCode;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public void setPersonalCode(String personalCode) {
        this.personalCode = personalCode;
    }

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }

    /**
     * All four arguments are Strings in the same order as the fields, so swapping two still
     * compiles; the values are stored as given, including null.
     */
    public static FundManagerParam instance(String investAdvisorCode, String mode, String personalCode, String secucode) {
        FundManagerParam param = new FundManagerParam();
        param.setInvestAdvisorCode(investAdvisorCode);
        param.setMode(mode);
        param.setPersonalCode(personalCode);
        param.setSecucode(secucode);
        return param;
    }
}
