/*
 * A plain holder for one fund in a company's fund list, with no logic. changePCTRY holds the
 * number and changePCTRYStr a display form; the sample pair 37.99 and "37.99%" shows the string
 * carries the percent sign. Neither is derived from the other, so setting one leaves the other
 * stale.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class FundCompanyFundBean {

	/**
	 * changePCTRY : 37.99
	 * fundName : 永赢融鑫灵活配置
	 * changePCTRYStr : 37.99%
	 * specializeinType : 灵活配置
	 * fundCode : 001513
	 * unitNV : --
	 */
	private BigDecimal changePCTRY;
	private String fundName;
	private String changePCTRYStr;
	private String specializeinType;
	private String fundCode;
	/**
	 * This is a String, so it can carry the sample placeholder "--". Passing that value to new
	 * BigDecimal would throw NumberFormatException, so callers must check it before parsing.
	 */
	private String unitNV;

	public BigDecimal getChangePCTRY() {
		return changePCTRY;
	}

	public void setChangePCTRY(BigDecimal changePCTRY) {
		this.changePCTRY = changePCTRY;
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

	public String getUnitNV() {
		return unitNV;
	}

	public void setUnitNV(String unitNV) {
		this.unitNV = unitNV;
	}

	public String getChangePCTRYStr() {
		return changePCTRYStr;
	}

	public void setChangePCTRYStr(String changePCTRYStr) {
		this.changePCTRYStr = changePCTRYStr;
	}

	public String getSpecializeinType() {
		return specializeinType;
	}

	public void setSpecializeinType(String specializeinType) {
		this.specializeinType = specializeinType;
	}
}
