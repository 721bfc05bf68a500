/*
 * A plain data holder for one fund company's profile record: identifiers and names, people,
 * addresses and contact details, dates and regulatory codes. Every field is a String except
 * registered capital, which is a BigDecimal. There is no validation, conversion or Parcelable
 * support. Each field starts null and holds exactly what its setter was given, so blank or
 * malformed values pass through unchanged. The dates are kept as text, so any parsing or ordering
 * is left to callers.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class FundCompanyDetailInfoBean {

	/**
	 * id : UUID
	 * investadvisorcode
	 * investadvisorname
	 * investadvisorabbrname
	 * legalrepr
	 * generalmanager
	 * establishmentdate
	 * organizationform
	 * regcapital
	 * regaddr
	 * officeaddr
	 * zipcode
	 * email
	 * contactaddr
	 * tel
	 * fax
	 * website
	 * linkman
	 * region
	 * xgrq : 修改日期
	 * jsid
	 * serviceline
	 * maturityenddate
	 * tacode
	 * csrccode
	 */
	private String id;
	/**
	 * The class comment calls this a UUID, but it is stored as an unchecked String, so no format
	 * is enforced.
	 */
	private String investadvisorcode;
	private String investadvisorname;
	private String investadvisorabbrname;
	private String legalrepr;
	private String generalmanager;
	private String establishmentdate;
	private String organizationform;
	/**
	 * This is the only numeric field. BigDecimal keeps decimal digits exact, but equals also
	 * compares scale: 1.0 and 1.00 are not equal by equals, while compareTo returns 0 for them.
	 * Use compareTo for amount checks.
	 */
	private BigDecimal regcapital;
	private String regaddr;
	private String officeaddr;
	/**
	 * Keeping this as a String preserves leading zeros. A code such as "010000" would become 10000
	 * if it were parsed to an int.
	 */
	private String zipcode;
	private String email;
	private String contactaddr;
	private String tel;
	private String fax;
	private String website;
	private String linkman;
	private String region;
	/**
	 * The class comment marks this as a modification date. It is raw text with no parsing, so
	 * comparing two values only orders them correctly if the source uses one fixed-width format.
	 */
	private String xgrq;
	private String jsid;
	private String serviceline;
	private String maturityenddate;
	private String tacode;
	private String csrccode;
	/**
	 * This field is not listed in the class comment. It shares its name with a field of
	 * FundCompanyManagerBean, but the two classes are unrelated and nothing copies between them.
	 */
	private String background;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInvestadvisorcode() {
		return investadvisorcode;
	}

	public void setInvestadvisorcode(String investadvisorcode) {
		this.investadvisorcode = investadvisorcode;
	}

	public String getInvestadvisorname() {
		return investadvisorname;
	}

	public void setInvestadvisorname(String investadvisorname) {
		this.investadvisorname = investadvisorname;
	}

	public String getInvestadvisorabbrname() {
		return investadvisorabbrname;
	}

	public void setInvestadvisorabbrname(String investadvisorabbrname) {
		this.investadvisorabbrname = investadvisorabbrname;
	}

	public String getLegalrepr() {
		return legalrepr;
	}

	public void setLegalrepr(String legalrepr) {
		this.legalrepr = legalrepr;
	}

	public String getGeneralmanager() {
		return generalmanager;
	}

	public void setGeneralmanager(String generalmanager) {
		this.generalmanager = generalmanager;
	}

	public String getEstablishmentdate() {
		return establishmentdate;
	}

	public void setEstablishmentdate(String establishmentdate) {
		this.establishmentdate = establishmentdate;
	}

	public String getOrganizationform() {
		return organizationform;
	}

	public void setOrganizationform(String organizationform) {
		this.organizationform = organizationform;
	}

	public BigDecimal getRegcapital() {
		return regcapital;
	}

	/**
	 * The reference is stored as given. BigDecimal is immutable, so sharing the instance with the
	 * caller cannot change the stored amount later.
	 */
	public void setRegcapital(BigDecimal regcapital) {
		this.regcapital = regcapital;
	}

	public String getRegaddr() {
		return regaddr;
	}

	public void setRegaddr(String regaddr) {
		this.regaddr = regaddr;
	}

	public String getOfficeaddr() {
		return officeaddr;
	}

	public void setOfficeaddr(String officeaddr) {
		this.officeaddr = officeaddr;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getContactaddr() {
		return contactaddr;
	}

	public void setContactaddr(String contactaddr) {
		this.contactaddr = contactaddr;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getXgrq() {
		return xgrq;
	}

	public void setXgrq(String xgrq) {
		this.xgrq = xgrq;
	}

	public String getJsid() {
		return jsid;
	}

	public void setJsid(String jsid) {
		this.jsid = jsid;
	}

	public String getServiceline() {
		return serviceline;
	}

	public void setServiceline(String serviceline) {
		this.serviceline = serviceline;
	}

	public String getMaturityenddate() {
		return maturityenddate;
	}

	/**
	 * This is stored as text like the other dates, with no check that it is a date or that it
	 * falls after establishmentdate.
	 */
	public void setMaturityenddate(String maturityenddate) {
		this.maturityenddate = maturityenddate;
	}

	public String getTacode() {
		return tacode;
	}

	public void setTacode(String tacode) {
		this.tacode = tacode;
	}

	public String getCsrccode() {
		return csrccode;
	}

	public void setCsrccode(String csrccode) {
		this.csrccode = csrccode;
	}

	public String getBackground() {
		return background;
	}

	/**
	 * A plain assignment like the other setters. The class has no equals or hashCode, so two beans
	 * holding identical fields still compare as different objects.
	 */
	public void setBackground(String background) {
		this.background = background;
	}
}
