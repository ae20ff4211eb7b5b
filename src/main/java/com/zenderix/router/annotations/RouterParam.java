/*
 * Runtime parameter annotation giving the key of a route argument and its type, String by default.
 * The two constants name reserved keys for message content and observe type.
 */
package com.zenderix.router.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法属性定义类型，定义参数列表的类型和key
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RouterParam {

    String SYS_PARAM_MESSAGE_CONTENT_KEY = "sysParamMessageContent";
    String SYS_PARAM_MESSAGE_OBSERVE_TYPE_KEY = "sysParamMessageObserveType";

    String value() default "";

    Class<?> type() default String.class;

}
