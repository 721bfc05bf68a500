/*
 * Holds a fund's profile facts: code, dates, size, manager, company, benchmark and two fees.
 * Values are stored as given, and no getter formats, rounds or derives anything.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

/**
 * The survey facts of a fund.
 */
public class FundBaseInfoBean {

    private String fundCode;
    /**
     * A long, unlike endDate, which is a String, so the two dates need different handling; an
     * absent value reads as 0, not null.
     */
    private long establishmentDate;
    /**
     * BigDecimal keeps the exact figure; it is null when not set.
     */
    private BigDecimal foundedSize;
    private String endDate;
    private String fundManager;
    private String companyName;
    private String performanceBenchMark;
    /**
     * manageFee and trusteeshipFee are BigDecimals with no unit or scale implied here, so whoever
     * formats them must know what the stored number means.
     */
    private BigDecimal manageFee;
    private BigDecimal trusteeshipFee;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public long getEstablishmentDate() {
        return establishmentDate;
    }

    public void setEstablishmentDate(long establishmentDate) {
        this.establishmentDate = establishmentDate;
    }

    public BigDecimal getFoundedSize() {
        return foundedSize;
    }

    public void setFoundedSize(BigDecimal foundedSize) {
        this.foundedSize = foundedSize;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFundManager() {
        return fundManager;
    }

    public void setFundManager(String fundManager) {
        this.fundManager = fundManager;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPerformanceBenchMark() {
        return performanceBenchMark;
    }

    public void setPerformanceBenchMark(String performanceBenchMark) {
        this.performanceBenchMark = performanceBenchMark;
    }

    public BigDecimal getManageFee() {
        return manageFee;
    }

    public void setManageFee(BigDecimal manageFee) {
        this.manageFee = manageFee;
    }

    public BigDecimal getTrusteeshipFee() {
        return trusteeshipFee;
    }

    public void setTrusteeshipFee(BigDecimal trusteeshipFee) {
        this.trusteeshipFee = trusteeshipFee;
    }
}
