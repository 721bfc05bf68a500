/*
 * Event type with no data, so subscribers can react only to its type.
 */
package com.lormevio.fund.trade.event;

public class AddDeleteSelfChooseEvent {
}
