/*
 * Event type with no fields, so receiving an instance is the whole signal.
 */
package com.lormevio.fund.trade.event;

public class AddBankCardSuccessEvent {
}
