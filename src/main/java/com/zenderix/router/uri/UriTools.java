/*
 * Holds separator constants for router URIs, three of them built from RuleType values, and uses
 * the first to cut off a URI's leading part.
 */
package com.zenderix.router.uri;

import android.text.TextUtils;

import com.zenderix.router.rule.RuleType;

/**
 * Uri解析工具类
 */
public class UriTools {
    // 参数分隔符
    public static final String PARAM_SEPARATOR = "?";
    /**
     * Bracketed form of ? for String.split, which takes a regex in which a bare ? is a quantifier.
     */
    public static final String PARAM_SPLIT_SEPARATOR = "[?]";

    // 模块分隔符
    public static final String[] MODULE_SEPARATOR = {
            String.format("://%s/", RuleType.ACTIVITY.value),
            String.format("://%s/", RuleType.METHOD.value),
            String.format("://%s/", RuleType.MESSAGE.value)
    };

    // 参数分隔符
    public static final String[] PARAM_MULTI_SPLIT_SEPARATOR = {
            "=%s&",
            "=%c&",
            "=%b&",
            "=%d&",
            "=%x&",
            "=%o&",
            "=%f&",
            "=%a&",
            "=%e&",
            "=%g&",
            "=%h&",
            "=%%&",
            "=%n&",
            "=%tx&"
    };

    /**
     * 返回模块名
     */
    private static String getModule(String url) {
        String module = "";

        if (!TextUtils.isEmpty(url) && MODULE_SEPARATOR.length > 0) {
            // 只按第一个模块分隔符截取
            module = url.split(MODULE_SEPARATOR[0])[0];
        }

        return module;
    }

}
