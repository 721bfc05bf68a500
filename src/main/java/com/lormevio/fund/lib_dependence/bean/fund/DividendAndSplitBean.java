/*
 * One dividend or split record: two long date-like fields, two string dates, BigDecimal dividend
 * and split ratios, and a type string, all as plain mutable properties.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class DividendAndSplitBean {
    /**
     * actualsplitday and executedate are primitive longs that read 0 when unset, while orderDate
     * and redate are strings that read null, so callers must handle both forms.
     */
    private long actualsplitday;
    /**
     * Both ratios are BigDecimal and null until set; nothing here decides which of them applies to
     * a record.
     */
    private BigDecimal dividendratiobeforetax;
    private long executedate;
    private String orderDate;
    private String redate;
    private BigDecimal splitratio;
    /**
     * Plain string; no allowed values are checked here.
     */
    private String type;

    public long getActualsplitday() {
        return actualsplitday;
    }

    public void setActualsplitday(long actualsplitday) {
        this.actualsplitday = actualsplitday;
    }

    public BigDecimal getDividendratiobeforetax() {
        return dividendratiobeforetax;
    }

    public void setDividendratiobeforetax(BigDecimal dividendratiobeforetax) {
        this.dividendratiobeforetax = dividendratiobeforetax;
    }

    public long getExecutedate() {
        return executedate;
    }

    public void setExecutedate(long executedate) {
        this.executedate = executedate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getRedate() {
        return redate;
    }

    public void setRedate(String redate) {
        this.redate = redate;
    }

    public BigDecimal getSplitratio() {
        return splitratio;
    }

    public void setSplitratio(BigDecimal splitratio) {
        this.splitratio = splitratio;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
