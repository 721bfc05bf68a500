/*
 * Holds one ranked return result as plain mutable state: a BigDecimal return rate and average, an
 * int ranking within an int total, and text for the ranking and the stage it covers. Values are
 * only stored and read back through the accessors, with no checks.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

public class Profit {
    private BigDecimal average;
    private BigDecimal profitrate;//收益率
    /**
     * Primitive int, so an unset ranking reads 0 rather than null.
     */
    private int ranking;//排名
    private String rankingmsg;//第几而排名
    private String stage;//阶段
    private String stagemsg;
    /**
     * Total the ranking is counted out of; like ranking, it reads 0 when never set.
     */
    private int sumnum;

    public BigDecimal getAverage() {
        return average;
    }

    public void setAverage(BigDecimal average) {
        this.average = average;
    }

    public BigDecimal getProfitrate() {
        return profitrate;
    }

    public void setProfitrate(BigDecimal profitrate) {
        this.profitrate = profitrate;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getRankingmsg() {
        return rankingmsg;
    }

    public void setRankingmsg(String rankingmsg) {
        this.rankingmsg = rankingmsg;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStagemsg() {
        return stagemsg;
    }

    public void setStagemsg(String stagemsg) {
        this.stagemsg = stagemsg;
    }

    public int getSumnum() {
        return sumnum;
    }

    public void setSumnum(int sumnum) {
        this.sumnum = sumnum;
    }
}
