/*
 * Adds client, certificate, system-code and plan-state filters to the PageQuery fields for listing
 * plans; each is a String that stays null if unset.
 */
package com.lormevio.fund.trade.api.param.fund;

import com.lormevio.fund.trade.api.param.PageQuery;

/**
 * 查询定投列表接口参数
 */
public class QueryPlanListParam extends PageQuery {
    private String certificateno;
    private String clientid;
    private String sysCode;
    private String termplanstate;

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    /**
     * Any string is stored, including null or empty; the setter does not restrict it to any code
     * set.
     */
    public String getTermplanstate() {
        return termplanstate;
    }

    public void setTermplanstate(String termplanstate) {
        this.termplanstate = termplanstate;
    }
}
