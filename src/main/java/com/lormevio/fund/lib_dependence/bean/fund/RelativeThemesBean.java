/*
 * Groups ThemeBean entries into three separate lists: nearJanuaryEarnings, nearMarchEarnings and
 * nearHebdomadEarnings. Each list is set and returned as the same reference, and nothing here
 * sorts, merges or checks them.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

public class RelativeThemesBean {
    private List<ThemeBean> nearJanuaryEarnings;

    private List<ThemeBean> nearMarchEarnings;

    private List<ThemeBean> nearHebdomadEarnings;


    public List<ThemeBean> getNearHebdomadEarnings() {
        return nearHebdomadEarnings;
    }

    public void setNearHebdomadEarnings(List<ThemeBean> nearHebdomadEarnings) {
        this.nearHebdomadEarnings = nearHebdomadEarnings;
    }

    public List<ThemeBean> getNearJanuaryEarnings() {
        return nearJanuaryEarnings;
    }

    public void setNearJanuaryEarnings(List<ThemeBean> nearJanuaryEarnings) {
        this.nearJanuaryEarnings = nearJanuaryEarnings;
    }

    public List<ThemeBean> getNearMarchEarnings() {
        return nearMarchEarnings;
    }

    public void setNearMarchEarnings(List<ThemeBean> nearMarchEarnings) {
        this.nearMarchEarnings = nearMarchEarnings;
    }

    /**
     * The nested class is static, so instances need no enclosing RelativeThemesBean and can be
     * created on their own.
     */
    public static class ThemeBean{
        private String id;
        private String name;
        /**
         * yieldRate is a BigDecimal, so ordering entries by it needs compareTo; equals would also
         * compare scale.
         */
        private BigDecimal yieldRate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getYieldRate() {
            return yieldRate;
        }

        public void setYieldRate(BigDecimal yieldRate) {
            this.yieldRate = yieldRate;
        }
    }
}
