/*
 * Drives the request for a mobile verification code, by text message or by voice call, using two
 * caller-supplied TextViews as the trigger buttons. getCode validates the number and, for voice,
 * first asks for confirmation in a dialog. sendCode then locks both views, starts a 60-second
 * countdown and posts the request. Its callback stores the returned code id, or unlocks everything
 * on failure. canSend and mTimer are the shared state: canSend is cleared when a send starts and
 * set again when the countdown ends or the request fails, so getCode ignores calls made in
 * between.
 */
package com.vellalix.commonbusiness.tools;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.dialog.VoiceTelephoneDialog;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.businessmodel.RQSendValidateCode;
import com.vellalix.commonbusiness.businessmodel.RSSendValidateCode;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.alvovo.tools.utils.ValidateUtils;

public class SendCodePresenter {
    private CountDownTimer mTimer;
    private TextView smsView;
    private TextView voiceView;
    /**
     * Channel of the latest getCode call, true for text message; set at the start of every getCode
     * call and read later by the timer, setEnabled and both callbacks to decide which view to
     * restyle and which message to show.
     */
    private boolean mSms;
    private Activity mContext;
    /**
     * True when no send is in progress; cleared by sendCode and restored by the timer's onFinish
     * or by a failed or empty reply.
     */
    private boolean canSend = true;
    /**
     * Id from the last reply that carried data, exposed through getCodeId; null until such a reply
     * arrives.
     */
    private String mIdentifyingCodeId;

    private OnSendCodeSuccessListener onSendCodeSuccessListener;

    public SendCodePresenter(Activity context, TextView smsView, TextView voiceView) {
        this.mContext = context;
        this.smsView = smsView;
        this.voiceView = voiceView;
        // Colours the last five characters of the voice view's current text, so that view must
        // already hold at least five characters when this presenter is built.
        setVoiceCode();
    }

    public void getCode(boolean sms, final String mobile) {
        this.mSms = sms;
        // Checks run in order, empty number and then format, each showing a toast and returning;
        // only after both does canSend gate the send, and when it is false the call does nothing
        // visible.
        if (StringUtil.isEmpty(mobile)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!ValidateUtils.isMobileNumber(mobile)) {
            ToastUtils.show(mContext, "您的手机号不正确");
            return;
        }
        if (canSend) {
            if (mSms) {
                sendCode(mobile);
            } else {
                // A voice send starts only from the dialog's confirm callback, so cancelling the
                // dialog leaves canSend and both views untouched.
                VoiceTelephoneDialog voiceTelephoneDialog = new VoiceTelephoneDialog(mContext, mobile,
                        new VoiceTelephoneDialog.OnVoicePhoneConfirmedListener() {
                            @Override
                            public void onVoicePhoneConfirmed() {
                                sendCode(mobile);
                            }
                        });
                voiceTelephoneDialog.show();
            }
        }
    }

    private void sendCode(String mobileNo) {
        // Any earlier timer is cancelled first so two countdowns never drive the views at once.
        shopTimer();
        canSend = false;
        setCountDown();
        RQSendValidateCode sendVCode = new RQSendValidateCode(mContext);
        sendVCode.mobileNo = mobileNo;
        // The channel chosen in getCode picks the endpoint; either post goes out without a token
        // and reports to mCallback.
        String url = mSms ? ApiUrls.发送短信验证码.getAuthorUrl() : ApiUrls.发送语音验证码.getAuthorUrl();
        ApiUtils.postNoToken(mContext, url, sendVCode, mCallback);
    }

    private YJPModelCallback<RSSendValidateCode> mCallback = new YJPModelCallback<RSSendValidateCode>(ModelCallback.UrlType.认证中心url.type) {
        @Override
        public void success(RSSendValidateCode data) {
            // A reply without a data body counts as a failure and is undone the same way failed()
            // does it, re-enabling the views and stopping the countdown early.
            if (data.data != null) {
                mIdentifyingCodeId = data.data.identifyingCodeId;
                ToastUtils.show(mContext, "验证码已发送");
                if (onSendCodeSuccessListener != null) {
                    onSendCodeSuccessListener.onSuccess();
                }
            } else {
                ToastUtils.show(mContext, mSms ? "短信验证失败" : "语音验证失败");
                setEnabled(true);
                shopTimer();
                canSend = true;
            }
        }

        @Override
        public void failed(int errorType, Exception e, RSBase back) {
            // Message priority is the server's desc if present, then the no-network string when
            // errorType is 1, else a per-channel failure message.
            if (back != null && !StringUtil.isEmpty(back.desc)) {
                ToastUtils.show(mContext, back.desc);
            } else if (errorType == 1) {
                ToastUtils.show(mContext, R.string.nonetwork_v2);
            } else {
                ToastUtils.show(mContext, mSms ? "短信验证失败" : "语音验证失败");
            }
            // Re-enabling before cancelling the timer resets the label at once instead of waiting
            // for the 60 seconds to run out.
            setEnabled(true);
            shopTimer();
            canSend = true;
        }
    };

    private void setCountDown() {
        setEnabled(false);
        // 60000 ms with a tick every 1000 ms; a tick with 59400 ms left shows 59 on the SMS view,
        // since the division truncates. Voice sends get no per-second text, only the label set in
        // setEnabled.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mSms) {
                    String showView = (int) (millisUntilFinished / 1000) + "秒后重新获取";
                    smsView.setText(showView);
                }
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                canSend = true;
            }
        };
        mTimer.start();
    }

    /**
     * Both views are always enabled or disabled together, but only the view of the current channel
     * has its colour and label changed.
     */
    private void setEnabled(boolean isEnable) {
        smsView.setEnabled(isEnable);
        voiceView.setEnabled(isEnable);
        if (isEnable) {
            if (mSms) {
                smsView.setTextColor(0xfff53935);
                smsView.setText(getString(R.string.get_sms_code));
            } else {
                voiceView.setTextColor(0xff666666);
                voiceView.setText(getString(R.string.get_voice_code));
                // setText just above replaced the spanned text, so the highlight on the last five
                // characters is applied again.
                setVoiceCode();
            }
        } else {
            if (mSms) {
                smsView.setTextColor(0xff999999);
            } else {
                voiceView.setTextColor(0xff0094fe);
                voiceView.setText(getString(R.string.voice_code_sending));
            }
        }
    }

    private void setVoiceCode() {
        String text = voiceView.getText().toString().trim();
        SpannableString ss = new SpannableString(text);
        int length = text.length();
        // The span covers indexes length-5 up to length; for an 8-character label that is indexes
        // 3 to 8.
        ss.setSpan(new ForegroundColorSpan(0xff0094fe), length - 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceView.setText(ss);
    }

    public String getCodeId() {
        return mIdentifyingCodeId;
    }

    /**
     * Public so the host can stop the countdown; a second call finds mTimer null and does nothing.
     */
    public void shopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public boolean canSend() {
        return canSend;
    }

    private String getString(@StringRes int id) {
        return mContext.getResources().getString(id);
    }

    public void setOnSendCodeSuccessListener(OnSendCodeSuccessListener onSendCodeSuccessListener) {
        this.onSendCodeSuccessListener = onSendCodeSuccessListener;
    }

    public interface OnSendCodeSuccessListener {
        void onSuccess();
    }
}
