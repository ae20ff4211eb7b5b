/*
 * Hosts a WebView that loads the viewer page. onCreate sets up the settings and the client before
 * loading the address. The activity forwards its onResume, onPause and onDestroy to the WebView,
 * and the back key walks the WebView's history before it leaves the activity.
 */
package com.mirito.component.developmodel.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirito.component.developmodel.R;

public class LoadReadWebViewActivity extends BaseDevelopModeActivity {

    private WebView webView;
    /**
     * Created lazily by getWebViewClient and cached there, so repeated calls return the same
     * instance.
     */
    private WebViewClient webViewClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_logread);
        webView = (WebView) findViewById(R.id.webview);
        setTitleText("查看日志");
        configureWebSettings(webView.getSettings());
        webView.setWebViewClient(getWebViewClient());
        // Links opened on this page are kept inside this WebView by the client set just above.
        // The viewer's address is a setting: the system property "develop.jsonviewer.url", else
        // the string develop_json_viewer_url.
        webView.loadUrl(System.getProperty("develop.jsonviewer.url", getString(R.string.develop_json_viewer_url)));
    }

    public WebViewClient getWebViewClient() {
        if (webViewClient == null) {
            webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads into the field rather than the view argument; they are the same object
                    // because this client is only attached to that WebView. Returning true tells
                    // the WebView the app has handled the navigation itself.
                    webView.loadUrl(url);
                    return true;
                }


                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                    // Cancelling on every SSL error means a page with a certificate problem does
                    // not load at all.
                    handler.cancel();
                }

                // Left empty, so finishing a page triggers nothing.
                @Override
                public void onPageFinished(WebView view, String url) {

                }
            };
        }
        return webViewClient;
    }

    public void configureWebSettings(WebSettings settings) {
        // A null settings object leaves the WebView at its defaults.
        if (settings != null) {
            //支持js
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setBlockNetworkImage(false);
            // TEXT_AUTOSIZING is only used from API 19; older devices fall back to NORMAL.
            if (Build.VERSION.SDK_INT >= 19) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            settings.setLoadWithOverviewMode(true);
            // setMixedContentMode exists only from API 21. ALWAYS_ALLOW lets an HTTPS page load
            // HTTP resources.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown; the field is not cleared
        // afterwards.
        if (webView != null) webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFinish = false;
        // When there is history, back goes one page back and the method returns false. Any other
        // key, or back with no history, goes to the superclass, which is what finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            isFinish = super.onKeyDown(keyCode, event);
        }

        return isFinish;
    }


}
