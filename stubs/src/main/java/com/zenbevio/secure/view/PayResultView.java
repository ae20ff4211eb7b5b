/*
 * Plain stand-in for the pay SDK's result view: a header with close, the title and message, and
 * the confirm, cancel and call-service buttons.
 */
package com.zenbevio.secure.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayResultView extends LinearLayout {

    public PayResultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView close = new TextView(context);
        close.setId(ResConstants.Ids.headerClose);
        close.setText(ResConstants.Strings.headerClose);
        addView(close);
        TextView title = new TextView(context);
        title.setId(ResConstants.Ids.resultTitle);
        addView(title);
        TextView message = new TextView(context);
        message.setId(ResConstants.Ids.resultMessage);
        addView(message);
        addButton(context, ResConstants.Ids.resultConfirm, ResConstants.Strings.resultConfirm);
        addButton(context, ResConstants.Ids.resultCancel, ResConstants.Strings.resultCancel);
        TextView call = new TextView(context);
        call.setId(ResConstants.Ids.resultCall);
        call.setText(ResConstants.Strings.resultCall);
        addView(call);
    }

    private void addButton(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        addView(button);
    }
}
