/*
 * Asks for the SMS code sent to a bound card's mobile number and submits it. onCreate picks the
 * card, builds the masked hint, attaches listeners and, once the SendSmsTimeCount counter has
 * finished, requests a code. Resend requests again and confirm submits. Both the request and the
 * submission send the card's mobile number and only the last four characters of its card number.
 */
package com.zenbevio.secure.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.SmsRequest;
import com.zenbevio.secure.util.PayInfoStore;
import com.zenbevio.secure.util.TextUtil;
import com.zenbevio.secure.view.ResConstants;
import com.zenbevio.secure.view.SmsVerifyView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.List;
import java.util.Locale;

public class SmsVerifyPage extends BasePage implements View.OnClickListener {
    private BankCard bankCard;
    private InputSmsEditText smsInput;
    private TextView hintView;
    Button confirmButton;
    Button resendButton;
    private PayInfo payInfo;
    private List bankCards;
    private SendSmsTimeCount timeCount;
    /**
     * Created together with the page and attached to the counter in onCreate.
     */
    private SendSmsTimeCount.OnTimeTick tickListener = new SmsTimeTickListener(this);

    private void requestSms() {
        if (this.bankCard == null)
            return;
        // The countdown starts before the request is sent.
        timeCount.start();
        String cardNo = this.bankCard.cardno;

        if (cardNo.length() > 4)
            cardNo = cardNo.substring(cardNo.length() - 4);

        // Request arguments in order: bound mobile, the last four card characters, and the fixed
        // "find_signs" value.
        String[] args = new String[3];
        args[0] = this.bankCard.bind_mob;
        args[1] = cardNo;
        args[2] = "find_signs";

        SmsRequest localSmsRequest = new SmsRequest(this.activity, this.payInfo, 0);

        localSmsRequest.runTask(args);
    }

    private void submitSms() {
        if (this.bankCard == null)
            return;
        // Spaces typed into the code are removed; the watcher has already required six characters
        // without them.
        String sms_code = smsInput.getText().toString().replaceAll(" ", "");
        String cardno = this.bankCard.cardno;
        int length = cardno.length();
        if (length > 4)
            cardno = cardno.substring(length - 4);

        // BindCardTask receives the mobile, the last four card characters and the code, in that
        // order, and shows smsSubmitting while it runs.
        new BindCardTask(this, activity, payInfo,ResConstants.Strings.smsSubmitting).runTask(new String[]{bankCard.bind_mob, cardno, sms_code});
    }

    private void bindViews() {
        this.confirmButton = ((Button)findView(ResConstants.Ids.smsConfirm));
        this.smsInput = ((InputSmsEditText)findView(ResConstants.Ids.smsInput));
        this.resendButton = ((Button)findView(ResConstants.Ids.smsResend));
        this.hintView = ((TextView)findView(ResConstants.Ids.smsHint));
        // The hint passes through Html.fromHtml, so markup in the smsSentHint format is rendered.
        String str = buildMaskedMobile();
        this.hintView.setText(Html.fromHtml(str));
    }

    private void bindListeners() {
        this.confirmButton.setOnClickListener(this);
        this.smsInput.addTextChangedListener(new SmsCodeWatcher(this));
        this.resendButton.setOnClickListener(this);
    }

    private String buildMaskedMobile() {
        String str = "";
        if (this.bankCard != null) {
            String bind_mob = this.bankCard.bind_mob;
            // Numbers of eleven or more characters keep the first three and everything from index
            // 7, e.g. "12345678901" becomes "123****8901"; other values are formatted as they are,
            // and with no card the hint is empty.
            if ((!TextUtil.isEmpty(bind_mob)) && (bind_mob.length() >= 11)) {
                String prefix = bind_mob.substring(0, 3);
                String suffix = bind_mob.substring(7);
                String maskedMobile = prefix + "****" + suffix;
                str = String.format(Locale.getDefault(), ResConstants.Strings.smsSentHint, maskedMobile);
            }else{
                str = String.format(Locale.getDefault(), ResConstants.Strings.smsSentHint, bind_mob);
            }
        }else{
            str = "";
        }
        return str;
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
        setPageView(new SmsVerifyView(this.activity));
        this.payInfo = PayInfoStore.getPayInfo(this.activity.appContext);
        BasicInfo basicInfo= payInfo.getBasicInfo();
        if(basicInfo != null){
            this.bankCard = basicInfo.firstcard_bind;
        }
        // Without a first bound card, pay products "1", "6" and "7" fall back to the last card in
        // bindcards, which must then be non-empty.
        if(bankCard == null && (this.payInfo.getPayRequest().pay_product.equals("1") || this.payInfo.getPayRequest().pay_product.equals("6") || this.payInfo.getPayRequest().pay_product.equals("7"))) {
            this.bankCards = this.payInfo.getBasicInfo().bindcards;
            this.bankCard = ((BankCard)this.bankCards.get(-1 + this.bankCards.size()));
        }
        bindViews();
        bindListeners();
        this.timeCount = SendSmsTimeCount.getTimeCount(2);
        this.timeCount.setTimeTickListener(this.tickListener);
        // A code is requested on create only when the counter reports finished and a card was
        // found.
        if (this.timeCount.isFinish() && this.bankCard != null){
            requestSms();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatch is by view id, so only the confirm and resend ids trigger an action.
        int id = v.getId();
        if (id == ResConstants.Ids.smsConfirm) {
            submitSms();
        }else if (id == ResConstants.Ids.smsResend) {
            requestSms();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

    }
}
