package com.lormevio.fund.lib_dependence.base.state;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实例状态，或者说持久化。 Activity被系统杀死时保存被标注的变量
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InstanceState {
}
