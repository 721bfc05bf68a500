package com.lormevio.fund.lib_dependence.event;

/**
 * 通知消息页查看了新消息
 */
public class MessageScanEvent {
}
