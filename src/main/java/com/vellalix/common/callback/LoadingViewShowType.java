/*
 * Integer codes naming how a loading view is shown: normal, initial progress, pull-to-refresh or
 * load-more.
 */
package com.vellalix.common.callback;

/**
 * loadView
 */

public class LoadingViewShowType {
    public static final int NORMAL = 0;
    public static final int PROGRESS = 1;/*** 初始展示进度动画 */
    public static final int REFRESH = 2;/*** 下拉刷新 */
    public static final int MORE = 3;/*** 加载更多 */
}
