/*
 * Plain stand-in for the pay SDK's agreement view: a WebView filling the page.
 */
package com.zenbevio.secure.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class AgreementView extends LinearLayout {

    public AgreementView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        WebView webView = new WebView(context);
        webView.setId(ResConstants.Ids.agreementWebView);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
