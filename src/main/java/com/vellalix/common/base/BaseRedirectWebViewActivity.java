/*
 * Web view activity that, during `onInit`, rewrites the page URL so its `token` parameter carries
 * the current token. It then installs a redirect-aware client, created once from this activity and
 * a redirect-type helper. The page id and page name come from the `web_data` intent extra when
 * that extra is present and non-empty; otherwise they fall back to the base class. Pressing back
 * sets `RESULT_OK` before finishing.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.vellalix.common.base.webviewbase.RedirectWebViewClient;
import com.vellalix.common.base.webviewbase.YJPRediectType;
import com.vellalix.common.model.WebModel;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.utils.StringUtil;

public class BaseRedirectWebViewActivity extends BaseWebViewActivity implements YJPRediectType.DefaultRedirectUrlCallback {

    private WebViewClient webViewClient;
    private YJPRediectType rediectType;

    @Override
    public void onInit() {
        super.onInit();
        String token = Util_V1_V2.getToken(mContext);
        // The token is applied after `super.onInit`. Because `rediectType` is only created on the
        // next line, a `getWebViewClient` call made before `onInit` would build the client with a
        // null helper.
        query_webModel.setUrl(getTokenUrl(query_webModel.getUrl(), token));
        rediectType = new YJPRediectType();
    }

    @Override
    public WebViewClient getWebViewClient() {
        // The client is cached, so the helper it captured on the first call is kept for the
        // activity's lifetime.
        if (webViewClient == null) {
            webViewClient = new RedirectWebViewClient(this, rediectType);
        }
        return webViewClient;
    }

    /**
     * Replaces the value of an existing `token` parameter, or appends one with `?` or `&` as
     * needed. A null token is written as the text "null" by string concatenation. Example:
     * "a?x=1&token=old&y=2" with "new" finds "&token=" at 5, moves to 6, finds the next "&" at 15,
     * and returns "a?x=1&token=new&y=2". "a" becomes "a?token=new", and "a?x=1" becomes
     * "a?x=1&token=new".
     */
    public static String getTokenUrl(String url, String token) {
        if (url == null) {
            return null;
        }
        int tokenIndex = url.indexOf("?token=");
        if (tokenIndex == -1) {
            tokenIndex = url.indexOf("&token=");
        }
        if (tokenIndex != -1) {
            String token_param = "token=" + token;
            // Steps past the `?` or `&` so the separator stays in the prefix.
            tokenIndex++;
            int endIndex = url.indexOf("&", tokenIndex);
            // When `token` is the last parameter, its value runs to the end of the URL.
            if (endIndex == -1) {
                endIndex = url.length();
            }
            return url.substring(0, tokenIndex) + token_param + url.substring(endIndex);
        }
        if (url.indexOf("?") == -1) {
            url += "?token=" + token;
        } else {
            url += "&token=" + token;
        }
        return url;
    }

    @Override
    protected String getPageId() {
        // Returns the extra's page id only when it is non-empty; a missing extra or empty id uses
        // the base page id.
        WebModel webModel = (WebModel) getIntent().getSerializableExtra("web_data");
        if (webModel == null) {
            return super.getPageId();
        }
        if ( (!TextUtils.isEmpty(webModel.getPageId()))) {
            return  webModel.getPageId();
        }else {
            return super.getPageId();
        }
    }

    @Override
    protected String setPageName() {
        WebModel webModel = (WebModel) getIntent().getSerializableExtra("web_data");
        if (webModel == null) {
            return super.setPageName();
        }
        if ( TextUtils.isEmpty(webModel.getPageName())){
            return super.setPageName();
        }else {
            return  webModel.getPageName();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before `finish` so that it is delivered to the caller.
        setResult(Activity.RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void redirectUrl(int redirectType, String url) {

    }


    /**
     * Creates the helper on demand in case this runs before `onInit`.
     */
    public void redirectUrl(String webUrl) {
        if (rediectType == null) {
            rediectType = new YJPRediectType();
        }

        rediectType.redirectUrl(webUrl, this);

    }


    /**
     * 判断跳转地址的参数中是否包含yijiupiType标识
     *
     * @return 是否包含相关标识
     */
    protected boolean isRedirectUrl(String url) {
        boolean isIdentification = false;
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        // Only the text between the first and second `?` is searched for "miritoType". For
        // example, "p?a=1&miritoType=2" gives true, and "p" gives false.
        String[] urlArray = url.split("\\?");
        if (urlArray.length > 1 && urlArray[1].contains("miritoType")) {
            isIdentification = true;
        }
        return isIdentification;
    }
}
