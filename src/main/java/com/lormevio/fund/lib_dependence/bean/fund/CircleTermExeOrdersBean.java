/*
 * Holds a payState code string, a BigDecimal triggerBalance and a triggerDate string, with
 * constants naming the seven payState codes "0" through "6".
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class CircleTermExeOrdersBean {
    /**
     * A string code, compared against the PAY_STATE_ constants below; compare with equals, for
     * example PAY_STATE_SUCCESS.equals(getPayState()), and never with ==.
     */
    private String payState;
    private BigDecimal triggerBalance;
    private String triggerDate;

    public static final String PAY_STATE_UNPAID = "0"; //未支付
    public static final String PAY_STATE_QUEUE = "1"; //已入扣款队列
    public static final String PAY_STATE_PAYING = "2"; //扣款中
    public static final String PAY_STATE_SUCCESS = "3"; //扣款成功
    public static final String PAY_STATE_FAIL = "4"; //扣款失败
    public static final String PAY_STATE_NO_NEED = "5"; //非扣款订单
    public static final String PAY_STATE_PAY_SOON = "6"; //即将扣款


    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public BigDecimal getTriggerBalance() {
        return triggerBalance;
    }

    public void setTriggerBalance(BigDecimal triggerBalance) {
        this.triggerBalance = triggerBalance;
    }

    public String getTriggerDate() {
        return triggerDate;
    }

    public void setTriggerDate(String triggerDate) {
        this.triggerDate = triggerDate;
    }

    /**
     * Static accessor that returns PAY_STATE_SUCCESS, the code "3".
     */
    public static String getPayStateSuccess(){
        return PAY_STATE_SUCCESS;
    }
}
