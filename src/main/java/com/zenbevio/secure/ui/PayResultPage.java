/*
 * Shows a failed or pending payment result and decides which actions to offer. onCreate loads the
 * stored PayInfo and the intent's result parcel, return code and message, binds views, sets button
 * visibility from the code, then attaches listeners. onPostCreate adjusts the message text and the
 * header. The page's payResult is written back into PayInfo on back, cancel, the header close view
 * and onFinish.
 */
package com.zenbevio.secure.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PayInfoStore;
import com.zenbevio.secure.util.TextUtil;
import com.zenbevio.secure.view.PayResultView;
import com.zenbevio.secure.view.ResConstants;

public class PayResultPage extends BasePage implements View.OnClickListener{
    private Button cancelButton;
    private Button confirmButton;
    private View callView;

    private TextView titleView;

    private TextView messageView;
    PayInfo payInfo;
    private PayRequest payRequest;
    PayResult payResult;
    private String retMsg;
    private String retCode;


    /**
     * Bits 0 or 1 show confirm, bit 2 the call view, bit 3 cancel. A non-null agree_no hides
     * confirm whatever the bits say.
     */
    private void showResult(String retCode)
    {
        // The title is set before the bit check, so it shows even when the code yields no usable
        // bits; in that case visibility is left unchanged.
        String binarys = hexToBinary(retCode);
        this.titleView.setText(this.retMsg);
        if ((!TextUtil.isEmpty(binarys)) && (binarys.length() == 4)) {
            if ((binarys.charAt(0) == '1') || (binarys.charAt(1) == '1'))
                this.confirmButton.setVisibility(View.VISIBLE);
            else
                this.confirmButton.setVisibility(View.GONE);

            if (this.payInfo.getPayRequest().agree_no !=null) {
                this.confirmButton.setVisibility(View.GONE);
            }

            if (binarys.charAt(2) == '1'){
                this.callView.setVisibility(View.VISIBLE);
            }else{
                this.callView.setVisibility(View.GONE);
            }

            if (binarys.charAt(3) == '1'){
                this.cancelButton.setVisibility(View.VISIBLE);
            }else{
                this.cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drops the last four characters, reads the rest as hex and writes it in binary padded to four
     * digits; e.g. "A1234" gives "A", 10, "1010", so confirm and the call view show and cancel is
     * hidden. Codes of four characters or fewer, non-hex prefixes and values above 15 give a
     * result that showResult ignores; 0 gives "0000", which hides all three.
     */
    private String hexToBinary(String retCode)
    {
        String result = "";
        try {
            if (retCode.length() > 4)
                result = Integer.toBinaryString(Integer.valueOf(retCode.substring(0, retCode.length() - 4), 16).intValue());

            if(result.length() == 1) {
                result = "000" + result;
            } else if (result.length() == 2) {
                result = "00" + result;
            } else if (result.length() == 3) {
                result = "0" + result;
            }
        } catch (NumberFormatException e) {
            result = "";
        }

        return result;
    }

    private void bindListeners() {
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.callView.setOnClickListener(this);
    }

    private void bindViews() {
        this.titleView = ((TextView)findView(ResConstants.Ids.resultTitle));
        this.messageView = ((TextView)findView(ResConstants.Ids.resultMessage));
        this.confirmButton = ((Button)findView(ResConstants.Ids.resultConfirm));
        this.cancelButton = ((Button)findView(ResConstants.Ids.resultCancel));
        this.callView = findView(ResConstants.Ids.resultCall);
    }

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
        this.activity.setContentView(new PayResultView(this.activity));

        Intent actIntent = activity.getIntent();
        Bundle actBundle = actIntent.getExtras();

        // The stored PayInfo and its request are dereferenced here and in later callbacks, so this
        // page requires them to exist.
        payInfo = PayInfoStore.getPayInfo(this.activity.appContext);
        payRequest = payInfo.getPayRequest();

        // The result parcel under "PAY_RESULT_FAILURE" is what every exit path writes back.
        payResult = (PayResult)actBundle.getParcelable("PAY_RESULT_FAILURE");

        retCode = this.activity.getIntent().getStringExtra("PAY_RESULT_RETCODE");

        retMsg = this.activity.getIntent().getStringExtra("PAY_RESULT_RETMSG");

        // Views must be bound before showResult, which sets their text and visibility, and before
        // bindListeners.
        bindViews();

        showResult(this.retCode);

        bindListeners();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        // Back is consumed after storing the result; other keys return false.
        if (KeyEvent.KEYCODE_BACK == keyCode){

             flag = true;
             this.payInfo.setPayResult(this.payResult);
        }

        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Confirm only finishes the page; cancel only stores the result and does not finish; the
        // call view opens the dialer with the service phone filled in, without placing the call.
        if (view == this.confirmButton)
            finishPage();
        else if (view == this.cancelButton)
            this.payInfo.setPayResult(this.payResult);
        else if (view == this.callView) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.payInfo.getBasicInfo().service_phone));
            startPage(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        View closeView = findView(ResConstants.Ids.headerClose);

        if (closeView != null) {
            PayResultClickListener listener = new PayResultClickListener(this);
             closeView.setOnClickListener(listener);

        }

        // The return-code check runs after the product check, so its processing message wins when
        // both apply.
        if(this.payRequest.pay_product.equals("2")){
            this.messageView.setText(ResConstants.Strings.resultMessageProduct2);
        }

        if (this.retCode.equals("032008")) {
                this.messageView.setText(ResConstants.Strings.resultMessageProcessing);
                this.messageView.setCompoundDrawablesWithIntrinsicBounds(TextUtil.getDrawable(this.activity, "ll_fail_process"), null, null, null);
            }

            View authWindow = findView(ResConstants.Ids.authWindow);
        if (authWindow != null){
            authWindow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFinish(){
        payInfo.setPayResult(payResult);
    }

}
