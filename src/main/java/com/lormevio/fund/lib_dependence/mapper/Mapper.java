/*
 * Gives RxJava's Function a mapper name, so any Mapper can be passed where a Function is expected.
 */
package com.lormevio.fund.lib_dependence.mapper;

import io.reactivex.functions.Function;

public interface Mapper<F,T> extends Function<F,T> {
}
