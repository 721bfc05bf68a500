/*
 * Holds a theme's name and brief, a list of stage earnings and one driving event, each earning a
 * StageEarningssBean and the event an AppActuateEventDTOBean. Neither nested type has any logic;
 * all fields are mutable and start null.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

/**
 * A theme: name, brief, stage earnings and its driving event.
 */
public class FundThemeDetailBean {

    private String theme;
    private String brief;
    /**
     * Each entry carries one yieldRate. The list keeps the order it was given in, and nothing here
     * pairs an entry with a stage name or date.
     */
    private List<StageEarningssBean> stageEarningss;
    private AppActuateEventDTOBean appActuateEventDTO;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<StageEarningssBean> getStageEarningss() {
        return stageEarningss;
    }

    public void setStageEarningss(List<StageEarningssBean> stageEarningss) {
        this.stageEarningss = stageEarningss;
    }

    public AppActuateEventDTOBean getAppActuateEventDTO() {
        return appActuateEventDTO;
    }

    public void setAppActuateEventDTO(AppActuateEventDTOBean appActuateEventDTO) {
        this.appActuateEventDTO = appActuateEventDTO;
    }

    public static class StageEarningssBean {
        /**
         * A BigDecimal keeps the rate's decimal digits exactly; it is null when not set.
         */
        private BigDecimal yieldRate;

        public BigDecimal getYieldRate() {
            return yieldRate;
        }

        public void setYieldRate(BigDecimal yieldRate) {
            this.yieldRate = yieldRate;
        }
    }

    /**
     * Groups the event's display time, title, digest and pageId, all kept as strings, so
     * displayTime is shown or parsed by the reader exactly as it stands.
     */
    public static class AppActuateEventDTOBean {
        private String displayTime;
        private String title;
        private String digest;
        private String pageId;

        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
    }
}
