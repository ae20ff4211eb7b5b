package com.alvovo.tools.controls;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvovo.vellalix.R;

/**
 * The loading dialog: a spinner with an optional message under it. A touch outside does not
 * close it.
 */
public class MyProgersssDialog_car extends Dialog {

    private final TextView messageView;

    public MyProgersssDialog_car(Context context) {
        super(context, R.style.ToolsProgressDialog);
        setContentView(R.layout.tools_progress_dialog);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.tv_progress_message);
        setMessage(context.getString(R.string.tools_progress_loading));
    }

    // Shows msg under the spinner; an empty msg hides the text.
    public void setMessage(String msg) {
        messageView.setText(msg);
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
