/*
 * Shows a dialog telling the user that a voice call will read out a verification code, and names
 * the number the call will come from. That number is read once from Util_V1_V2 during
 * construction. The constructor does all the setup: it sizes the window, inflates the layout and
 * wires both buttons to onClick. Confirm runs the caller's listener and then dismisses; cancel
 * only dismisses.
 */
package com.vellalix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoiceTelephoneDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private TextView tv_message;
    private Button btn_cancel;
    private Button btn_confirm;

    private String mobile;
    private String telephone;
    private OnVoicePhoneConfirmedListener onVoicePhoneConfirmedListener;

    /**
     * The context must be an Activity, because it is cast to one to read the display metrics; any
     * other Context makes the cast throw.
     */
    public VoiceTelephoneDialog(Context context, String mobile, OnVoicePhoneConfirmedListener onVoicePhoneConfirmedListener) {
        super(context, R.style.MyToShopCarDialog);
        setCanceledOnTouchOutside(false);
        this.activity = (Activity) context;
        this.mobile = mobile;
        this.onVoicePhoneConfirmedListener = onVoicePhoneConfirmedListener;
        this.telephone = Util_V1_V2.getVoiceTelephone(context);
        // 设置宽度为屏宽-40
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width minus 40 dp, converted with density: on a 1080 px screen at density 3.0
        // that is 1080 - 120 = 960 px.
        int dialogWidth = (int) (dm.widthPixels - 40 * dm.density);

        View contentView = View.inflate(context, R.layout.dialog_voice_validate_v2, null);
        setContentView(contentView);

        // Only the width is changed here; the height keeps whatever the window's existing
        // attributes hold.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);

        tv_message = (TextView) contentView.findViewById(R.id.tv_message_voice);
        btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) contentView.findViewById(R.id.btn_confirm);

        tv_message.setText(message());
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    /**
     * The number is captured in the constructor, so this text does not follow later changes to it
     * while the dialog is open.
     */
    private String message() {
        return "示例商城将给您拨打电话，通过语音播报验证码，请接听" + telephone + "号码的来电。";
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener runs before dismiss, so it acts while the dialog is still showing; clicks
        // on any other view are only tracked.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if(onVoicePhoneConfirmedListener != null) {
                onVoicePhoneConfirmedListener.onVoicePhoneConfirmed();
            }
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnVoicePhoneConfirmedListener {
        void onVoicePhoneConfirmed();
    }
}
