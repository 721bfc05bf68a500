package com.lormevio.fund.lib_dependence.event;

/**
 * 推送消息到达
 */
public class MessageArriveEvent {
}
