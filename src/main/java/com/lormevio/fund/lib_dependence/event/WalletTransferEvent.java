package com.lormevio.fund.lib_dependence.event;

/**
 * 理财中心转入、转出,资产页赎回
 */
public class WalletTransferEvent {
}
