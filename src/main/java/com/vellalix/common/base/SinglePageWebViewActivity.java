/*
 * Web screen built on the base redirect web activity that replaces its WebViewClient. http and
 * https links load inside the view with the model's extra headers when present, and redirect URLs
 * go to redirectUrl. The payment scheme goes through handleWeChatPay, and any other scheme is
 * opened by an external VIEW intent. An AndroidJs bridge lets page script set the header title
 * through postMessage. Back presses step through web history before leaving the screen, and the
 * client is built once and cached in mWebViewClient.
 */
package com.vellalix.common.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.vellalix.common.widgets.ProgressBarWebView;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SinglePageWebViewActivity extends BaseRedirectWebViewActivity {

    /**
     * 设置额外的设置
     */
    @Override
    public void customSetting() {
        // Registered under the name AndroidJs, so page script calls it as AndroidJs.postMessage
        // with a JSON string.
        web_view.addJavascriptInterface(new AndroidJs(SinglePageWebViewActivity.this, web_view), "AndroidJs");
    }

    /**
     * 获取WebViewClient
     */
    @Override
    public WebViewClient getWebViewClient() {
        // Built lazily and cached, so later calls return the same client.
        if(mWebViewClient == null) {
            mWebViewClient = new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The result is true for every non-null request, so the WebView never
                    // navigates by itself here. Each accepted URL is loaded explicitly through
                    // loadUrl so the extra headers can be attached. Only a null request falls back
                    // to the default decision.
                    boolean flag = true;
                    if (request == null) {
                        flag = super.shouldOverrideUrlLoading(web_view, request);
                    } else {
                        String url = request.getUrl().toString();
                        if (!StringUtil.isBlank(url)) {
                            // Checks run in order: payment scheme first, then http or https, where
                            // redirect URLs are diverted before a plain load. Anything else is
                            // sent to an external app and silently dropped if no app can handle
                            // it.
                            if (!handleWeChatPay(url)) { //判断是否为微信支付
                                if (url.startsWith("http:") || url.startsWith("https:")) {
                                    if (isRedirectUrl(url)) {
                                        redirectUrl(url);
                                    } else {
                                        // The model's headers are copied into a fresh map for each
                                        // load.
                                        if (query_webModel.getExtraHeaders() != null) {
                                            Map<String, String> additionalHttpHeaders = new HashMap<>();
                                            additionalHttpHeaders.putAll(query_webModel.getExtraHeaders());
                                            view.loadUrl(url, additionalHttpHeaders);
                                        } else {
                                            view.loadUrl(url);
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // 没有可处理该链接的应用
                                    }
                                }
                            }
                        }
                    }
                    return flag;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean flag = true;
                    if (!StringUtil.isBlank(url)) {
                        if (!handleWeChatPay(url)) {
                            if (url.startsWith("http:") || url.startsWith("https:")) {
                                if (isRedirectUrl(url)) {
                                    redirectUrl(url);
                                } else {
                                    if (query_webModel.getExtraHeaders() != null) {
                                        Map<String, String> additionalHttpHeaders = new HashMap<>();
                                        additionalHttpHeaders.putAll(query_webModel.getExtraHeaders());
                                        view.loadUrl(url, additionalHttpHeaders);
                                    } else {
                                        view.loadUrl(url);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // 没有可处理该链接的应用
                                }
                            }
                        }
                    }
                    return flag;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // A certificate error cancels the load instead of proceeding, so the page is
                    // not shown.
                    handler.cancel();// 证书无效时不继续加载
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // On finish, the progress indicator is hidden, network images are unblocked,
                    // and automatic image loading is switched on if it was off, so images held
                    // back during loading now appear.
                    setProgersssDialogVisible(false);
                    mWebSettings.setBlockNetworkImage(false);
                    if (!mWebSettings.getLoadsImagesAutomatically()) {
                        mWebSettings.setLoadsImagesAutomatically(true);
                    }
                    super.onPageFinished(view, url);
                }
            };
        }
        return mWebViewClient;
    }

    @Override
    public void onBackPressed() {
        hideInputWindow();
        // Back steps through the web history first, and the activity closes only when there is
        // none. The input window is hidden in both cases.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void loadWebUrl(String url, boolean isEncodeImg) {
        // Uses the same header rule as in-page navigation: the model's extra headers go with the
        // load when set, otherwise a plain load is made.
        if (query_webModel.getExtraHeaders() != null) {
            Map<String, String> additionalHttpHeaders = new HashMap<>();
            additionalHttpHeaders.putAll(query_webModel.getExtraHeaders());
            web_view.loadUrl(url, additionalHttpHeaders);
        } else {
            web_view.loadUrl(url);
        }
    }

    /**
     * Returns true when the URL uses the payment scheme and has been handled here, with a toast
     * when the app is missing or a VIEW intent when it is installed. Every other URL returns
     * false, so the caller carries on with its own checks.
     */
    protected boolean handleWeChatPay(String url){
        //判断是否为微信支付
        boolean flag = true;
        if (url.startsWith("weixin://wap/pay?")) {
            if (!isWeixinAvilible(SinglePageWebViewActivity.this)) {
                Toast.makeText(this, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } else {
            flag = false;
        }
        return flag;
    }

    // 检测微信客户端是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Scans the installed packages for the single package name below. getInstalledPackages(0)
        // asks for basic info only, and a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * H5接口类
     */
    public static class AndroidJs {
        /**
         * Held so postMessage can run its work on this activity's UI thread.
         */
        BaseActivity activity;
        ProgressBarWebView webView;

        public AndroidJs(BaseActivity activity, ProgressBarWebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /**
         * Gson fills these fields by name from the page's JSON message; only title is read.
         */
        static class H5PostMessage{
            protected String title;
            protected String miritoType;
        }

        @JavascriptInterface
        public void postMessage(final String param) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        H5PostMessage msg = GsonTools.fromJson(param,H5PostMessage.class);
                        if (msg != null && activity != null) {
                            activity.setHeadTitle(msg.title);
                        }
                    }
            });
        }
    }

    @Override
    protected void onActivityBackWards() {
        onBackPressed();
    }
}
