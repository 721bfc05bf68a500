/*
 * A plain holder for one fund holding's estimated-asset summary, with no logic of its own: each
 * getter returns its field and each setter replaces it. Money amounts and the rate are BigDecimal,
 * the update time is a primitive long, and the date flag and fund code are strings. Every object
 * field stays null until it is set, and the long stays 0.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class EstimateAssetsBean {

	/**
	 * totalIncome : 601.48 累计收益 jrsy_a
	 * earningRate : 0.03261 历史年化收益率 ztsy_a
	 * dailyIncome : 6.79 每日收益 zrsy_a
	 * incomeDateFlag : 2 收益日期标志 -2：前天， -1：昨天，1：今天，2：起始日期
	 * estimateAsset : 19267.31 预估资产 ye_a
	 * estimateProfit : 120.69 近期预估收益 byu_a
	 * hodingasset : 19095.0  昨天资产
	 * latestUpdateTime : 1513956000000 最新更新时间
	 * prodcode : 000262 基金代码
	 */
	//折叠状态时，显示的数据
	private BigDecimal totalIncome;
	/**
	 * The sample 0.03261 in the class comment is a plain fraction (about 3.26%). The bean stores
	 * whatever it is given and applies no scaling, so percent formatting is up to callers.
	 */
	private BigDecimal earningRate;
	private BigDecimal dailyIncome;
	private BigDecimal estimateAsset;

	//展开状态时显示的数据
	private BigDecimal estimateProfit;//预估收益
	private BigDecimal hodingasset;//昨天资产
	/**
	 * This field is not in the class comment's sample list and has no default, so callers must
	 * expect null when the source leaves it out.
	 */
	private BigDecimal undostributAmount;//待分配金额 例如待确认
	/**
	 * Because this is a primitive long, an unset value reads as 0 rather than null, so callers
	 * cannot tell a missing time from zero.
	 */
	private long latestUpdateTime;
	/**
	 * The documented codes -2, -1, 1 and 2 are held as text, so checks must compare strings, as in
	 * "2".equals(getIncomeDateFlag()), which is also null-tolerant. A numeric comparison would not
	 * work here.
	 */
	private String incomeDateFlag;
	private String prodcode;


	public BigDecimal getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(BigDecimal totalIncome) {
		this.totalIncome = totalIncome;
	}

	public BigDecimal getEarningRate() {
		return earningRate;
	}

	public void setEarningRate(BigDecimal earningRate) {
		this.earningRate = earningRate;
	}

	public BigDecimal getDailyIncome() {
		return dailyIncome;
	}

	public void setDailyIncome(BigDecimal dailyIncome) {
		this.dailyIncome = dailyIncome;
	}

	public String getIncomeDateFlag() {
		return incomeDateFlag;
	}

	public void setIncomeDateFlag(String incomeDateFlag) {
		this.incomeDateFlag = incomeDateFlag;
	}

	public BigDecimal getEstimateAsset() {
		return estimateAsset;
	}

	public void setEstimateAsset(BigDecimal estimateAsset) {
		this.estimateAsset = estimateAsset;
	}

	public BigDecimal getEstimateProfit() {
		return estimateProfit;
	}

	public void setEstimateProfit(BigDecimal estimateProfit) {
		this.estimateProfit = estimateProfit;
	}

	public BigDecimal getHodingasset() {
		return hodingasset;
	}

	public void setHodingasset(BigDecimal hodingasset) {
		this.hodingasset = hodingasset;
	}

	public long getLatestUpdateTime() {
		return latestUpdateTime;
	}

	public void setLatestUpdateTime(long latestUpdateTime) {
		this.latestUpdateTime = latestUpdateTime;
	}

	public String getProdcode() {
		return prodcode;
	}

	public void setProdcode(String prodcode) {
		this.prodcode = prodcode;
	}

	public BigDecimal getUndostributAmount() {
		return undostributAmount;
	}

	public void setUndostributAmount(BigDecimal undostributAmount) {
		this.undostributAmount = undostributAmount;
	}

}
