package com.quabevik.libmarsview.protocol;

import com.tencent.smtt.sdk.WebView;

/**
 * Page load events of a MarsWebView.
 */
public interface UrlLoadCallBack {

    void onUrlChanged(String url);

    void onProgressChanged(WebView view, int progress);

    void onPageFinished(WebView view);
}
