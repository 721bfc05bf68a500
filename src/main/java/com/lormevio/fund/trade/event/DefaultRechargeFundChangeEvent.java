/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.lormevio.fund.trade.event;

public class DefaultRechargeFundChangeEvent {//钱包默认基金修改
}
