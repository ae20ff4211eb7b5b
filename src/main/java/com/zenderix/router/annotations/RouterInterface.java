/*
 * Type annotation with CLASS retention, so it is kept in class files but not visible through
 * reflection at runtime.
 */
package com.zenderix.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务接口定义类，定义该接口符合路由接口类型
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface RouterInterface {

    String value() default "";

}
