/*
 * Holds one profile record with scalar fields and a nested list of ManagedFundBean rows. Each
 * field is reached through a plain getter and setter that store or return the value unchanged. The
 * class extends CheckBean and so also carries whatever that class declares, but no method here
 * calls into it. The list is shared by reference, so changing the list returned by getList changes
 * this object as well.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;

import java.math.BigDecimal;
import java.util.List;

public class FundManagerBean extends CheckBean{

    /**
     * Stored and returned as given. Nothing in this class computes or checks it against the other
     * fields.
     */
    private String md5personaldataStr;
    private String background;
    /**
     * The long value and employmentTimeStr are kept separately, and no method keeps them in step.
     * The long defaults to 0 when unset.
     */
    private long employmentTime;
    private String employmentTimeStr;
    private String gender;
    /**
     * Kept as a String, unlike the BigDecimal scale field, so a caller must parse it before doing
     * arithmetic. This class does no parsing.
     */
    private String growthRate;
    private String managerName;
    private String personalCode;
    private BigDecimal scale;
    private String specializeinType;
    /**
     * Null until setList is called. An empty list and a null list both need handling by readers.
     */
    private List<ManagedFundBean> list;

    public String getMd5personaldataStr() {
        return md5personaldataStr;
    }

    public void setMd5personaldataStr(String md5personaldataStr) {
        this.md5personaldataStr = md5personaldataStr;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getEmploymentTime() {
        return employmentTime;
    }

    public void setEmploymentTime(long employmentTime) {
        this.employmentTime = employmentTime;
    }

    public String getEmploymentTimeStr() {
        return employmentTimeStr;
    }

    public void setEmploymentTimeStr(String employmentTimeStr) {
        this.employmentTimeStr = employmentTimeStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrowthRate() {
        return growthRate;
    }

    public void setGrowthRate(String growthRate) {
        this.growthRate = growthRate;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public void setPersonalCode(String personalCode) {
        this.personalCode = personalCode;
    }

    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public String getSpecializeinType() {
        return specializeinType;
    }

    public void setSpecializeinType(String specializeinType) {
        this.specializeinType = specializeinType;
    }

    public List<ManagedFundBean> getList() {
        return list;
    }

    public void setList(List<ManagedFundBean> list) {
        this.list = list;
    }

    /**
     * Uses a BigDecimal for performance but a String for csi300gains, so showing or comparing the
     * two side by side needs a conversion that this class does not provide.
     */
    public static class ManagedFundBean {

        private String fundCode;
        private String fundName;
        private BigDecimal performance;
        private String termOfoffice;
        private String csi300gains;

        public String getCsi300gains() {
            return csi300gains;
        }

        public void setCsi300gains(String csi300gains) {
            this.csi300gains = csi300gains;
        }

        public String getFundCode() {
            return fundCode;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public BigDecimal getPerformance() {
            return performance;
        }

        public void setPerformance(BigDecimal performance) {
            this.performance = performance;
        }

        public String getTermOfoffice() {
            return termOfoffice;
        }

        public void setTermOfoffice(String termOfoffice) {
            this.termOfoffice = termOfoffice;
        }
    }
}
