package com.alvovo.tools.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from text or a string resource. A null context or empty text shows nothing.
 */
public class ToastUtils {

	public static void show(Context context, String message) {
		if (context == null || StringUtil.isEmpty(message)) {
			return;
		}
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		if (context == null) {
			return;
		}
		show(context, context.getString(resId));
	}

	public static void showToast(Context context, String message) {
		show(context, message);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	public static void showToastRes(Context context, int resId) {
		show(context, resId);
	}
}
