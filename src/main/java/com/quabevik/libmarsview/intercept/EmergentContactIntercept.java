package com.quabevik.libmarsview.intercept;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.PermissionCheck;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://emergentContact?callback=fn: the user picks one contact as emergency contact; answers
 * {"name":..,"phone":..}, or {} when the user picked none.
 */
public class EmergentContactIntercept implements IUrlIntercept {

    private final Activity activity;
    private WebView pendingView;
    private String pendingUrl;

    public EmergentContactIntercept(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_EMERGENT_CONTACT)) {
            return false;
        }
        pendingView = view;
        pendingUrl = url;
        if (PermissionCheck.getInstance().checkPermission(activity, Manifest.permission.READ_CONTACTS)) {
            pick();
        } else {
            PermissionCheck.getInstance().requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CONTACTS}, Constants.PERMISSION_EMERGENT_CONTACT);
        }
        return true;
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, Constants.REQUEST_PICK_CONTACT);
    }

    public void onPermissionsResult(int requestCode) {
        if (pendingView != null) {
            pick();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != Constants.REQUEST_PICK_CONTACT || pendingView == null) {
            return;
        }
        JSONObject contact = new JSONObject();
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = null;
            try {
                cursor = activity.getContentResolver().query(data.getData(),
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    contact.put("name", cursor.getString(0));
                    contact.put("phone", cursor.getString(1));
                }
            } catch (SecurityException | JSONException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        Utils.callBackJs(pendingView, pendingUrl, contact.toString());
        pendingView = null;
        pendingUrl = null;
    }
}
