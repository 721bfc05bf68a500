/*
 * Declares an empty public class with no fields or methods.
 */
package com.lormevio.fund.trade.function;

public class Test {
}
