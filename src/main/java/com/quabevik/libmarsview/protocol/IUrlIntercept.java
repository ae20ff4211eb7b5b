package com.quabevik.libmarsview.protocol;

import com.tencent.smtt.sdk.WebView;

/**
 * A handler for the URLs a page opens. MarsWebView asks each one in the order they were added;
 * the first that returns true has handled the URL and the page does not navigate.
 */
public interface IUrlIntercept {

    boolean intercept(WebView view, String url);
}
