/*
 * Shows the WebModel passed in the intent under WEB_DATA. A url starting with "http" is loaded
 * into the web view, with network images blocked until the first page finishes. Any other
 * non-empty string is rendered as HTML in a text view, and an empty url shows a no-data view. On
 * API levels above 25, back navigation uses the dataSet list of loaded urls and reloads the
 * previous one; on lower levels it uses the WebView's own history. The web view client keeps
 * http(s) links inside the view and sends other schemes to an ACTION_VIEW intent, and the
 * "AndroidJs" bridge lets the page set the header title.
 */
package com.vellalix.common.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellalix.common.model.WebModel;
import com.vellalix.common.tools.Util_V2;
import com.vellalix.common.widgets.ProgressBarWebView;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BaseWebViewActivity extends BaseActivity {

    /**
     * Intent extra key; its value must be a Serializable WebModel, read once in onSubCreate.
     */
    public static final String WEB_DATA = "web_data";
    protected ProgressBarWebView web_view;
    public WebModel query_webModel;
    protected WebSettings mWebSettings;

    /**
     * History stack for API levels above 25: the last entry is the current page and the entry
     * before it is the back target.
     */
    public List<String> dataSet = new ArrayList<>();
    private TextView contentTV;
    private TextView closeTV;
    private RelativeLayout layout_webview;
    /**
     * The model is read before setup() runs and the layout is inflated before it, because setup()
     * looks up views and branches on query_webModel.
     */
    @Override
    protected void onSubCreate(Bundle saveInstanceState) {
        try {
            if(null != getWindow()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        query_webModel = (WebModel) this.getIntent().getSerializableExtra(WEB_DATA);
        setContentView(R.layout.activity_base_web_view);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_bg_white);
        setup();
    }

    /**
     * Called from setup() right after web_view is bound, so it runs before any url is loaded.
     * Downloads are not handled in-app; the url goes to any activity that can view it, and the
     * absence of such an activity is only logged.
     */
    public void customSetting() {
        web_view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        web_view.addJavascriptInterface(new AndroidJs(this, web_view), "AndroidJs");
        web_view.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    protected WebViewClient mWebViewClient;

    /**
     * Built on first call and cached, so every caller gets the same client instance.
     */
    public WebViewClient getWebViewClient() {
        if (mWebViewClient == null) {
            mWebViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Always returns true, so the WebView never navigates on its own; the code
                    // below loads the url itself, and an empty url loads nothing.
                    if (!StringUtil.isEmpty(url)) {
                        if(url.startsWith("http:") || url.startsWith("https:")) {
                            // query_webModel is not null-checked here; the client is installed
                            // only from setup(), inside its non-null branch.
                            if(query_webModel.getExtraHeaders() != null) {
                                dataSet.add(url);
                                view.loadUrl(url, query_webModel.getExtraHeaders());
                            } else {
                                dataSet.add(url);
                                view.loadUrl(url);
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Never load a page whose certificate failed validation
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Undoes the image blocking set in setup(). mWebSettings must already be set,
                    // which setup() does by calling setWebSettings before it installs this client.
                    setProgersssDialogVisible(false);
                    mWebSettings.setBlockNetworkImage(false);
                    if (!mWebSettings.getLoadsImagesAutomatically()) mWebSettings.setLoadsImagesAutomatically(true);
                    super.onPageFinished(view, url);

                }
            };
        }
        return mWebViewClient;
    }

    /**
     * Binds views, then picks one of three views: no-data for an empty url, web view for an "http"
     * prefix (which also covers https), or HTML text for anything else.
     */
    protected void setup() {
        web_view = findViewById(R.id.web_view);
        customSetting();
        contentTV = findViewById(R.id.contentTV);
        closeTV = findViewById(R.id.tv_close);
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_webview = findViewById(R.id.layout_webview);
        if (query_webModel != null) {
            setProgersssDialogVisible(true);
            // The subclass hook runs before the title is set and before anything loads.
            onInit();
            super.init(query_webModel.getTitle());
            if (StringUtil.isEmpty(query_webModel.getUrl())) {
                setNoDataViewShow(2, null, -1, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util_V2.toHomePage(mContext);
                    }
                });
            } else {
                if (query_webModel.getUrl().startsWith("http")) {
                    layout_webview.setVisibility(View.VISIBLE);
                    contentTV.setVisibility(View.GONE);
                    WebSettings webSettings = web_view.getSettings();
                    webSettings.setBlockNetworkImage(true);
                    setWebSettings(webSettings);
                    web_view.setWebViewClient(getWebViewClient());
                    loadWebUrl(query_webModel.getUrl());

                } else {
                    layout_webview.setVisibility(View.GONE);
                    contentTV.setVisibility(View.VISIBLE);
                    contentTV.setText(Html.fromHtml(query_webModel.getUrl()));
                }
            }
        }
    }

    public final void loadWebUrl(String url) {
        loadWebUrl(url, true);
    }

    /**
     * isAdd is false only for back navigation, so the url it reloads is not pushed again. The list
     * is only maintained on API levels above 25, matching the back handling. Extra headers from
     * the model are sent when present.
     */
    protected void loadWebUrl(String url, boolean isAdd) {
        if (!StringUtil.isEmpty(url)) {
            if (android.os.Build.VERSION.SDK_INT > 25 && isAdd) {
                dataSet.add(url);
            }
            if (web_view != null) {
                if (query_webModel != null && query_webModel.getExtraHeaders() != null) {
                    web_view.loadUrl(url, query_webModel.getExtraHeaders());
                } else {
                    web_view.loadUrl(url);
                }
            }
        }
    }

    protected void onInit() {}

    /**
     * A model with isBack() set closes the screen directly. Otherwise, with dataSet [A, B, C]:
     * position is 2, B is taken, C is removed leaving [A, B], and B is loaded without being
     * re-added. With one entry or none, the activity goes back normally.
     */
    @Override
    protected void onActivityBackWards() {
        if (query_webModel != null && query_webModel.isBack()) {
            super.onBackPressed();
        } else {
            if (web_view != null) {
                if (android.os.Build.VERSION.SDK_INT > 25) {
                    if (dataSet.size() > 1) {
                        int position = dataSet.size() - 1;
                        String url = dataSet.get(position-1);
                        dataSet.remove(position);
                        loadWebUrl(url, false);
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    if (web_view.canGoBack())
                        web_view.goBack();
                    else
                        super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Left empty, so a reload requested through the base activity does nothing here.
     */
    @Override
    public void reload() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so the WebView pauses and resumes its own work along with the
        // activity.
        if (web_view != null) web_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (web_view != null) web_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web_view != null) {
            // Nulled after destroy so the null checks in the back handlers and lifecycle methods
            // skip the dead view.
            web_view.destroy();
            web_view = null;
        }

    }

    /**
     * Same back logic as onActivityBackWards for the hardware back key. Returning true consumes
     * the key when navigation stayed inside the page history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (query_webModel != null && query_webModel.isBack()) {
                return super.onKeyDown(keyCode, event);
            } else {
                if (android.os.Build.VERSION.SDK_INT > 25) {
                    if (dataSet.size() > 1) {
                        int position = dataSet.size() - 1;
                        String url = dataSet.get(position-1);
                        dataSet.remove(position);
                        loadWebUrl(url, false);
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                } else {
                    if (web_view.canGoBack()) {
                        web_view.goBack();
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the settings so onPageFinished can re-enable images, and applies the widget's
     * defaults.
     */
    public void setWebSettings(WebSettings mWebSettings) {
        this.mWebSettings = mWebSettings;
        web_view.setDefaultWebSettings(mWebSettings);
    }

    //	Java与Js交互 接口方法
    public class AndroidJs {
        BaseActivity activity;
        ProgressBarWebView webView;


        /**
         * Exposed to page scripts as "AndroidJs" by customSetting.
         */
        public AndroidJs(BaseActivity activity, ProgressBarWebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /**
         * Bridge methods are called off the UI thread, so the JSON is parsed and the title set
         * inside runOnUiThread. A null parse result or an empty title leaves the header unchanged.
         */
        @JavascriptInterface
        public void postMessage(String param) {// h5 --->>app
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    H5PostMessage h5PostMessage = GsonTools.fromJson(param, H5PostMessage.class);
                    if (null != AndroidJs.this.activity && null != h5PostMessage && !StringUtil.isEmpty(h5PostMessage.title)) {
                        AndroidJs.this.activity.setHeadTitle(h5PostMessage.title);
                    }
                }
            });
        }

        /**
         * Gson target for postMessage's JSON payload.
         */
        class H5PostMessage {
            protected String title;
            protected String miritoType;
        }
    }
}
