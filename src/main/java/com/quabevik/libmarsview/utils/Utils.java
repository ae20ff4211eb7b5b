package com.quabevik.libmarsview.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * A cache key for a URL: the MD5 of its UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String hashKey(String url) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(url.getBytes(java.nio.charset.Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * True when url is mars://action (query allowed).
     */
    public static boolean isAction(String url, String action) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return Constants.SCHEME.equalsIgnoreCase(uri.getScheme()) && action.equalsIgnoreCase(uri.getHost());
    }

    public static String getParam(String url, String name) {
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * Calls the page's function (if the URL named one) with the answer as a JSON string.
     */
    public static void callBackJs(WebView view, String url, String json) {
        String function = getParam(url, Constants.PARAM_CALLBACK);
        if (view == null || TextUtils.isEmpty(function)) {
            return;
        }
        // loadUrl URL-decodes a javascript: URL, so a '%' in the answer goes as "%25".
        view.loadUrl("javascript:" + function + "(" + JSONObject.quote(json).replace("%", "%25") + ")");
    }
}
