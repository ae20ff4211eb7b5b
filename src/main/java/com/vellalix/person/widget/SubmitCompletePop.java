/*
 * A full-screen confirmation popup that inflates its own content view, applies its window settings
 * and wires up a cancel image and a confirm text. Cancel only dismisses the popup, while confirm
 * dismisses it and then calls the ISubmitSuccess callback. A dismiss listener resets the host
 * activity's window alpha to 1.0 whenever the popup closes.
 */
package com.vellalix.person.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SubmitCompletePop extends PopupWindow {
    private Activity mActivity;
    private View mMenuView;
    private LayoutInflater inflater;
    private TextView titleTV;
    private ImageView cacleImg;
    private TextView submitTV;
    private ISubmitSuccess submitSuccess;

    public SubmitCompletePop(Activity activity) {
        super(activity);
        this.mActivity = activity;
        this.inflater = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.mMenuView = this.inflater.inflate(R.layout.popup_window_submit,
                null);
        setWindowParams();
        titleTV = (TextView) this.mMenuView.findViewById(R.id.title);
        cacleImg = (ImageView) this.mMenuView.findViewById(R.id.cancle);
        submitTV = (TextView) this.mMenuView.findViewById(R.id.tv_confirmation);

        cacleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (SubmitCompletePop.this.isShowing()) {
                    SubmitCompletePop.this.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The callback fires only while the popup is showing, so a tap after dismissal
                // does nothing. setISubmitSuccess must have been called first, because
                // submitSuccess is used here without a null check.
                if (SubmitCompletePop.this.isShowing()) {
                    SubmitCompletePop.this.dismiss();
                    submitSuccess.submitOnclick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public void setISubmitSuccess(ISubmitSuccess submitSuccess) {
        this.submitSuccess = submitSuccess;
    }

    public void setWindowParams() {
        setContentView(this.mMenuView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key events, including the back key, away from the activity
        // beneath it.
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        // A non-null background is what lets outside touches and the back key dismiss a
        // PopupWindow on older Android releases; the empty BitmapDrawable draws nothing.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                // Makes the activity window fully opaque again, so a lowered alpha set on it while
                // the popup was up does not outlast the popup.
                WindowManager.LayoutParams layoutParams = SubmitCompletePop.this.mActivity.getWindow().getAttributes();
                layoutParams.alpha =  1.0F;
                SubmitCompletePop.this.mActivity.getWindow().setAttributes(layoutParams);
            }
        });
    }

    public interface ISubmitSuccess {
        void submitOnclick();
    }

    public void setTitle(String title) {
        this.titleTV.setText(title);
    }
}
