package com.lormevio.fund.lib_dependence.event;

/**
 * 基金详情界面风险测评后事件
 */
public class AssessmentEvent {
}
