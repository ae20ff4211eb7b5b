/*
 * Default concrete page over BaseMarsActivity. It loads the start URL exactly as given, adds no
 * extra intercepts and ignores title, progress and finish events. openMarsView starts it through
 * openView.
 */
package com.quabevik.libmarsview;

import android.content.Context;
import android.os.Bundle;

import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * MarsActivity
 */
public class MarsActivity extends BaseMarsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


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


    /**
     * 启动函数 供其他应用进入
     *
     * @param mContext 上下文
     * @param url      地址
     */
    public static void openMarsView(Context mContext, String url) {

        openView(mContext, url, MarsActivity.class);
    }

    @Override
    public List<IUrlIntercept> addExtraIntercept() {
        // Returning null tells initIntercepts to add no extras.
        return null;
    }

    @Override
    public String handleUrl(String url, String userId, String userName, String sign, String token) {
        // The credentials are ignored, so a login reloads the same address.
        return url;
    }
}
