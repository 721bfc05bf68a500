package com.lormevio.fund.trade.event;

/**
 * 已读消息
 */
public class MessageScanEvent {
}
