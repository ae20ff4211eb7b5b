/*
 * Default concrete fragment over BaseWebViewFragment, with the same choices as MarsActivity: the
 * URL passes through unchanged, there are no extra intercepts and the page hooks are empty.
 * getInstance creates a new MarsFragment and passes it, with the URL, to the base class's
 * two-argument getInstance.
 */
package com.quabevik.libmarsview;

import com.quabevik.libmarsview.base.BaseWebViewFragment;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class MarsFragment extends BaseWebViewFragment {


    public static MarsFragment getInstance(String url) {
        return getInstance(url, new MarsFragment());
    }

    @Override
    public void onReceivedTitle(String url) {

    }

    @Override
    public void onPageLoading(WebView view, int progress) {

    }

    @Override
    public void onPageFinish(WebView view) {

    }


    @Override
    public List<IUrlIntercept> addExtraIntercept() {
        // A null return means no extra intercepts.
        return null;
    }

    @Override
    public String handleUrl(String url, String userId, String userName, String sign, String token) {
        return url;
    }
}
