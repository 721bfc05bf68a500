package com.lormevio.fund.trade.base.view;

/**
 * View的基类，所有实现View的类必须集成View
 */
public interface View {


}
