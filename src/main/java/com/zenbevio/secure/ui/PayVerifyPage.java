/*
 * Hosts the payment verification dialogs. onCreate opens either the sign-code dialog or a
 * verification dialog chosen by the stored mod_passwd. onPause records which dialogs were showing
 * and dismisses them all; onResume reopens them and forwards resume to the visible one. Each
 * dialog kind has at most one tracked instance, because the old one is dismissed before a new one
 * is created.
 */
package com.zenbevio.secure.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.BankCardUtil;
import com.zenbevio.secure.util.PayInfoStore;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;
import com.zenbevio.secure.widget.dialog.SetSignCodeDialog;

import java.util.List;

public class PayVerifyPage extends BasePage {

    /**
     * The instances are kept so pause and resume can dismiss, reopen and forward to them; the two
     * flags carry their showing state across a pause.
     */
    private PaySelectSmsDialog smsDialog = null;
    private PaySelectDialog selectDialog = null;
    private SetSignCodeDialog signCodeDialog = null;
    private boolean reshowOnResume = false;
    private boolean reshowSignCodeOnResume = false;
    private BasicInfo basicInfo;
    private PayInfo payInfo;


    /**
     * mod_passwd "1", "2" or "5" opens the selection dialog, "4" opens the SMS dialog, and any
     * other value opens nothing.
     */
    private void showPaySelect() {
        String auth_type = this.basicInfo.mod_passwd;

        if (auth_type.equalsIgnoreCase("2")
                || auth_type.equalsIgnoreCase("5")) {
            if (this.selectDialog != null)
                this.selectDialog.dismiss();
            this.selectDialog = new PaySelectDialog(this.activity, this.payInfo);
            this.selectDialog.show();

        } else if (auth_type.equalsIgnoreCase("1")) {
            if (this.selectDialog != null)
                this.selectDialog.dismiss();
            this.selectDialog = new PaySelectDialog(this.activity, this.payInfo);
            this.selectDialog.show();
        } else if (auth_type.equalsIgnoreCase("4")) {
            if (this.smsDialog != null)
                this.smsDialog.dismiss();
            this.smsDialog = new PaySelectSmsDialog(this.activity, this.payInfo);
            this.smsDialog.show();
        }
    }

    private void showSignCodeDialog() {
        if (this.signCodeDialog != null)
            this.signCodeDialog.dismiss();
        this.signCodeDialog = new SetSignCodeDialog(this.activity, this.payInfo);
        this.signCodeDialog.show();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Cards present and passing the check: a dialog dismissed on pause is shown again, and
        // resume goes to whichever dialog is showing, the selection dialog first. Otherwise the
        // main pay page is restarted through the "PayMain"
        // proxy, and this page finishes.
        if (basicInfo != null) {
            // reshowOnResume covers both the SMS and selection dialogs, so showPaySelect picks the
            // kind again from mod_passwd rather than from what was showing.
            List bindCards = basicInfo.bindcards;
            if ((bindCards != null) && (!bindCards.isEmpty())
                    && (BankCardUtil.checkBindCards(this.basicInfo, bindCards))) {
                if (this.reshowSignCodeOnResume) {
                    this.reshowSignCodeOnResume = false;
                    showSignCodeDialog();
                } else if (this.reshowOnResume) {
                    this.reshowOnResume = false;
                    showPaySelect();
                }
                if ((this.selectDialog != null)
                        && (this.selectDialog.isShowing()))
                    this.selectDialog.onResume();
                else if ((this.smsDialog != null) && (this.smsDialog.isShowing())) {
                    this.smsDialog.onResume();
                }
            } else {
                Intent intent = new Intent(this.activity, BaseActivity.class);
                intent.putExtra("activity_proxy", "PayMain");
                startPage(intent);
                finishPage();
            }
        }
    }

    @Override
    public void onPause() {
        // The showing state must be read before the dismiss calls below, which would otherwise
        // leave both flags false.
        this.reshowOnResume = ((this.smsDialog != null) && this.smsDialog.isShowing())
                || ((this.selectDialog != null) && this.selectDialog.isShowing());
        this.reshowSignCodeOnResume = (this.signCodeDialog != null) && this.signCodeDialog.isShowing();
        if (this.smsDialog != null)
            this.smsDialog.dismiss();
        if (this.selectDialog != null)
            this.selectDialog.dismiss();
        if (this.signCodeDialog != null)
            this.signCodeDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // basicInfo is set only when PayInfo is stored; onResume does nothing while it is null.
        this.payInfo = PayInfoStore.getPayInfo(this.activity.appContext);
        if (this.payInfo != null) {
            this.basicInfo = this.payInfo.getBasicInfo();
            // need_signcode equal to "true" in any letter case opens the sign-code dialog first;
            // otherwise verification starts directly.
            if ("true".equalsIgnoreCase(this.basicInfo.need_signcode))
                showSignCodeDialog();
            else {
                showPaySelect();
            }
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
    public void onPostCreate(Bundle savedInstanceState) {

    }
}
