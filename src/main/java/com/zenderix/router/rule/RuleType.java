/*
 * Lists the router rule kinds, each holding its string value; NULL holds an empty string.
 */
package com.zenderix.router.rule;

/**
 * 路由类型
 */
public enum RuleType {
    METHOD("method"),
    ACTIVITY("activity"),
    MESSAGE("message"),
    SUBJECT("subject"),
    NULL("");

    public String value;

    RuleType(String value) {
        this.value = value;
    }
}
