/*
 * Starts a call to customer service from a list of numbers. An empty or null list shows a toast, a
 * single number is dialled at once, and several numbers open a chooser dialog whose selection
 * comes back to the private dial method.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.utils.ToastUtils;

import java.util.List;

public class ServiceTelephonesUtils {

    private Context mContext;
    private TelephonesChangeBaseDialog telephonesDialog;

    public ServiceTelephonesUtils(Context context) {
        mContext = context;
    }

    public void onCallContactService(final List<String> contactTels) {
        if (contactTels == null || contactTels.isEmpty()) {
            ToastUtils.showToast(mContext, "暂无客服电话");
        } else {
            if (contactTels.size() == 1) {
                onCallContactService(contactTels.get(0));
            } else {
                // The chooser is created once per instance and reused, and the listener is
                // attached only at creation. Later calls just pass it the new list.
                if (telephonesDialog == null) {
                    telephonesDialog = new TelephonesChangeBaseDialog(mContext);
                    telephonesDialog.setListener(new TelephonesChangeBaseDialog.TelephonesListener() {
                        @Override
                        public void onChange(String telephone) {
                            onCallContactService(telephone);
                        }
                    });
                }
                telephonesDialog.show(contactTels);
            }
        }

    }

    private void onCallContactService(String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "暂无客服电话");
        } else {
            // Any exception from dialling is reported with a toast instead of being thrown to the
            // caller.
            try {
                Util_V1_V2.dialPhone(mContext, contactTel);
            } catch (Exception e) {
                ToastUtils.showToast(mContext, "网络错误");
            }
        }
    }
}
