package com.vellalix.commonbusiness.common.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.alvovo.vellalix.R;
import com.vellalix.common.dialog.NetWorkDialog;

/**
 * The no-network notice of {@link NetWorkDialog}, ready to show: it says the network is not
 * available, the left button closes it and the right one opens the system's network settings.
 */
public class NetworkDialog extends NetWorkDialog {

    public NetworkDialog(final Context context) {
        super(context);
        setMessage(context.getString(R.string.common_network_unavailable));
        setOnClickListener(new OnClickListener() {
            @Override
            public void btnRight(Dialog dialog) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void btnLeft(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
