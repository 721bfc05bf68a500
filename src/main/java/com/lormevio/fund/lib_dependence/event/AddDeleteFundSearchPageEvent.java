package com.lormevio.fund.lib_dependence.event;

/**
 * 从基金搜索页添加基金到自选页和从自选页删除基金
 */
public class AddDeleteFundSearchPageEvent {
}
