/*
 * Holds four String values: an advisor code, a mode, a personal code and a company code, each with
 * plain accessors. The static instance method sets all four in one call, while the no-argument
 * constructor leaves them null.
 */
package com.lormevio.fund.trade.api.param.company;

/**
 * 基金经理参数
 */
public class FundManagerParam {
    /**
     * 投顾编号
     */
    private String investAdvisorCode;
    /**
     * 渠道号
     */
    private String mode;

    /**
     * 登录态
     */
    private String personalCode;

    /**
     * 基金公司编号
     */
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
     * The arguments are stored in the order they are passed, with no null or blank checks, so a
     * caller who swaps two of the String arguments gets no compile error.
     */
    public static FundManagerParam instance(String investAdvisorCode,String mode,String personalCode,String secucode){
        FundManagerParam fundManagerParam = new FundManagerParam();
        fundManagerParam.setInvestAdvisorCode(investAdvisorCode);
        fundManagerParam.setMode(mode);
        fundManagerParam.setPersonalCode(personalCode);
        fundManagerParam.setSecucode(secucode);
        return fundManagerParam;
    }
}
