/*
 * Holds a fund company record of twenty-seven fields, mostly String text such as addresses,
 * contact details, names and dates, plus long identifiers and int figures. Each field has one
 * getter and one setter that store or return the value unchanged. The class neither parses the
 * date strings nor checks the codes, email or website format.
 */
package com.lormevio.fund.lib_dependence.bean.search;

public class SearchFundCompanyBean {

    /**
     * fundcode sits alongside the company fields, so one instance ties company details to a fund
     * code string. Nothing here links fundcode to tacode or csrccode.
     */
    private String fundcode;
    private String background;
    private String contactaddr;
    private String csrccode;
    private String email;
    /**
     * establishmentdate and maturityenddate are Strings, so comparing or sorting them works only
     * by character order. Any date arithmetic needs parsing first.
     */
    private String establishmentdate;
    private String fax;
    private String generalmanager;
    /**
     * id, investadvisorcode and jsid are long, so they hold values beyond the int range. They
     * start at 0, which cannot be told apart from a value explicitly set to 0.
     */
    private long id;
    private String investadvisorabbrname;
    private long investadvisorcode;
    private String investadvisorname;
    private long jsid;
    private String legalrepr;
    private String linkman;
    private String maturityenddate;
    private String officeaddr;
    private String organizationform;
    private String regaddr;
    /**
     * regcapital is an int, so it holds at most 2147483647. A larger figure cannot be stored
     * without changing the type, and Java int arithmetic on this value wraps silently on overflow.
     */
    private int regcapital;
    /**
     * region is also an int that defaults to 0, so an unset region reads the same as region 0.
     */
    private int region;
    private String serviceline;
    private String tacode;
    /**
     * tel, fax and zipcode are Strings, which keeps leading zeros and separators that a numeric
     * type would drop.
     */
    private String tel;
    /**
     * website and email are stored exactly as given, with no format check on set.
     */
    private String website;
    /**
     * xgrq is kept as plain text, and nothing in this class reads or interprets it.
     */
    private String xgrq;
    private String zipcode;

    /**
     * Strings are immutable, so returning the stored reference cannot let a caller alter this
     * object's value. Only the setters change it.
     */
    public String getFundcode() {
        return fundcode;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getContactaddr() {
        return contactaddr;
    }

    public void setContactaddr(String contactaddr) {
        this.contactaddr = contactaddr;
    }

    public String getCsrccode() {
        return csrccode;
    }

    public void setCsrccode(String csrccode) {
        this.csrccode = csrccode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEstablishmentdate() {
        return establishmentdate;
    }

    public void setEstablishmentdate(String establishmentdate) {
        this.establishmentdate = establishmentdate;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getGeneralmanager() {
        return generalmanager;
    }

    public void setGeneralmanager(String generalmanager) {
        this.generalmanager = generalmanager;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInvestadvisorabbrname() {
        return investadvisorabbrname;
    }

    public void setInvestadvisorabbrname(String investadvisorabbrname) {
        this.investadvisorabbrname = investadvisorabbrname;
    }

    public long getInvestadvisorcode() {
        return investadvisorcode;
    }

    public void setInvestadvisorcode(long investadvisorcode) {
        this.investadvisorcode = investadvisorcode;
    }

    public String getInvestadvisorname() {
        return investadvisorname;
    }

    public void setInvestadvisorname(String investadvisorname) {
        this.investadvisorname = investadvisorname;
    }

    public long getJsid() {
        return jsid;
    }

    public void setJsid(long jsid) {
        this.jsid = jsid;
    }

    public String getLegalrepr() {
        return legalrepr;
    }

    public void setLegalrepr(String legalrepr) {
        this.legalrepr = legalrepr;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMaturityenddate() {
        return maturityenddate;
    }

    public void setMaturityenddate(String maturityenddate) {
        this.maturityenddate = maturityenddate;
    }

    public String getOfficeaddr() {
        return officeaddr;
    }

    public void setOfficeaddr(String officeaddr) {
        this.officeaddr = officeaddr;
    }

    public String getOrganizationform() {
        return organizationform;
    }

    public void setOrganizationform(String organizationform) {
        this.organizationform = organizationform;
    }

    public String getRegaddr() {
        return regaddr;
    }

    public void setRegaddr(String regaddr) {
        this.regaddr = regaddr;
    }

    public int getRegcapital() {
        return regcapital;
    }

    public void setRegcapital(int regcapital) {
        this.regcapital = regcapital;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getServiceline() {
        return serviceline;
    }

    public void setServiceline(String serviceline) {
        this.serviceline = serviceline;
    }

    public String getTacode() {
        return tacode;
    }

    public void setTacode(String tacode) {
        this.tacode = tacode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getXgrq() {
        return xgrq;
    }

    public void setXgrq(String xgrq) {
        this.xgrq = xgrq;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
