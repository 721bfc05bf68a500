/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.lormevio.fund.lib_dependence.base.view;

public interface View {
}
