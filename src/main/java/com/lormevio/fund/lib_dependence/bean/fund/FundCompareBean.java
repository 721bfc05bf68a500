/*
 * Holds one comparison payload as five independent lists, one for each kind of per-fund data, with
 * every element a nested static bean made of private fields and plain getters and setters. No
 * method computes, validates or copies anything. Each setter stores the reference it receives and
 * each getter returns that same reference, so changing a list obtained from a getter changes what
 * this object holds. Every nested element type declares its own secucode and chiname fields, and
 * nothing in the class links an element of one list to an element of another. Unset object and
 * BigDecimal fields stay null, while primitive fields default to false or 0.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

public class FundCompareBean {

    /**
     * All five list fields start as null and stay null until their setter runs, so code that walks
     * them must handle null as well as an empty list.
     */
    private List<NetValuePerformanceListBean> netValuePerformanceList;
    private List<FundArchivesListBean> fundArchivesList;
    private List<FundManagerNewListBean> fundManagerNewList;
    private List<StockPortfolioListBean> stockPortfolioList;
    private List<AssetAllocationListBean> assetAllocationList;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this bean too.
     */
    public List<NetValuePerformanceListBean> getNetValuePerformanceList() {
        return netValuePerformanceList;
    }

    /**
     * Keeps the caller's list instance as it is, including a null argument. Later changes the
     * caller makes to that list show up here.
     */
    public void setNetValuePerformanceList(List<NetValuePerformanceListBean> netValuePerformanceList) {
        this.netValuePerformanceList = netValuePerformanceList;
    }

    public List<FundArchivesListBean> getFundArchivesList() {
        return fundArchivesList;
    }

    public void setFundArchivesList(List<FundArchivesListBean> fundArchivesList) {
        this.fundArchivesList = fundArchivesList;
    }

    public List<FundManagerNewListBean> getFundManagerNewList() {
        return fundManagerNewList;
    }

    public void setFundManagerNewList(List<FundManagerNewListBean> fundManagerNewList) {
        this.fundManagerNewList = fundManagerNewList;
    }

    public List<StockPortfolioListBean> getStockPortfolioList() {
        return stockPortfolioList;
    }

    public void setStockPortfolioList(List<StockPortfolioListBean> stockPortfolioList) {
        this.stockPortfolioList = stockPortfolioList;
    }

    public List<AssetAllocationListBean> getAssetAllocationList() {
        return assetAllocationList;
    }

    public void setAssetAllocationList(List<AssetAllocationListBean> assetAllocationList) {
        this.assetAllocationList = assetAllocationList;
    }

    /**
     * Holds nine BigDecimal figures and three String fields next to eight boolean flags, one flag
     * for nvdailygrowthrate and one for each of the seven rr fields. Nothing in this class derives
     * a flag from its number, so whatever code calls the setters decides which element counts as
     * the maximum. A new element has all eight flags false.
     */
    public static class NetValuePerformanceListBean {

        private String tradingday;
        private String secucode;
        private String chiname;
        private BigDecimal unitnv;
        /**
         * When choosing which element should carry a max flag, compare these values with compareTo
         * and not equals, because BigDecimal.equals treats 1.50 and 1.5 as different. Check for
         * null first, since compareTo with a null argument throws NullPointerException.
         */
        private BigDecimal nvdailygrowthrate;
        private BigDecimal rrinsingleweek;
        private BigDecimal rrinsinglemonth;
        private BigDecimal rrinthreemonth;
        private BigDecimal rrinsixmonth;
        private BigDecimal rrinsingleyear;
        private BigDecimal rrintwoyear;
        private BigDecimal rrinthreeyear;
        /**
         * The flag fields begin with "is", but their accessors are isX and setX without a doubled
         * prefix. Under JavaBeans introspection this property is therefore named dailyGrowthMax,
         * while anything that reads fields directly sees isDailyGrowthMax. Keep both in mind when
         * renaming.
         */
        private boolean isDailyGrowthMax;
        /**
         * This flag goes with rrinsingleweek, yet it is spelled SingWeek, so a search for
         * "SingleWeek" will not find it or its accessors.
         */
        private boolean isSingWeekMax;
        private boolean isSingleMonthMax;
        private boolean isThreeMonthMax;
        private boolean isSixMonthMax;
        private boolean isSingleYearMax;
        private boolean isTwoYearMax;
        private boolean isThreeYearMax;

        public boolean isDailyGrowthMax() {
            return isDailyGrowthMax;
        }

        /**
         * Stores the flag as given with no check against nvdailygrowthrate or the same field on
         * other elements, so several elements in one list can all be marked true.
         */
        public void setDailyGrowthMax(boolean dailyGrowthMax) {
            isDailyGrowthMax = dailyGrowthMax;
        }

        public boolean isSingWeekMax() {
            return isSingWeekMax;
        }

        public void setSingWeekMax(boolean singWeekMax) {
            isSingWeekMax = singWeekMax;
        }

        public boolean isSingleMonthMax() {
            return isSingleMonthMax;
        }

        public void setSingleMonthMax(boolean singleMonthMax) {
            isSingleMonthMax = singleMonthMax;
        }

        public boolean isThreeMonthMax() {
            return isThreeMonthMax;
        }

        public void setThreeMonthMax(boolean threeMonthMax) {
            isThreeMonthMax = threeMonthMax;
        }

        public boolean isSixMonthMax() {
            return isSixMonthMax;
        }

        public void setSixMonthMax(boolean sixMonthMax) {
            isSixMonthMax = sixMonthMax;
        }

        public boolean isSingleYearMax() {
            return isSingleYearMax;
        }

        public void setSingleYearMax(boolean singleYearMax) {
            isSingleYearMax = singleYearMax;
        }

        public boolean isTwoYearMax() {
            return isTwoYearMax;
        }

        public void setTwoYearMax(boolean twoYearMax) {
            isTwoYearMax = twoYearMax;
        }

        public boolean isThreeYearMax() {
            return isThreeYearMax;
        }

        public void setThreeYearMax(boolean threeYearMax) {
            isThreeYearMax = threeYearMax;
        }

        public String getTradingday() {
            return tradingday;
        }

        public void setTradingday(String tradingday) {
            this.tradingday = tradingday;
        }

        public String getSecucode() {
            return secucode;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public String getChiname() {
            return chiname;
        }

        public void setChiname(String chiname) {
            this.chiname = chiname;
        }

        /**
         * Any of these BigDecimal getters can return null when the value was never set, so
         * arithmetic or formatting on the result needs a null check.
         */
        public BigDecimal getUnitnv() {
            return unitnv;
        }

        public void setUnitnv(BigDecimal unitnv) {
            this.unitnv = unitnv;
        }

        public BigDecimal getNvdailygrowthrate() {
            return nvdailygrowthrate;
        }

        public void setNvdailygrowthrate(BigDecimal nvdailygrowthrate) {
            this.nvdailygrowthrate = nvdailygrowthrate;
        }

        public BigDecimal getRrinsingleweek() {
            return rrinsingleweek;
        }

        public void setRrinsingleweek(BigDecimal rrinsingleweek) {
            this.rrinsingleweek = rrinsingleweek;
        }

        public BigDecimal getRrinsinglemonth() {
            return rrinsinglemonth;
        }

        public void setRrinsinglemonth(BigDecimal rrinsinglemonth) {
            this.rrinsinglemonth = rrinsinglemonth;
        }

        public BigDecimal getRrinthreemonth() {
            return rrinthreemonth;
        }

        public void setRrinthreemonth(BigDecimal rrinthreemonth) {
            this.rrinthreemonth = rrinthreemonth;
        }

        public BigDecimal getRrinsixmonth() {
            return rrinsixmonth;
        }

        public void setRrinsixmonth(BigDecimal rrinsixmonth) {
            this.rrinsixmonth = rrinsixmonth;
        }

        public BigDecimal getRrinsingleyear() {
            return rrinsingleyear;
        }

        public void setRrinsingleyear(BigDecimal rrinsingleyear) {
            this.rrinsingleyear = rrinsingleyear;
        }

        public BigDecimal getRrintwoyear() {
            return rrintwoyear;
        }

        public void setRrintwoyear(BigDecimal rrintwoyear) {
            this.rrintwoyear = rrintwoyear;
        }

        public BigDecimal getRrinthreeyear() {
            return rrinthreeyear;
        }

        public void setRrinthreeyear(BigDecimal rrinthreeyear) {
            this.rrinthreeyear = rrinthreeyear;
        }
    }

    /**
     * Mixes String, int, long and BigDecimal fields. The primitive ones cannot express "absent",
     * so a value that was never set reads back as 0 and looks the same as a real 0.
     */
    public static class FundArchivesListBean {

        private String secucode;
        private String chiname;
        private String fundtype;
        private String risklevel;
        /**
         * Kept as an int, so it defaults to 0 and the class applies no range check.
         */
        private int cgsrating;
        private BigDecimal fundsize;
        /**
         * Kept as a raw long with no unit, time zone or conversion applied in this class, and it
         * reads 0 when unset.
         */
        private long establishmentdate;
        private String fundcompany;
        private BigDecimal companysize;
        /**
         * Kept as an int, unlike the String code fields elsewhere in these beans, so it defaults
         * to 0 and cannot hold leading zeros.
         */
        private int investadvisorcode;

        public String getSecucode() {
            return secucode;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public String getChiname() {
            return chiname;
        }

        public void setChiname(String chiname) {
            this.chiname = chiname;
        }

        public String getFundtype() {
            return fundtype;
        }

        public void setFundtype(String fundtype) {
            this.fundtype = fundtype;
        }

        public String getRisklevel() {
            return risklevel;
        }

        public void setRisklevel(String risklevel) {
            this.risklevel = risklevel;
        }

        public int getCgsrating() {
            return cgsrating;
        }

        public void setCgsrating(int cgsrating) {
            this.cgsrating = cgsrating;
        }

        public BigDecimal getFundsize() {
            return fundsize;
        }

        public void setFundsize(BigDecimal fundsize) {
            this.fundsize = fundsize;
        }

        public long getEstablishmentdate() {
            return establishmentdate;
        }

        public void setEstablishmentdate(long establishmentdate) {
            this.establishmentdate = establishmentdate;
        }

        public String getFundcompany() {
            return fundcompany;
        }

        public void setFundcompany(String fundcompany) {
            this.fundcompany = fundcompany;
        }

        public BigDecimal getCompanysize() {
            return companysize;
        }

        public void setCompanysize(BigDecimal companysize) {
            this.companysize = companysize;
        }

        public int getInvestadvisorcode() {
            return investadvisorcode;
        }

        public void setInvestadvisorcode(int investadvisorcode) {
            this.investadvisorcode = investadvisorcode;
        }
    }

    /**
     * Numeric figures here are BigDecimal or int, while dates and durations stay as text. No
     * method derives one field from another or checks that they agree.
     */
    public static class FundManagerNewListBean {

        private String secucode;
        private String chiname;
        private String managername;
        private BigDecimal performance;
        private BigDecimal fundsize;
        private int fundnum;
        /**
         * Both managementtime and experiencetimestr are stored, and nothing here keeps them
         * consistent, so updating one leaves the other unchanged.
         */
        private int managementtime;
        private String practicedate;
        private String experiencetimestr;
        private String specialtyInvestmentType;
        private String personalcode;
        /**
         * Kept next to secucode as a separate String, and the class never cross-checks the two.
         */
        private String innercode;

        public String getSecucode() {
            return secucode;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public String getChiname() {
            return chiname;
        }

        public void setChiname(String chiname) {
            this.chiname = chiname;
        }

        public String getManagername() {
            return managername;
        }

        public void setManagername(String managername) {
            this.managername = managername;
        }

        public BigDecimal getPerformance() {
            return performance;
        }

        public void setPerformance(BigDecimal performance) {
            this.performance = performance;
        }

        public BigDecimal getFundsize() {
            return fundsize;
        }

        public void setFundsize(BigDecimal fundsize) {
            this.fundsize = fundsize;
        }

        public int getFundnum() {
            return fundnum;
        }

        public void setFundnum(int fundnum) {
            this.fundnum = fundnum;
        }

        public int getManagementtime() {
            return managementtime;
        }

        public void setManagementtime(int managementtime) {
            this.managementtime = managementtime;
        }

        public String getPracticedate() {
            return practicedate;
        }

        public void setPracticedate(String practicedate) {
            this.practicedate = practicedate;
        }

        public String getExperiencetimestr() {
            return experiencetimestr;
        }

        public void setExperiencetimestr(String experiencetimestr) {
            this.experiencetimestr = experiencetimestr;
        }

        public String getSpecialtyInvestmentType() {
            return specialtyInvestmentType;
        }

        public void setSpecialtyInvestmentType(String specialtyInvestmentType) {
            this.specialtyInvestmentType = specialtyInvestmentType;
        }

        public String getPersonalcode() {
            return personalcode;
        }

        public void setPersonalcode(String personalcode) {
            this.personalcode = personalcode;
        }

        public String getInnercode() {
            return innercode;
        }

        public void setInnercode(String innercode) {
            this.innercode = innercode;
        }
    }

    /**
     * Adds a second level of nesting: each element carries its own list of PositionListBean rows
     * as well as a summary figure.
     */
    public static class StockPortfolioListBean {

        private String secucode;
        private String chiname;
        /**
         * Not computed from the ratioinnv values in positionList. The two are set independently
         * and may disagree.
         */
        private BigDecimal totalPositions;
        /**
         * Stays null until setPositionList is called, and it is shared by reference in the same
         * way as the outer lists.
         */
        private List<PositionListBean> positionList;

        public String getSecucode() {
            return secucode;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public String getChiname() {
            return chiname;
        }

        public void setChiname(String chiname) {
            this.chiname = chiname;
        }

        public BigDecimal getTotalPositions() {
            return totalPositions;
        }

        public void setTotalPositions(BigDecimal totalPositions) {
            this.totalPositions = totalPositions;
        }

        public List<PositionListBean> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<PositionListBean> positionList) {
            this.positionList = positionList;
        }

        /**
         * Each position has its own secucode and chiname, separate from the fields with the same
         * names on the enclosing StockPortfolioListBean, so make sure a lookup reads the right
         * object.
         */
        public static class PositionListBean {

            private String secucode;
            private String chiname;
            private String secuabbr;
            private BigDecimal ratioinnv;

            public String getSecucode() {
                return secucode;
            }

            public void setSecucode(String secucode) {
                this.secucode = secucode;
            }

            public String getChiname() {
                return chiname;
            }

            public void setChiname(String chiname) {
                this.chiname = chiname;
            }

            public String getSecuabbr() {
                return secuabbr;
            }

            public void setSecuabbr(String secuabbr) {
                this.secuabbr = secuabbr;
            }

            public BigDecimal getRatioinnv() {
                return ratioinnv;
            }

            public void setRatioinnv(BigDecimal ratioinnv) {
                this.ratioinnv = ratioinnv;
            }
        }
    }

    /**
     * Holds four BigDecimal proportions with no check that they add up to any total. Any one of
     * them may be null when it was never set.
     */
    public static class AssetAllocationListBean {

        private String secucode;
        private String chiname;
        private BigDecimal shareproportion;
        private BigDecimal bondproportion;
        private BigDecimal bankproportion;
        private BigDecimal otherproportion;

        public String getSecucode() {
            return secucode;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public String getChiname() {
            return chiname;
        }

        public void setChiname(String chiname) {
            this.chiname = chiname;
        }

        public BigDecimal getShareproportion() {
            return shareproportion;
        }

        public void setShareproportion(BigDecimal shareproportion) {
            this.shareproportion = shareproportion;
        }

        public BigDecimal getBondproportion() {
            return bondproportion;
        }

        public void setBondproportion(BigDecimal bondproportion) {
            this.bondproportion = bondproportion;
        }

        public BigDecimal getBankproportion() {
            return bankproportion;
        }

        public void setBankproportion(BigDecimal bankproportion) {
            this.bankproportion = bankproportion;
        }

        public BigDecimal getOtherproportion() {
            return otherproportion;
        }

        public void setOtherproportion(BigDecimal otherproportion) {
            this.otherproportion = otherproportion;
        }
    }
}
