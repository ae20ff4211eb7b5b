/*
 * A WebView that lays a thin horizontal ProgressBar over its own content, fed by an inner
 * WebChromeClient, and can cap its measured height. The constructor adds the bar as an absolutely
 * positioned child. It also installs an anonymous subclass of the inner client, which turns on the
 * crash-report JavaScript monitor and then hands each progress update to the bar logic.
 * onScrollChanged moves the bar along with the scroll offset so it stays in view. setMaxHeight
 * feeds the cap that onMeasure applies. setDefaultWebSettings takes effect only when the owner
 * passes a WebSettings to it.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.alvovo.vellalix.R;
import com.tencent.bugly.crashreport.CrashReport;

public class ProgressBarWebView extends WebView {

    private ProgressBar progressbar;
    private int mMaxHeight = -1;

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_webview);
        progressbar.setProgressDrawable(drawable);
        int dp3 = (int) context.getResources().getDimension(R.dimen.space_4);
        // Width -1 is MATCH_PARENT and x, y start at 0, so the bar spans the top edge; its height
        // comes from the space_4 dimension.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(-1, dp3, 0, 0);
        progressbar.setLayoutParams(params);
        addView(progressbar);

        // Calling setWebChromeClient again elsewhere would replace this client and drop both the
        // bar updates and the monitor call.
        setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress event; the super call that follows reaches the inner
                // WebChromeClient below, which drives the bar.
                CrashReport.setJavascriptMonitor(view, true);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Null settings are ignored. Otherwise it enables JavaScript and DOM storage, and a wide
     * viewport with overview mode. It picks the text-autosizing layout on API 19 and up, and the
     * normal layout below that.
     */
    public void setDefaultWebSettings(WebSettings webSettings) {
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= 19) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            webSettings.setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= 21) {
                //在5.0上解决http和https混用的问题
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    // 页面滚动时让进度条保持在可见区域顶部
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of the WebView scroll with its content, so copying the scroll offsets l, t into
        // x, y keeps the bar at the visible top-left; e.g. after scrolling to t = 600 the bar is
        // placed at y = 600.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means loading finished, so the bar is hidden; any lower value shows it again and
            // sets progress on the ProgressBar's default 0 to 100 range.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * -1, the initial value, means no cap; any value of 0 or more limits the height in onMeasure.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cap only shrinks: with a cap of 500 px a measured height of 800 becomes 500, while
        // 300 stays 300, and the width is kept.
        if (mMaxHeight > -1 && getMeasuredHeight() > mMaxHeight) {
            setMeasuredDimension(getMeasuredWidth(), mMaxHeight);
        }
    }
}
