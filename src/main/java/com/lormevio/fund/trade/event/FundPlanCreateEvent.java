package com.lormevio.fund.trade.event;

//基金定投计划创建
public class FundPlanCreateEvent {
}
