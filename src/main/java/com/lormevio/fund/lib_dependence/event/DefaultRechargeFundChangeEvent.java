package com.lormevio.fund.lib_dependence.event;

/**
 * 默认的充值银行卡有更新
 */
public class DefaultRechargeFundChangeEvent {
}
