/*
 * Holds one page's analytics id, name and business object. Nothing here changes them after
 * construction, and EvenBaseArg reads all three to describe an event's page.
 */
package com.teldalia.analytics;

/**
 * 页面埋点参数：页面标识、页面名称和页面的业务参数。
 *
 * @param <T> 业务参数的类型，上报时转成 Map
 */
public class PageBaseArg<T> {

    private String pageId;
    private String pageName;
    private T business;

    public PageBaseArg(String pageId, String pageName, T business) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.business = business;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public T getBusiness() {
        return business;
    }
}
