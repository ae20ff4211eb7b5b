/*
 * Layout that inflates a MarsWebView and forwards configuration, loading, lifecycle and JavaScript
 * calls to it. Every constructor calls initView, which looks up the web view and its JS intercept
 * once, so both are ready before any other method runs. callJs turns a function name and an
 * optional string argument into a javascript: URL whose alert carries the result, after the JS
 * intercept has been given the caller's callback. destroyView tears the web view down and clears
 * the reference.
 */
package com.quabevik.libmarsview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.protocol.JsCallBack;
import com.quabevik.libmarsview.protocol.MarsJsIntercept;
import com.quabevik.libmarsview.protocol.UrlLoadCallBack;
import com.quabevik.libmarsview.utils.FileChooseUtils;
import com.quabevik.libmarsview.webview.MarsWebView;

import org.json.JSONObject;

/**
 * MarsWebView
 */
public class MarsView extends LinearLayout {

    /**
     * The parent of the web view, emptied first in destroyView.
     */
    private LinearLayout webViewGroup;
    private MarsWebView webView;

    /**
     * One intercept taken from the web view, reused by every callJs call with that call's
     * callback.
     */
    private MarsJsIntercept jsIntercept;

    public MarsView(Context context) {
        super(context);
        initView();
    }

    public MarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化对象
     * 获取MarsWebView和JsIntercept
     */
    private void initView() {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.mars_webview, this, true);

        webViewGroup = findViewById(R.id.mars_web_view_group);

        webView = findViewById(R.id.mars_web_view_content);

        // Taken once here; callJs sets it back on the web view before each script.
        jsIntercept = webView.getJsIntercept();
    }

    /**
     * 开启调试模式
     *
     * @param isOpen true 开关
     */
    public void setDebugModel(boolean isOpen) {
        // Passing false never turns debug mode off.
        if (webView != null && isOpen) {
            webView.setDebugModel(true);
        }
    }

    /**
     * 添加拦截器
     *
     * @param urlIntercept 拦截器
     */
    public void addUrlIntercept(IUrlIntercept urlIntercept) {
        webView.addUrlIntercept(urlIntercept);
    }

    /**
     * 设置文件加载器
     *
     * @param fileChooseUtils 文件加载器
     */
    public void setFileChooser(FileChooseUtils fileChooseUtils) {
        if (webView != null) {
            webView.setFileChooser(fileChooseUtils);
        }
    }

    /**
     * 加载URL
     *
     * @param url 地址
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * 页面加载回调
     *
     * @param callback 加载回调
     */
    public void setUrlCallback(UrlLoadCallBack callback) {
        if (webView != null) {
            webView.setUrlCallback(callback);
        }
    }

    /**
     * 停止ＷｅｂＶｉｅｗ
     */
    public void stopWebView() {
        webView.stopWebView();
    }

    /**
     * 继续ＷｅｂＶｉｅｗ
     */
    public void resumeWebView() {
        webView.onResume();
    }

    /**
     * 回调JS
     *
     * @param functionName 方法名称
     * @param params       方法参数
     * @param back         回调
     */
    public void callJs(String functionName, String params, JsCallBack back) {
        // An empty name does nothing, and the callback is not set.
        if (!TextUtils.isEmpty(functionName)) {
            String url;
            // A call that throws still alerts, with no message, so that its callback is answered.
            // params go as a JS string literal; loadUrl URL-decodes a javascript: URL, so a '%'
            // goes as "%25".
            if (TextUtils.isEmpty(params)) {
                // Example: functionName "getInfo" with params {"a":1} gives
                // javascript:try{alert(getInfo("{\"a\":1}"))}catch(e){alert()}; with no params it
                // gives alert(getInfo()).
                url = String.format("javascript:try{alert(%1$s())}catch(e){alert()}", functionName);
            } else {
                url = String.format("javascript:try{alert(%1$s(%2$s))}catch(e){alert()}", functionName,
                        JSONObject.quote(params).replace("%", "%25"));
            }
            // The callback is set before loadUrl, so it is in place when the alert comes back.
            jsIntercept.setCallBack(back);
            webView.setJsIntercept(jsIntercept);
            webView.loadUrl(url);
        }
    }

    /**
     * 获取JS,JAVA交互通道对象
     */
    public MarsWebView getMarsCore() {
        return webView;
    }

    /**
     * 释放资源
     */
    public void destroyView() {
        // Any Throwable during teardown is swallowed, and the reference is cleared in either case.
        try {
            webViewGroup.removeAllViews();
            if (webView != null) {
                // Loads a blank page, stops loading, turns JavaScript off and clears history
                // before destroy, so the old page stops running first.
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Throwable ex) {
            webView = null;
        }
        webView = null;
    }
}
