/*
 * Carries one periodic investment plan as read back: amount, bank account, schedule, state,
 * trigger progress and earnings figures. It is a mutable bean whose setters store values
 * unchecked, and its only behaviour is three String constants for plan-state codes. Date-like
 * fields use different types (busindate is a String; pauseenddate, triggerdate and triggerworkdate
 * are long values), and counts are int. As a result, unset numeric primitives read as 0, while
 * unset BigDecimal and String fields read as null.
 */
package com.lormevio.fund.trade.api.param.fund;

import java.math.BigDecimal;

/**
 * 定投计划信息类，封装基本的定投计划信息
 */
public class MyPlan {

    /**
     * State codes are Strings, so test them with STATE_STOP.equals(plan.getTermplanstate()), which
     * also returns false for a null state without throwing; == would compare references.
     */
    public static final String STATE_STOP = "2";

    public static final String STATE_PAUSE = "1";

    /**
     * The three constants match the 0, 1 and 2 codes in the termplanstate comment; triggerstate
     * uses a separate code set, where pause and stop are 4 and 9, so these constants do not apply
     * to it.
     */
    public static final String STATE_NORMAL = "0";

    /**
     * BigDecimal fields in this class are null until set, so check them before calling methods
     * such as add or compareTo.
     */
    private BigDecimal appamount;

    /**
     * bankaccount and bankaccountAll are plain Strings; nothing here derives one from the other,
     * so each must be set separately.
     */
    private String bankaccount;

    private String bankaccountAll;

    private String bankname;

    private String busindate;

    private String cancelreason;

    private String certificateno;

    /**
     * circletremnum is a BigDecimal while termrationnum and totalSuccessnum are int values, so
     * comparing them needs a conversion such as BigDecimal.valueOf.
     */
    private BigDecimal circletremnum;

    private String clientid;

    private String clientname;

    /**
     * 日盈（亏），定投冻结份额查询时候有用
     */
    private BigDecimal dailyearning;

    /**
     * 扣款频率 1:每天 2：每周 3：每月
     */
    private String frequencyofpesubs;

    /**
     * 基金资产
     */
    private BigDecimal fundasset;

    private String ifexistbonusRecord;

    private String logo;

    /**
     * 是否立即生效 0：是 1：否
     */
    private String nowvalidflag;

    /**
     * A long, so it reads as 0 when never set; StopPlanParam carries pauseEndDate as a String, so
     * moving the value between the two needs parsing.
     */
    private long pauseenddate;

    /**
     * 支付类型：1：一卡通 2：盛付通 3：汇付天下 4：交行易极付 7：博时商通 8：连连支付 9：广银联 10：银联认证支付
     *
     */
    private String paytype;

    /**
     * 定投频率类型
     */
    private String periodsubtimeunit;

    /**
     * planname and planno also appear in SavePlanNoteParam, and planno alone appears in
     * RecoverPlanParam, StopPlanParam and UpdatePlanParam.
     */
    private String planname;

    private String planno;

    /**
     * Named productcode here but prodCode or productCode in the request parameter classes, so
     * copying fields by matching names will not map it.
     */
    private String productcode;

    private String productname;

    /**
     * 收益率  定投冻结份额查询时候有用
     */
    private BigDecimal rate;

    /**
     * ta编号
     */
    private String tano;

    /**
     * 定投状态 0：有效 1：暂停 2：终止
     * 非盈米
     */
    private String termplanstate;

    /**
     * 定投周期(单位:天),定投频率
     * 盈米
     */
    private String termplancircle;

    /**
     * 定投总次数
     */
    private int termrationnum;

    /**
     * 累计定投成功次数
     */
    private int totalSuccessnum;

    /**
     * 定投总收益
     */
    private BigDecimal totalbalance;

    /**
     * Spelled transactionaccountid here and transactionAccountId in ConvertParam and RedeemParam.
     */
    private String transactionaccountid;

    /**
     * 最后触发(执行)日期
     */
    private long triggerdate;

    /**
     * 定投触发状态 0： 待扣款(计划正常但执行日期未执行完成) 1： 交易推送中 2： 受理成功 3： 受理失败 4： 暂停 9：终止
     */
    private String triggerstate;

    /**
     * 定投触发日期
     */
    private long triggerworkdate;

    public String getIfexistbonusRecord() {
        return ifexistbonusRecord;
    }

    public void setIfexistbonusRecord(String ifexistbonusRecord) {
        this.ifexistbonusRecord = ifexistbonusRecord;
    }

    public BigDecimal getDailyearning() {
        return dailyearning;
    }

    public void setDailyearning(BigDecimal dailyearning) {
        this.dailyearning = dailyearning;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getFundasset() {
        return fundasset;
    }

    public void setFundasset(BigDecimal fundasset) {
        this.fundasset = fundasset;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCancelreason() {
        return cancelreason;
    }

    public void setCancelreason(String cancelreason) {
        this.cancelreason = cancelreason;
    }

    public long getPauseenddate() {
        return pauseenddate;
    }

    public void setPauseenddate(long pauseenddate) {
        this.pauseenddate = pauseenddate;
    }

    public BigDecimal getAppamount() {
        return appamount;
    }

    public void setAppamount(BigDecimal appamount) {
        this.appamount = appamount;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankaccountAll() {
        return bankaccountAll;
    }

    public void setBankaccountAll(String bankaccountAll) {
        this.bankaccountAll = bankaccountAll;
    }

    public String getBusindate() {
        return busindate;
    }

    public void setBusindate(String busindate) {
        this.busindate = busindate;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public BigDecimal getCircletremnum() {
        return circletremnum;
    }

    public void setCircletremnum(BigDecimal circletremnum) {
        this.circletremnum = circletremnum;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    /**
     * 扣款频率 1:每天 2：每周 3：每月
     */
    public String getFrequencyofpesubs() {
        return frequencyofpesubs;
    }

    public void setFrequencyofpesubs(String frequencyofpesubs) {
        this.frequencyofpesubs = frequencyofpesubs;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNowvalidflag() {
        return nowvalidflag;
    }

    public void setNowvalidflag(String nowvalidflag) {
        this.nowvalidflag = nowvalidflag;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPeriodsubtimeunit() {
        return periodsubtimeunit;
    }

    public void setPeriodsubtimeunit(String periodsubtimeunit) {
        this.periodsubtimeunit = periodsubtimeunit;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getTano() {
        return tano;
    }

    public void setTano(String tano) {
        this.tano = tano;
    }

    public String getTermplanstate() {
        return termplanstate;
    }

    public void setTermplanstate(String termplanstate) {
        this.termplanstate = termplanstate;
    }

    /**
     * Primitive int, so an unset count reads as 0. AddPlanParam and NextChargeParam carry
     * termrationnum as a String, so values must be parsed when copied in, and Integer.parseInt
     * throws NumberFormatException on non-digits.
     */
    public int getTermrationnum() {
        return termrationnum;
    }

    public void setTermrationnum(int termrationnum) {
        this.termrationnum = termrationnum;
    }

    /**
     * Stored independently of termrationnum, with no check relating the two counts.
     */
    public int getTotalSuccessnum() {
        return totalSuccessnum;
    }

    public void setTotalSuccessnum(int totalSuccessnum) {
        this.totalSuccessnum = totalSuccessnum;
    }

    public String getTransactionaccountid() {
        return transactionaccountid;
    }

    public void setTransactionaccountid(String transactionaccountid) {
        this.transactionaccountid = transactionaccountid;
    }

    public String getTriggerstate() {
        return triggerstate;
    }

    public void setTriggerstate(String triggerstate) {
        this.triggerstate = triggerstate;
    }

    /**
     * triggerworkdate and triggerdate are separate long fields with separate accessors; setting
     * one never changes the other.
     */
    public long getTriggerworkdate() {
        return triggerworkdate;
    }

    public void setTriggerworkdate(long triggerworkdate) {
        this.triggerworkdate = triggerworkdate;
    }

    public long getTriggerdate() {
        return triggerdate;
    }

    public void setTriggerdate(long triggerdate) {
        this.triggerdate = triggerdate;
    }

    /**
     * termplancircle is a String and is not tied to frequencyofpesubs or periodsubtimeunit; each
     * is set on its own.
     */
    public String getTermplancircle() {
        return termplancircle;
    }

    public void setTermplancircle(String termplancircle) {
        this.termplancircle = termplancircle;
    }

    /**
     * Null until set, like the other BigDecimal fields, so check for null before summing.
     */
    public BigDecimal getTotalbalance() {
        return totalbalance;
    }

    public void setTotalbalance(BigDecimal totalbalance) {
        this.totalbalance = totalbalance;
    }
}
