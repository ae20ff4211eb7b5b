package com.vellalix.common.tools;

/**
 * The main screen's tabs, passed as the IntentToMain parameter (%d) of the main-page router rules.
 */
public class IntentToMain {
    public static final int 首页 = 0;
    public static final int 类目 = 1;
    public static final int 我的 = 2;
}
