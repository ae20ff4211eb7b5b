/*
 * Marks a method or field with the rule kind its route uses, RuleType.NULL when unset, plus a
 * free-form data string that defaults to empty.
 */
package com.zenderix.router.annotations;

import com.zenderix.router.rule.RuleType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求处理类型，方法、消息
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface RouterType {

    RuleType value() default RuleType.NULL;

    String data() default "";

}
