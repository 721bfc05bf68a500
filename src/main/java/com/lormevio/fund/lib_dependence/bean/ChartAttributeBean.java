package com.lormevio.fund.lib_dependence.bean;

/**
 * Display attributes the server sends with a chart.
 */
public class ChartAttributeBean {
}
