/*
 * Builds a centred modal dialog with a title, a message and one button that closes it. The
 * constructor sizes the window from the Activity's screen metrics, so the context must be an
 * Activity, and wires the button to the listener field.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotificationDialog extends Dialog {
    private Context context;
    private TextView tv_message;
    private Button btn;

    public NotificationDialog(Context context, String title, String message, boolean setFixHeight) {
        super(context, R.style.MyToShopCarDialog);
        setContentView(R.layout.layout_notificaiton_v2);
        this.context = context;

        Activity activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Leaves 40 dp in total beside the dialog: 1080 px at density 3 gives 1080 - 120 = 960 px.
        int width = (int) (dm.widthPixels - 40 * dm.density);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        if (setFixHeight) {
            // The fixed height is two fifths of the screen height; without it the window keeps the
            // height from its attributes.
            lp.height = dm.heightPixels * 2 / 5;
        }
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Only outside touches are ignored; the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_message = (TextView) findViewById(R.id.tv_message_notification);
        btn = (Button) findViewById(R.id.btn_disappear_notification);

        // A null title keeps whatever the layout shows.
        if (title != null) {
            tv_title.setText(title);
        }

        tv_message.setText(message);
        btn.setOnClickListener(listener);
        Util_V1_V2.setNotificationMessage("");
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the button
     * is wired.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
