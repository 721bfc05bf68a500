/*
 * Holds one fund investment plan record. It has string identifiers and names, BigDecimal counts
 * and amounts, and a list of per-execution entries in the nested CircleTermExeOrdersBean. The
 * class declares no accessors, so its private fields are reachable only from within the class or
 * through reflection.
 */
package com.lormevio.fund.trade.bean;

import java.math.BigDecimal;
import java.util.List;

public class FundPlanInfo {

    private String busindate;
    private String planno;
    private String clientid;
    private String certificateno;
    private String productcode;
    private String transactionaccountid;
    private String tano;
    private String termplanstate;
    private String triggerworkdate;
    private String bankaccount;
    private String triggerstate;
    /**
     * Counts such as this are BigDecimal rather than int; use compareTo for equality, since equals
     * treats 2 and 2.0 as different.
     */
    private BigDecimal totalSuccessnum;
    private String paytype;
    private BigDecimal circletremnum;
    private String clientname;
    private String productname;
    private String planname;
    private String periodsubtimeunit;
    private String nowvalidflag;
    private String bankaccountAll;
    private BigDecimal appamount;
    private BigDecimal termrationnum;
    private BigDecimal frequencyofpesubs;
    private List<CircleTermExeOrdersBean> circleTermExeOrders;

    public static class CircleTermExeOrdersBean {
        /**
         * payState : 采集
         * triggerBalance : 0.0
         * triggerDate :
         */

        private String payState;
        private BigDecimal triggerBalance;
        private String triggerDate;


    }
}
