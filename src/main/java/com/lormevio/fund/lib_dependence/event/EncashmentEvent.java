package com.lormevio.fund.lib_dependence.event;

/**
 * 资产页转入、转出，理财中心赎回
 */
public class EncashmentEvent {
}
