/*
 * Holds one analytics event's id, name and custom argument, plus the page it happened on. The
 * getters resolve the page fields when they are read, so a page or pageID set after construction
 * is reflected.
 */
package com.teldalia.analytics;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 事件埋点参数：事件标识、事件名称、事件的自定义参数，以及事件发生时所在的页面。
 *
 * @param <T> 自定义参数的类型，上报时转成 Map
 */
public class EvenBaseArg<T> {

    private String eventID;
    private String evenName;
    private T customArg;

    /**
     * 事件所在页面，由 YJPAgent.onEvent 填入最近开始的页面
     */
    private PageBaseArg<?> pageBaseArg;
    /**
     * 调用方指定的页面标识，优先于 pageBaseArg 的标识
     */
    private String pageID;

    public EvenBaseArg(String eventID, String evenName, T customArg) {
        this.eventID = eventID;
        this.evenName = evenName;
        this.customArg = customArg;
    }

    public String getEventID() {
        return eventID;
    }

    public String getEvenName() {
        return evenName;
    }

    public T getCustomArg() {
        return customArg;
    }

    public void setCustomArg(T customArg) {
        this.customArg = customArg;
    }

    public void setPageBaseArg(PageBaseArg<?> pageBaseArg) {
        this.pageBaseArg = pageBaseArg;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    /**
     * An empty pageID counts as unset: with pageID "" and a page whose id is "home", the result is
     * "home". With neither set, the result is null.
     */
    public String getPageID() {
        if (pageID != null && pageID.length() > 0) {
            return pageID;
        }
        return pageBaseArg == null ? null : pageBaseArg.getPageId();
    }

    public String getPageName() {
        return pageBaseArg == null ? null : pageBaseArg.getPageName();
    }

    /**
     * 页面的业务参数转成的 Map；没有页面或页面没有业务参数时为 null
     */
    public Map getPageArgMap() {
        if (pageBaseArg == null || pageBaseArg.getBusiness() == null) {
            return null;
        }
        // The JSON round trip turns any business object into a Map of its fields. Gson reads
        // numbers back as Double, so a field holding 3 becomes 3.0.
        return new Gson().fromJson(new Gson().toJson(pageBaseArg.getBusiness()), Map.class);
    }
}
