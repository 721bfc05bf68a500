package com.lormevio.fund.trade.event;

/**
 * 风险测评成功/存在已有评测
 */
public class AssessmentEvent {
}
