/*
 * Runtime method annotation naming the class that carries out a RouterService route; void.class is
 * the default when none is given.
 */
package com.zenderix.router.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 组件内部执行服务标记类
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RouterImp {

    Class<?> impClass() default void.class;

}
