/*
 * Sends every navigation of its MarsWebView through handleUrl, which both shouldOverrideUrlLoading
 * overloads share. In handleUrl, intercepts come first, then web-type schemes stay in the view and
 * anything else goes to an outside activity. Page start and finish go to the view's
 * UrlLoadCallBack, fetched on each call so a callback set later still hears them.
 * shouldInterceptRequest answers only URLs that CacheHelper both caches and supports, serving a
 * stored stream or a download it then stores. needClearHistory is a one-shot flag that
 * doUpdateVisitedHistory consumes.
 */
package com.quabevik.libmarsview.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabevik.libmarsview.cache.CacheEntry;
import com.quabevik.libmarsview.cache.CacheHelper;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.protocol.UrlLoadCallBack;
import com.quabevik.libmarsview.utils.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The client of a MarsWebView: gives each URL the page opens to the intercepts in order, opens
 * other apps' links (tel:, mailto:, ...) outside, reports page loads, clears the history once a
 * page loaded after setNeedClearHistory(true), and serves images through CacheHelper.
 */
public class MarsWebViewClient extends WebViewClient {

    private final MarsWebView marsWebView;
    /**
     * One-shot flag: setNeedClearHistory sets it, and doUpdateVisitedHistory resets it after
     * clearing.
     */
    private boolean needClearHistory;

    MarsWebViewClient(MarsWebView marsWebView) {
        this.marsWebView = marsWebView;
    }

    /**
     * Drops the back history once the next page is in it, so back does not return to pages of
     * the user before.
     */
    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    /**
     * Overload for API 24 and up; both overloads forward to handleUrl, so old and new platforms
     * route URLs the same way.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    private boolean handleUrl(String url) {
        // The first intercept that returns true claims the URL, and the WebView does not load it.
        for (IUrlIntercept intercept : marsWebView.getUrlIntercepts()) {
            if (intercept.intercept(marsWebView, url)) {
                return true;
            }
        }
        String scheme = Uri.parse(url).getScheme();
        // A null scheme (a bare or relative string), http and https (both matched by startsWith),
        // file, about and javascript all load inside the view.
        if (scheme == null || scheme.startsWith("http") || "file".equals(scheme) || "about".equals(scheme)
                || "javascript".equals(scheme)) {
            return false;
        }
        // Other schemes, such as tel: or mailto:, become an ACTION_VIEW intent. NEW_TASK is added
        // because the view's context need not be an Activity. If no app takes the intent, the
        // exception is printed and the URL still counts as handled.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            marsWebView.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Read from the view on each call, so a callback set after construction is used.
        UrlLoadCallBack callBack = marsWebView.getUrlCallback();
        if (callBack != null) {
            callBack.onUrlChanged(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        UrlLoadCallBack callBack = marsWebView.getUrlCallback();
        if (callBack != null) {
            callBack.onPageFinished(marsWebView);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // The clear happens here rather than in the setter, because the history holds the new page
        // only once this callback runs.
        if (needClearHistory) {
            needClearHistory = false;
            view.clearHistory();
        }
    }

    /**
     * Images the caches take come from the cache; one not cached yet is fetched here and stored.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        CacheHelper cache = CacheHelper.getInstance();
        // Returning null lets the WebView fetch the resource itself.
        if (!cache.isCached(url) || !cache.isSupportedResource(url)) {
            return null;
        }
        CacheEntry entry = cache.getEntry(url);
        InputStream stream;
        // A stored stream is handed over as it is. Otherwise the bytes are fetched synchronously,
        // stored with put, and served from memory.
        if (entry != null && entry.hasStream()) {
            stream = entry.stream;
        } else {
            byte[] data = download(url);
            // A failed download falls back to the WebView's own fetch instead of serving an empty
            // body.
            if (data == null) {
                return null;
            }
            cache.put(url, data);
            stream = new ByteArrayInputStream(data);
        }
        // The MIME type comes from the URL's extension, e.g. .../a.png gives png and then
        // image/png. An extension the map does not know, say xyz, gives image/xyz through the
        // fallback, and no extension at all gives plain "image/".
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return new WebResourceResponse(mimeType != null ? mimeType : "image/" + extension, null, stream);
    }

    private static byte[] download(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 s to connect and 15 s for each read, so a stalled image fails instead of
            // holding up the resource request indefinitely.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any final status other than 200 yields null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            return IOUtils.toByteArray(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
