/*
 * Shows a message with a left and a right button and forwards each click to a caller-supplied
 * listener, passing the dialog itself. The dialog never dismisses itself, so closing it is left to
 * the listener.
 */
package com.vellalix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NetWorkDialog extends Dialog implements View.OnClickListener {
    private TextView tv_msg;
    private Button btn_left;
    private Button btn_right;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Inside this class, this nested interface hides the inherited
     * DialogInterface.OnClickListener, so the field and the setter refer to this one.
     */
    public interface OnClickListener {
        void btnRight(Dialog dialog);

        void btnLeft(Dialog dialog);
    }

    public NetWorkDialog(Context context) {
        super(context, R.style.MyToShopCarDialog);
        this.setContentView(R.layout.dialog_network_v2);
        setCanceledOnTouchOutside(false); // 设置点击外空间不能消失

        tv_msg = (TextView) findViewById(R.id.tv_network_msg);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    public void setMessage(String strMsg) {
        tv_msg.setText(strMsg);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener a click is only tracked: neither button has any effect, and touching
        // outside cannot close the dialog either.
        if (onClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_left) {
            onClickListener.btnLeft(this);
        } else if (id == R.id.btn_right) {
            onClickListener.btnRight(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
