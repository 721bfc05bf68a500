/*
 * Holds an industry breakdown of a fund: a report date kept as a long and a list of ItemBean rows,
 * each pairing an industry name with its ratio in net value.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

public class IndustryDistributionBean {


    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long reportDate;
    private List<ItemBean> distributeInfoList;

    public long getReportDate() {
        return reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    public List<ItemBean> getDistributeInfoList() {
        return distributeInfoList;
    }

    public void setDistributeInfoList(List<ItemBean> distributeInfoList) {
        this.distributeInfoList = distributeInfoList;
    }

    public static class ItemBean {


        private String industryName;
        /**
         * A BigDecimal that is null until set; the class does not check that the ratios across
         * rows add up to any total.
         */
        private BigDecimal ratioInNV;

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public BigDecimal getRatioInNV() {
            return ratioInNV;
        }

        public void setRatioInNV(BigDecimal ratioInNV) {
            this.ratioInNV = ratioInNV;
        }
    }
}
