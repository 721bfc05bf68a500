/*
 * Record of one fund in a comparison history, extending CheckBean, with an id, name, code, type
 * strings, a double profit, a recommendation reason, a profit type and a main type. The
 * all-arguments constructor fills every field in parameter order, while the no-argument one leaves
 * the objects null and profit at 0.0. Equality rests on fund code plus fund name, not on id.
 */
package com.lormevio.fund.lib_dependence.bean.db;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;

public class CompareHistoryEntity extends CheckBean {

    /**
     * Boxed Long, so unlike profit it can be null, as it is after the no-argument constructor.
     */
    private  Long id;
    private String fundName;
    private String fundCode;
    private String fundType;
    /**
     * Primitive double, so it defaults to 0.0 and cannot express a missing value.
     */
    private double profit;
    private String recommendReason;

    private String profitType;
    private String fundMainType;

    public CompareHistoryEntity(Long id, String fundName, String fundCode, String fundType, double profit, String recommendReason, String profitType, String fundMainType) {
        this.id = id;
        this.fundName = fundName;
        this.fundCode = fundCode;
        this.fundType = fundType;
        this.profit = profit;
        this.recommendReason = recommendReason;
        this.profitType = profitType;
        this.fundMainType = fundMainType;
    }

    public CompareHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when both fundCode and fundName match, whatever the id, profit or other fields;
        // for example, two records with code and name alike but ids 1 and 2 compare equal. Every
        // other case defers to CheckBean's equals.
        if(o instanceof CompareHistoryEntity){
            if(fundCode.equals(((CompareHistoryEntity) o).fundCode)
                    &&fundName.equals(((CompareHistoryEntity) o).fundName)){
                return true;
            }
        }
        return super.equals(o);
    }

    public String getFundMainType() {
        return fundMainType;
    }

    public void setFundMainType(String fundMainType) {
        this.fundMainType = fundMainType;
    }
}
