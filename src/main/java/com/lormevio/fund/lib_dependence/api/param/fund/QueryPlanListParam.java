/*
 * Lists a client's plans page by page, filtered by termplanstate, with the paging fields inherited
 * flat from PageQuery.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

public class QueryPlanListParam extends PageQuery {

    /**
     * certificateno : sfasdfdf
     * sysCode : 998996
     * termplanstate : adsfdssafsdfdsfsdfdfsf
     */

    private String certificateno;
    private String clientid;
    private String sysCode;
    // 0-正常 1-暂停 0和1：查询需要展示的状态 2-全部 2：已终止（点击更多时需要）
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

    public String getTermplanstate() {
        return termplanstate;
    }

    /**
     * The filter values match the STATE_NORMAL, STATE_PAUSE and STATE_STOP strings of MyPlan. They
     * do not match the 5001 to 5004 codes that a returned MyPlan carries in its own termplanstate.
     */
    public void setTermplanstate(String termplanstate) {
        this.termplanstate = termplanstate;
    }
}
