/*
 * Represents one periodic investment plan: amounts and earnings as BigDecimal, dates as long,
 * counts as int, and codes and flags as strings with their meanings listed beside each field.
 * Three string constants name plan states. Primitive long and int fields read 0 when nothing was
 * supplied, while BigDecimal and String fields read null. A zero in a primitive field can
 * therefore mean either a real zero or a missing value.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import java.math.BigDecimal;

public class MyPlan{
    /**
     * These are plain String constants, so compare a state to them with equals and not ==. Their
     * values line up with the "0", "1" and "2" filter values documented on
     * QueryPlanListParam.termplanstate; for example, STATE_STOP is "2".
     */
    public static final String STATE_NORMAL = "0";
    public static final String STATE_PAUSE = "1";
    public static final String STATE_STOP = "2";

    /*
     * ifexistbonusRecord	true：分红计划	false：非分红计划*/
    private String ifexistbonusRecord;
    /**
     * Like the other BigDecimal fields, this stays null when not supplied. Compare values with
     * compareTo, since equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal dailyearning; //	当日收益
    private BigDecimal rate; //	实时估算收益率
    private BigDecimal fundasset; //	最近一期定投资产累计金额

    private String bankname; //	银行名称
    private String cancelreason;	//终止原因
    /**
     * Held as a long, so a missing value reads 0 rather than null; this class does not fix the
     * unit.
     */
    private long pauseenddate;	//暂停结束时间
    private BigDecimal appamount;	//定投金额
    private String bankaccount;	//银行卡号后四位
    private String bankaccountAll;	//银行卡号
    /**
     * busindate, paytype and triggerstate use codes with a leading zero, such as "01", so compare
     * them as strings; parsing them to int would turn "01" into 1.
     */
    private String busindate;	//扣款日期（ 01--月末 02--26日 03--15日 04--日期轮询）
    private String certificateno; //	证件号码
    /**
     * A BigDecimal even though it counts runs, unlike the int termrationnum and totalSuccessnum.
     * Arithmetic between them needs a conversion, such as circletremnum.intValue().
     */
    private BigDecimal circletremnum;	//剩余定投次数
    private String clientid; //	客户id
    private String clientname; //	客户姓名
    private String frequencyofpesubs;	//频率( 0-交易日申购1：自然日 2：自然周 3：自然月)
    private String logo;	//产品基金公司图标
    /**
     * Text, "Y" or "N", and not a boolean; AddPlanParam carries a field of the same name when a
     * plan is created.
     */
    private String nowvalidflag;	//即时生效标志（N—否 Y—是）
    private String paytype;	//支付方式(01-  实时扣款  02—T+1固定日期扣款)
    private String periodsubtimeunit;	//周期购买时间单位
    private String planname;	//	定投申请计划名称
    private String planno;	//计划编号
    private String productcode; //	产品代码
    private String productname; //	产品名称
    private String tano;	//产品基金公司代码
    /**
     * Its codes are 5001 to 5004. These are separate from the "0", "1" and "2" STATE_ constants
     * above and from the filter values of QueryPlanListParam.termplanstate.
     */
    private String termplanstate;	//定投申请状态5001-- 定投中  5002-- 已暂停 5003--已终止 5004--草稿（未下一期可购买次数）
    /**
     * Primitive int counters default to 0, so a plan with no successful runs looks the same as one
     * whose count was not supplied.
     */
    private int termrationnum;	//已定投成功次数
    private int totalSuccessnum;	//定投申请成功次数
    private String transactionaccountid;	//交易账号
    private String triggerstate;	//触发是否启动状态‘(00—定时本地触发  01—定时T+1远程触发  02—定时本地和远程都进行触发 04-实时触发)
    /**
     * Stored as a long, like triggerdate, so it reads 0 when not supplied.
     */
    private long triggerworkdate;
    private long triggerdate;	//计划下一次执行时间
    /**
     * Although it sits among the trigger fields, this is the "0" or "1" pause flag; termplanstate
     * separately records a paused plan as 5002.
     */
    private String termplancircle;	//暂停恢复标识(0为未暂停  1为暂停)



    /**
     * Kept apart from the BigDecimal earnings fields above but follows the same rule: it is null
     * when not supplied.
     */
    private BigDecimal totalbalance;	//累计收益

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

    public int getTermrationnum() {
        return termrationnum;
    }

    public void setTermrationnum(int termrationnum) {
        this.termrationnum = termrationnum;
    }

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

    public String getTermplancircle() {
        return termplancircle;
    }

    public void setTermplancircle(String termplancircle) {
        this.termplancircle = termplancircle;
    }

    public BigDecimal getTotalbalance() {
        return totalbalance;
    }

    public void setTotalbalance(BigDecimal totalbalance) {
        this.totalbalance = totalbalance;
    }
}
