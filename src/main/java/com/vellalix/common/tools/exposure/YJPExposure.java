package com.vellalix.common.tools.exposure;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据埋点
 * <p/>
 * 曝光统计功能
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface YJPExposure {
    /**
     * 上报页面ID/name
     */
    String value() default "tracy";

    /**
     * 是否开启曝光统计功能
     */
    boolean isNeedPageEvent();
}
