/*
 * Declares private String and BigDecimal fields plus a list of CircleTermExeOrdersBean entries,
 * and no methods, so the fields can only be filled or read from inside the class or by reflection.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;
import java.util.List;

public class FundPlanInfo {

    private String productcode;
    private String productname;
    private String nowvalidflag;
    private String planname;
    private BigDecimal frequencyofpesubs;
    private String periodsubtimeunit;
    private String paytype;
    private String busindate;
    private String clientid;
    private String tano;
    private BigDecimal totalSuccessnum;
    private BigDecimal termrationnum;
    private BigDecimal circletremnum;
    private BigDecimal appamount;
    private String transactionaccountid;
    private String clientname;
    private String bankaccount;
    private String certificateno;
    private String triggerworkdate;
    private String planno;
    private String bankaccountAll;
    private String triggerstate;
    private String termplanstate;
    private List<CircleTermExeOrdersBean> circleTermExeOrders;

    /**
     * Static nested, so it can be created without an enclosing FundPlanInfo instance; its three
     * fields likewise have no accessors.
     */
    public static class CircleTermExeOrdersBean {

        private String triggerDate;
        private BigDecimal triggerBalance;
        private String payState;

    }
}
