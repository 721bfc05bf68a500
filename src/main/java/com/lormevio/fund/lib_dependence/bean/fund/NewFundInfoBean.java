/*
 * Describes a newly issued fund: code, name, a state string, a BigDecimal discount rate, the
 * subscription period, and a list of ListBean rows with per-person profile fields. The
 * subscription period appears twice: as a list of title and content pairs and as one separate
 * string. Every field is stored exactly as set through plain accessors, with no validation or
 * derived values. The list form and subscriptionPeriodStr are independent fields, so updating one
 * leaves the other unchanged, and callers must keep them in step if both are shown.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

/**
 * 新发基金详情
 */
public class NewFundInfoBean {


    /**
     * subscriptionPeriod : [{"content":"2月12日-2月22日","title":"发售"},{"content":"2月23日","title":"成立"}]
     * discountRate : 0.15
     * fundCode :
     * fundName :
     */

    private String fundCode;
    private String fundName;
    /**
     * State is an open string; this class checks it against no fixed set of values.
     */
    private String state;
    /**
     * Null until set. BigDecimal keeps the exact value given, so a rate like the one in the sample
     * above stays exact when formatted.
     */
    private BigDecimal discountRate;
    /**
     * Each element is one stage with a title and content, kept in the order received; nothing here
     * sorts or merges stages.
     */
    private List<SubscriptionPeriodBean> subscriptionPeriod;
    /**
     * Not derived from subscriptionPeriod, and setSubscriptionPeriod does not update it.
     */
    private String subscriptionPeriodStr;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this object.
     */
    private List<ListBean> list;

    public String getSubscriptionPeriodStr() {
        return subscriptionPeriodStr;
    }

    public void setSubscriptionPeriodStr(String subscriptionPeriodStr) {
        this.subscriptionPeriodStr = subscriptionPeriodStr;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<SubscriptionPeriodBean> getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public void setSubscriptionPeriod(List<SubscriptionPeriodBean> subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * One stage of the subscription period. Both parts are display strings and are not parsed into
     * dates.
     */
    public static class SubscriptionPeriodBean {
        /**
         * content : 2月12日-2月22日
         * title : 发售
         */

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One profile row. Several values come twice, once as text and once as a number, for example
     * growthRateStr and growthRate, or employmentTimeStr and employmentTime. Each pair is two
     * independent fields, so setting one does not update the other.
     */
    public static class ListBean {


        private String background;
        private String employmentTimeStr;
        private String gender;
        private String growthRateStr;
        private String managerName;
        /**
         * Stored and returned unchanged; nothing here computes or checks it.
         */
        private String md5personaldataStr;
        private String personalCode;
        private BigDecimal employmentTime;
        private BigDecimal growthRate;
        /**
         * Like the other BigDecimal fields here, it is null until set, and this class applies no
         * unit or scale.
         */
        private BigDecimal scale;
        private String specializeinType;


        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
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

        public String getGrowthRateStr() {
            return growthRateStr;
        }

        public void setGrowthRateStr(String growthRateStr) {
            this.growthRateStr = growthRateStr;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getMd5personaldataStr() {
            return md5personaldataStr;
        }

        public void setMd5personaldataStr(String md5personaldataStr) {
            this.md5personaldataStr = md5personaldataStr;
        }

        public String getPersonalCode() {
            return personalCode;
        }

        public void setPersonalCode(String personalCode) {
            this.personalCode = personalCode;
        }

        public BigDecimal getEmploymentTime() {
            return employmentTime;
        }

        public void setEmploymentTime(BigDecimal employmentTime) {
            this.employmentTime = employmentTime;
        }

        public BigDecimal getGrowthRate() {
            return growthRate;
        }

        public void setGrowthRate(BigDecimal growthRate) {
            this.growthRate = growthRate;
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
    }
}
