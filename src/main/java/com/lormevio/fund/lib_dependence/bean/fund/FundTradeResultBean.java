package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * The result of a placed trade: its application number and, for applySignPay, the sign-pay fields.
 */
public class FundTradeResultBean extends SignPayBean {
}
