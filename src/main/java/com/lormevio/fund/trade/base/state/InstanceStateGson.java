package com.lormevio.fund.trade.base.state;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * name: Activity实例化恢复的时候恢复标识了{@link InstanceStateGson}注解的字段。
 * <br/>改注解只能对基本数据类型和String类型、{@link com.lormevio.fund.trade.base.bean.JsonResult}以及它的衍生类起作用
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstanceStateGson {
}
