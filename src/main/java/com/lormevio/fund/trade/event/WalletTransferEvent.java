package com.lormevio.fund.trade.event;

/**
 * 理财钱包转出（释放赎回、撤销赎回）
 */
public class WalletTransferEvent {
}
