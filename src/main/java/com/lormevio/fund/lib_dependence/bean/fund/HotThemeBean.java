/*
 * Holds two lists of hot-theme entries, recentOpportunities and bringForwardLayouts, both of the
 * same AppHotTheme type, so code that handles one list also handles the other. Each entry pairs a
 * theme with one fund: category, title, display time, fund name and code, a yield rate with its
 * stage description, and the linked theme's name and id. Nothing here validates or sorts the
 * lists; their order is kept as set.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

/**
 * 热点主题
 *
 */

public class HotThemeBean {
    /**
     * Each list is null until set, which is not the same as an empty list; callers should test for
     * both before iterating.
     */
    private List<AppHotTheme> recentOpportunities;
    private List<AppHotTheme> bringForwardLayouts;

    public List<AppHotTheme> getRecentOpportunities() {
        return recentOpportunities;
    }

    public void setRecentOpportunities(List<AppHotTheme> recentOpportunities) {
        this.recentOpportunities = recentOpportunities;
    }

    public List<AppHotTheme> getBringForwardLayouts() {
        return bringForwardLayouts;
    }

    public void setBringForwardLayouts(List<AppHotTheme> bringForwardLayouts) {
        this.bringForwardLayouts = bringForwardLayouts;
    }

    /**
     * One entry. Its strings are stored as given, so displayTime is text and not a parsed time.
     */
    public static class AppHotTheme {
        private String relevanceThemeId;
        private String hotCategory;
        private String title;
        private String displayTime;
        private String fundName;
        private String fundCode;
        /**
         * Kept apart from the numeric yieldRate; the class does not check that the two agree.
         */
        private String yieldRateStageDesc;
        /**
         * Null until set. BigDecimal keeps the exact decimal value, so no floating-point rounding
         * creeps in before display.
         */
        private BigDecimal yieldRate;
        private String relevanceTheme;

        public String getRelevanceThemeId() {
            return relevanceThemeId;
        }

        public void setRelevanceThemeId(String relevanceThemeId) {
            this.relevanceThemeId = relevanceThemeId;
        }

        public String getHotCategory() {
            return hotCategory;
        }

        public void setHotCategory(String hotCategory) {
            this.hotCategory = hotCategory;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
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

        public String getYieldRateStageDesc() {
            return yieldRateStageDesc;
        }

        public void setYieldRateStageDesc(String yieldRateStageDesc) {
            this.yieldRateStageDesc = yieldRateStageDesc;
        }

        public BigDecimal getYieldRate() {
            return yieldRate;
        }

        public void setYieldRate(BigDecimal yieldRate) {
            this.yieldRate = yieldRate;
        }

        public String getRelevanceTheme() {
            return relevanceTheme;
        }

        public void setRelevanceTheme(String relevanceTheme) {
            this.relevanceTheme = relevanceTheme;
        }
    }
}
