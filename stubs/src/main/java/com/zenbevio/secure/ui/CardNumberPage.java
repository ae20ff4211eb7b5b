/*
 * Plain stand-in for the pay SDK's card-tail page: the payer types the last four digits of the
 * bound card; confirm (enabled by CardNumberWatcher) goes on to the SMS page when they match.
 */
package com.zenbevio.secure.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.PayInfoStore;
import com.zenbevio.secure.view.ResConstants;

public class CardNumberPage extends BasePage {

    EditText inputEdit;
    Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        inputEdit = new EditText(activity);
        inputEdit.setId(ResConstants.Ids.cardNumberInput);
        inputEdit.setHint(ResConstants.Strings.cardNumberHint);
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        view.addView(inputEdit);
        confirmButton = new Button(activity);
        confirmButton.setId(ResConstants.Ids.cardNumberConfirm);
        confirmButton.setText(ResConstants.Strings.smsConfirm);
        confirmButton.setEnabled(false);
        view.addView(confirmButton);
        setPageView(view);
        inputEdit.addTextChangedListener(new CardNumberWatcher(this));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        PayInfo payInfo = PayInfoStore.getPayInfo(activity.appContext);
        BankCard card = payInfo == null || payInfo.getBasicInfo() == null ? null : payInfo.getBasicInfo().firstcard_bind;
        String typed = inputEdit.getText().toString().replaceAll(" ", "");
        if (card != null && card.cardno != null && card.cardno.toLowerCase().endsWith(typed)) {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "SmsVerify");
            startPage(intent);
            finishPage();
        } else {
            Toast.makeText(activity, ResConstants.Strings.cardNumberHint, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
