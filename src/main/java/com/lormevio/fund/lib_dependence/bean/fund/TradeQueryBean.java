/*
 * Holds one trade record: amount, bank, business type, product and target product, timing, state,
 * payment and cancellation fields, each a String with a plain getter and setter. No value is
 * parsed or checked here, so amounts and dates reach callers as text, and any arithmetic, date
 * comparison or state test must parse or compare that text itself and allow for null.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * Has only the implicit no-argument constructor, so every field starts null.
 */
public class TradeQueryBean {

    /**
     * 金额
     */
    private String appamount;

    /**
     * Stored as given; nothing here links it to any other record.
     */
    private String parentappno;

    private String bankaccount;

    private String bankname;
    /**
     * 业务代码
     */
    private String busincode;
    /**
     * 业务名称
     */
    private String businname;
    /**
     * 创建时间
     */
    private String createtime;
    /**
     * 预计确认时间
     */
    private String forecastcfmdate;
    /**
     * 预计到账时间
     */
    private String forecastfunddate;

    /**
     * The raw state and its description are separate fields and neither is derived from the other,
     * so a caller setting one must set the other as well to keep them matching.
     */
    private String entruststate;

    private String entruststatedesc;

    private String prodcode;

    private String prodname;

    /**
     * The target product fields are set independently of prodcode and prodname and stay null
     * unless set.
     */
    private String targetprodcode;

    private String targetprodname;

    /**
     * 支付方式
     */
    private String paytype;

    private String fundbackroute;
    /**
     * 当前是否可撤消
     */
    private String withdrawable;

    private String remark;

    /**
     * url and targeturl are plain strings; nothing here checks that they are well-formed links.
     */
    private String url;
    /**
     * 状态
     */
    private String state;

    private String targeturl;

    /**
     * state is separate from entruststate; this class never relates the two.
     */
    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargeturl() {
        return targeturl;
    }

    public void setTargeturl(String targeturl) {
        this.targeturl = targeturl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getForecastfunddate() {
        return forecastfunddate;
    }

    public void setForecastfunddate(String forecastfunddate) {
        this.forecastfunddate = forecastfunddate;
    }

    public String getForecastcfmdate() {
        return forecastcfmdate;
    }

    public void setForecastcfmdate(String forecastcfmdate) {
        this.forecastcfmdate = forecastcfmdate;
    }

    /**
     * Returns the cancellation flag as text, not a boolean; the caller compares the value itself.
     */
    public String getWithdrawable() {
        return withdrawable;
    }

    public void setWithdrawable(String withdrawable) {
        this.withdrawable = withdrawable;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The amount is text, so a caller doing arithmetic must parse it, for example with new
     * BigDecimal, and handle null or a malformed value.
     */
    public String getAppamount() {
        return appamount;
    }

    public void setAppamount(String appamount) {
        this.appamount = appamount;
    }

    public String getParentappno() {
        return parentappno;
    }

    public void setParentappno(String parentappno) {
        this.parentappno = parentappno;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getBusinname() {
        return businname;
    }

    public void setBusinname(String businname) {
        this.businname = businname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEntruststate() {
        return entruststate;
    }

    public void setEntruststate(String entruststate) {
        this.entruststate = entruststate;
    }

    public String getEntruststatedesc() {
        return entruststatedesc;
    }

    public void setEntruststatedesc(String entruststatedesc) {
        this.entruststatedesc = entruststatedesc;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getTargetprodcode() {
        return targetprodcode;
    }

    public void setTargetprodcode(String targetprodcode) {
        this.targetprodcode = targetprodcode;
    }

    public String getTargetprodname() {
        return targetprodname;
    }

    public void setTargetprodname(String targetprodname) {
        this.targetprodname = targetprodname;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getFundbackroute() {
        return fundbackroute;
    }

    public void setFundbackroute(String fundbackroute) {
        this.fundbackroute = fundbackroute;
    }
}
