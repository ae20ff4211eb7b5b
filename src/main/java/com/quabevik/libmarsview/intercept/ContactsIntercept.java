package com.quabevik.libmarsview.intercept;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.PermissionCheck;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://contacts?callback=fn: answers the address book as [{"name":..,"phone":..}, ...], after
 * the user granted reading contacts.
 */
public class ContactsIntercept implements IUrlIntercept {

    private WebView pendingView;
    private String pendingUrl;

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_CONTACTS)) {
            return false;
        }
        pendingView = view;
        pendingUrl = url;
        Context context = view.getContext();
        if (PermissionCheck.getInstance().checkPermission(context, Manifest.permission.READ_CONTACTS)) {
            answer();
        } else if (context instanceof Activity) {
            PermissionCheck.getInstance().requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CONTACTS}, Constants.PERMISSION_CONTACTS);
        }
        return true;
    }

    public void onPermissionsResult(int requestCode) {
        if (pendingView != null) {
            answer();
        }
    }

    private void answer() {
        JSONArray contacts = readContacts(pendingView.getContext());
        Utils.callBackJs(pendingView, pendingUrl, contacts.toString());
        pendingView = null;
        pendingUrl = null;
    }

    private static JSONArray readContacts(Context context) {
        JSONArray list = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                JSONObject contact = new JSONObject();
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1));
                list.put(contact);
            }
        } catch (SecurityException | JSONException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
