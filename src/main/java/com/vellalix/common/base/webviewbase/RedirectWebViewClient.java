/*
 * Routes navigations for a BaseRedirectWebViewActivity. An http or https URL is loaded in the same
 * WebView and recorded in activity.dataSet, using the model's extra headers when they exist. If
 * its query contains the marker, it goes to the YJPRediectType instead. URLs with other schemes
 * are sent out as an ACTION_VIEW intent. SSL errors cancel loading, and each finished page hides
 * the progress dialog and may set the title from a miritoTitle query parameter.
 */
package com.vellalix.common.base.webviewbase;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.vellalix.common.base.BaseRedirectWebViewActivity;
import com.alvovo.tools.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 跳转 以及预览必须实现的
 *
 */
public class RedirectWebViewClient extends WebViewClient {
    private BaseRedirectWebViewActivity activity;
    private YJPRediectType rediectType;

    public RedirectWebViewClient(BaseRedirectWebViewActivity activity, YJPRediectType rediectType) {
        this.activity = activity;
        this.rediectType = rediectType;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for an empty URL means the WebView does not navigate at all.
        if (StringUtil.isEmpty(url)) {
            return true;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            if (!isRedirectUrl(url)) {
                // Loads with and without extra headers are recorded in activity.dataSet.
                if (activity.query_webModel.getExtraHeaders() == null)
                {
                    activity.dataSet.add(url);
                    view.loadUrl(url);
                } else {
                    activity.dataSet.add(url);
                    view.loadUrl(url, activity.query_webModel.getExtraHeaders());
                }
            } else {
                rediectType.redirectUrl(url, activity);
            }
        } else {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri parse = Uri.parse(url);
            intent.setData(parse);
            // A null from resolveActivity means no installed app can handle the scheme, so a toast
            // is shown instead.
            if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "您还没有安装对应apk，请先安装", Toast.LENGTH_SHORT).show();
            }
        }
        // Every path returns true, so the WebView never loads a URL by itself; only the explicit
        // loadUrl calls above navigate.
        return true;
    }

    /**
     * 是否需要重定向
     */
    protected boolean isRedirectUrl(String url) {
        // Only the text after the first '?' is checked. A miritoType substring anywhere there
        // matches, even inside another parameter's value.
        if (!StringUtil.isEmpty(url)) {
            // 如果url里面传递了标示 y开头的，一律重定向
            String[] split = url.split("\\?");
            if (split.length > 1 && split[1].contains("miritoType")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page whose certificate failed from loading; there is no proceed
        // path.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.setProgersssDialogVisible(false);
        //1.如果加载体出来title就取这个title
        handleUrlTitle(url);
    }

    /**
     * url地址中出现参数yijiupiTitle=则将其中变量作为title
     */
    private void handleUrlTitle(String url) {
        if (url == null || activity == null) {
            return;
        }
        // The title is the text between miritoTitle= and the next '&', URL-decoded as UTF-8. For
        // example, ?miritoTitle=My%20Page&x=1 gives "My Page".
        if (url.indexOf("miritoTitle=") != -1) {
            // If the marker appears twice, split[1] is only the text between the two occurrences.
            // A URL ending in "miritoTitle=" splits into one part, because trailing empty strings
            // are dropped, so the title stays unchanged.
            String[] split = url.split("miritoTitle=");
            if (split.length > 1) {
                String title = split[1];
                if (!StringUtil.isEmpty(title)) {
                    String title_last = title.split("&")[0];
                    try {
                        title_last = URLDecoder.decode(title_last, "UTF-8");
                        // 设置标题
                        activity.setHeadTitle(title_last);
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        // On a malformed escape such as a lone '%', decode throws and the current
                        // title is kept.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
