/*
 * Holds the per-page collaborators that MarsWebViewClient and the inner chrome client read at call
 * time: the ordered URL intercepts, the JS intercept, the file chooser and the load callback.
 * Every constructor ends in init, which sets the web settings, appends the configured user agent
 * and installs both clients. The chrome client forwards load progress to the callback, offers each
 * alert to the JS intercept first, and gives file inputs to the chooser when one is set.
 * Collaborators can be set or replaced after construction, because the clients read them only when
 * a callback fires.
 */
package com.quabevik.libmarsview.webview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.protocol.MarsJsIntercept;
import com.quabevik.libmarsview.protocol.UrlLoadCallBack;
import com.quabevik.libmarsview.utils.FileChooseUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The web view of a Mars page: JavaScript on, the library's user agent added, the URLs the page
 * opens passed through the URL intercepts (MarsWebViewClient), JS results of MarsView.callJs
 * taken from alerts, and file inputs answered by the FileChooseUtils set.
 */
public class MarsWebView extends WebView {

    /**
     * MarsWebViewClient walks this list in insertion order, and the first intercept that returns
     * true stops the rest.
     */
    private final List<IUrlIntercept> urlIntercepts = new ArrayList<>();
    /**
     * Starts as a fresh MarsJsIntercept; if setJsIntercept sets null, every alert falls through to
     * the default handling.
     */
    private MarsJsIntercept jsIntercept = new MarsJsIntercept();
    private FileChooseUtils fileChooser;
    private UrlLoadCallBack urlCallback;
    private MarsWebViewClient webClient;

    public MarsWebView(Context context) {
        super(context);
        init();
    }

    public MarsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Appends to the platform agent string, which stays in front. The MarsConfig value is read
        // only here, at construction.
        settings.setUserAgentString(settings.getUserAgentString() + " " + MarsConfig.getInstance().getUserAgent());
        // The client is kept so that getWebClient can expose it, for example to call
        // setNeedClearHistory.
        webClient = new MarsWebViewClient(this);
        setWebViewClient(webClient);
        setWebChromeClient(new MarsChromeClient());
    }

    public void setDebugModel(boolean debug) {
        setWebContentsDebuggingEnabled(debug);
    }

    public void addUrlIntercept(IUrlIntercept urlIntercept) {
        if (urlIntercept != null) {
            urlIntercepts.add(urlIntercept);
        }
    }

    /**
     * Package-private, and it returns the live list rather than a copy, so the client also sees
     * intercepts added after init.
     */
    List<IUrlIntercept> getUrlIntercepts() {
        return urlIntercepts;
    }

    public MarsJsIntercept getJsIntercept() {
        return jsIntercept;
    }

    public void setJsIntercept(MarsJsIntercept jsIntercept) {
        this.jsIntercept = jsIntercept;
    }

    public void setFileChooser(FileChooseUtils fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void setUrlCallback(UrlLoadCallBack urlCallback) {
        this.urlCallback = urlCallback;
    }

    UrlLoadCallBack getUrlCallback() {
        return urlCallback;
    }

    public MarsWebViewClient getWebClient() {
        return webClient;
    }

    /**
     * Pauses the page (timers, media) while its screen is not shown; onResume goes on.
     */
    public void stopWebView() {
        onPause();
    }

    private class MarsChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (urlCallback != null) {
                urlCallback.onProgressChanged(MarsWebView.this, newProgress);
            }
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
            // When the intercept takes the alert, confirm lets the page's alert() call return, and
            // returning true suppresses the dialog.
            if (jsIntercept != null && jsIntercept.onJsAlert(message)) {
                result.confirm();
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // With no chooser set, returning false declines the request and filePathCallback is
            // not kept.
            if (fileChooser == null) {
                return false;
            }
            // From here on the chooser owns filePathCallback, and returning true promises an
            // answer through it. MODE_OPEN_MULTIPLE becomes the multiple flag.
            fileChooser.showFileChooser(filePathCallback, fileChooserParams.getAcceptTypes(),
                    fileChooserParams.isCaptureEnabled(),
                    fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
            return true;
        }
    }
}
