/*
 * Shows an agreement web page inside the payment flow. onCreate picks the URL: the intent's
 * "server_api_url" extra when present, otherwise a fixed agreement URL chosen by the stored
 * request's pay_product. For one specific installment URL, the repayment plan and a few request
 * fields are added as a query parameter. The other lifecycle and input callbacks do nothing.
 */
package com.zenbevio.secure.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.util.PayInfoStore;
import com.zenbevio.secure.view.AgreementView;
import com.zenbevio.secure.view.ResConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementPage extends BasePage {

	private WebView webView;
	private String url;


	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setPageView(new AgreementView(this.activity));
		setHeaderMode(0);
		setTitle(ResConstants.Strings.agreementTitle);
		webView = (WebView) findView(ResConstants.Ids.agreementWebView);
		PayInfo payInfo = PayInfoStore.getPayInfo(this.activity.appContext);
		PayRequest pay_req = null;
		BasicInfo basicInfo = null;
		if (payInfo != null) {
			pay_req = payInfo.getPayRequest();
			basicInfo = payInfo.getBasicInfo();
		}
		url = this.activity.getIntent().getStringExtra("server_api_url");
		// Parameters are added only when the intent URL matches the installment address exactly
		// and both pay request and basic info were stored.
		if("https://static.lianlianpay.com/agreement/installment_agreement.html".equals(url) && pay_req != null && basicInfo != null){
			try {
				// repayment_plan must be JSON object text; on a JSONException the trace is printed
				// and the URL loads without parameters.
				JSONObject object = new JSONObject(pay_req.repayment_plan);
				object.put("partner_name", basicInfo.name_trader);
				object.put("repayment_no", pay_req.repayment_no);
				object.put("money_order", pay_req.money_order);
				String json = object.toString();
				// The JSON text is URL encoded before it is appended.
				url += "?param=" + Uri.encode(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// An empty or missing intent URL falls through to the pay_product choice; with neither a
		// URL nor a stored request, nothing is loaded.
		if (url != null && url.length() != 0) {
			webView.loadUrl(url);
		} else if (pay_req != null) {
			// Reached only without an intent URL, and only when pay info is stored.
			if (pay_req.pay_product.equals("1") || pay_req.pay_product.equals("6") || pay_req.pay_product.equals("7")) {
				webView.loadUrl("https://static.lianlianpay.com/agreement/agreement_vp.html");
			} else if (pay_req.pay_product.equals("2")) {
				webView.loadUrl("https://static.lianlianpay.com/agreement.html");
			} else {
				webView.loadUrl("https://static.lianlianpay.com/agreement/agreement.html");
			}
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false, reporting the key as not handled.
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
								 Intent data) {
	}
}
