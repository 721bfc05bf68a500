package com.lormevio.fund.lib_dependence.event;

/**
 * 从自选页面添加基金和删除基金
 */
public class AddDeleteSelfChooseEvent {
}
