package com.lormevio.fund.lib_dependence.event;

/**
 * 定投计划订单发出成功后
 */
public class FundPlanCreateEvent {
}
