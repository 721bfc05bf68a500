package com.lormevio.fund.trade.event;

/**
 * 充值成功/查询已有银行卡/更换默认出金卡
 */
public class RechargeEvent {
}
