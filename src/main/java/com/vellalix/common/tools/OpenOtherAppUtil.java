/*
 * Static helpers for working with other apps through PackageManager, ActivityManager and intents.
 * They check install state, check whether a process or activity exists, build launch intents,
 * start an uninstall, and launch one fixed package with values from Util_V1_V2 as extras. Each
 * public method except openNewApp first rejects a null context or a null or blank package name,
 * returning null or false, or doing nothing.
 */
package com.vellalix.common.tools;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import java.util.List;

public class OpenOtherAppUtil {

	//跳转新APP
	public static boolean openNewApp(Context context) {
		// Returns false and starts nothing when the package is absent. Otherwise the launch intent
		// carries the user name under "n" and the getEncryptPwd value under "p".
		if(isAppInstalled(context,"com.mirito.shopmall")){
			Intent intent = getOpenAppIntent(context,"com.mirito.shopmall");
			intent.putExtra("n",Util_V1_V2.getUserName(context));
			intent.putExtra("p",Util_V1_V2.getEncryptPwd(context));

			context.startActivity(intent);
			return true;
		}
		return false;
	}

	/**
	 * 跳转到另外一个 APP
	 *
	 * @param packageName   另一个app的包名
	 */
	public static Intent getOpenAppIntent(Context context, String packageName) {

		Intent result = null;

		//检查包名
		if (context == null || packageName == null || packageName.trim().length() == 0) {
			return result;
		}

		//跳转
		PackageManager pm = context.getApplicationContext().getPackageManager();
		// getLaunchIntentForPackage returns null when the package has no launcher entry, so an
		// installed app can still give null here.
		result = pm.getLaunchIntentForPackage(packageName);
		if (result != null) {
			// NEW_TASK lets a non-Activity context start the intent; setFlags replaces any flags
			// the launch intent already had.
			result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		return result;
	}

	/**
	 * 获取打开目标APP的某个Activity的intent
	 * @param context
	 * @param packageName   另一个app的包名
	 * @param className
	 * @return
	 */
	public static Intent getOpenActivityIntent(Context context, String packageName, String className){
		Intent result = null;

		//检查包名
		if (context == null || packageName == null || packageName.trim().length() == 0) {
			return result;
		}
		if (className == null || className.trim().length() == 0) {
			return result;
		}
		// Builds an explicit intent without checking that the component exists; isActivityAlive
		// can verify that first.
		result = new Intent(Intent.ACTION_MAIN);
		ComponentName cn = new ComponentName(packageName, className);
		result.setComponent(cn);
		return result;
	}

	/**
	 * 检查另一个app是否安装
	 *
	 * @param packageName 另一个app的包名<p/>
	 *                    <p/>
	 * @return true:已安装,false:未安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		boolean result = false;
		//检查包名
		if (context == null || packageName == null || packageName.trim().length() == 0) {
			return result;
		}

		//检查是否安装
		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws NameNotFoundException for an unknown package. It is caught,
			// packageInfo stays null, and the method returns false.
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (packageInfo != null) {
			result = true;
		}

		return result;
	}

	/**
	 * 判断某个程序是否存活
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isAppAlive(Context context, String packageName){
		boolean result = false;
		if (context == null || packageName == null || packageName.trim().length() == 0) {
			return result;
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfos  = activityManager.getRunningAppProcesses();
		for (int i = 0; i < processInfos.size(); i++) {
			// Compares exact process names, so a package seen only in a process named like
			// "pkg:remote" is not matched.
			if (processInfos.get(i).processName.equals(packageName)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 卸载另一个app
	 * @param context
	 * @param packageName
	 */
	public static void uninstallApp(Context context, String packageName){
		if (context == null || packageName == null || packageName.trim().length() == 0) {
			return;
		}
		Uri packageURI = Uri.parse("package:"+packageName);
		// ACTION_DELETE opens the system uninstall prompt; the user still has to confirm.
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		context.startActivity(uninstallIntent);
	}

	/**
	 * 检查另一个app的一个Activity是否存在
	 * @param context
	 * @param packageName
	 * @param activityName
	 * @return true:存在;false:不存在
	 */
	public static boolean isActivityAlive(Context context, String packageName, String activityName){
		boolean result = false;
		if (context == null || packageName == null || packageName.trim().length() == 0) {
			return false;
		}
		if (activityName == null || activityName.trim().length() == 0) {
			return false;
		}
		Intent intent = new Intent();
		intent.setClassName(packageName, activityName);
		// resolveActivity returns null when no activity with that class name exists in the
		// package, which gives false.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			result = true;
		}
		return result;
	}


}
