/*
 * Event type with no fields, so its type is the entire message.
 */
package com.lormevio.fund.trade.event;

public class MessageArriveEvent {
}
