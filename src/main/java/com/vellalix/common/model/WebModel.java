package com.vellalix.common.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a web page screen shows, passed as the extra "web_data".
 */
public class WebModel implements Serializable {

    private String url;
    private String title;
    /**
     * Class name of the screen that opened the page.
     */
    private String source;
    private String pageId;
    private String pageName;
    /**
     * true: the back key closes the screen at once instead of going back in the page's history.
     */
    private boolean isBack;
    /**
     * Headers sent with every http(s) page the screen loads (null: none).
     */
    private HashMap<String, String> extraHeaders;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public HashMap<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public void setExtraHeaders(HashMap<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }
}
