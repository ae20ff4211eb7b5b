package com.alvovo.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

	/**
	 * SharedPreferences instance
	 */
	private SharedPreferences preferences;

	/**
	 * Key for the app version
	 */
	public final static String appVersion = "app_version";

	/**
	 * Key for the app code
	 */
	public final static String appCode = "app_code";

	/**
	 * Screen width
	 */
	public final static String screenWidth = "screen_width";

	/**
	 * Screen height
	 */
	public final static String screenHeight = "screen_hight";

	/**
	 * Key for the new tip-off flag
	 */
	public static final String newTipOff = "new_tip_off";

	/**
	 * Key for the regional manager
	 */
	public static final String regionalManager = "regional_manager";

	/**
	 * Key for the user detail
	 */
	public static final String userDetail = "user_detail";

	/**
	 * Key for the patch version
	 */
	public static final String patchVersion = "patch_version";

	/**
	 * Key for the hotfix type
	 */
	public static final String hothixType = "hothix_type";

	/**
	 * Key for the display name
	 */
	public static final String displayName = "disply_name";

	/**
	 * Key for the selected city
	 */
	public static final String cityId = "city_id";
	private static volatile AppConfig instance;
	private static Context context;

	public static void setContext(Context context) {
		AppConfig.context = context;
	}

	/**
	 * Returns the shared instance
	 */
	public static AppConfig getInstance() {
		if (instance == null) {
			synchronized (AppConfig.class) {
				if (instance == null) {
					instance = new AppConfig();
				}
			}
		}
		return instance;
	}

	private AppConfig() {
		preferences = context.getSharedPreferences("AppConfig-yjp", Context.MODE_PRIVATE);

	}

	// SharedPreferences save int ; and return a value set , set if the
	// presence of default value or value returns directly
	public void saveInt(String name, int value) {
		preferences.edit().putInt(name, value).commit();
	}

	public int getIntOrDefault(String name, int defaultValue) {
		return preferences.getInt(name, defaultValue);
	}

	public int getInt(String name) {
		return getIntOrDefault(name, 0);
	}

	// SharedPreferences save String; and return a value set , set if the
	// presence of default value or value returns directly
	public void saveString(String name, String value) {
		preferences.edit().putString(name, value).commit();
	}

	public String getStringOrDefault(String name, String defaultValue) {
		return preferences.getString(name, defaultValue);
	}

	public String getString(String name) {
		return preferences.getString(name, "");
	}

	// SharedPreferences save Boolean; and return a value set , set if the
	// presence of default value or value returns directly
	public void saveBoolean(String name, boolean value) {
		preferences.edit().putBoolean(name, value).commit();
	}

	public boolean getBooleanOrDefault(String name, boolean defaultValue) {
		return preferences.getBoolean(name, defaultValue);
	}

	public boolean getBoolean(String name) {
		return preferences.getBoolean(name, false);
	}

	// SharedPreferences save long ; and return a value set , set if the
	// presence of default value or value returns directly
	public void saveLong(String name, long value) {
		preferences.edit().putLong(name, value).commit();
	}

	public long getLongOrDefault(String name, long defaultValue) {
		return preferences.getLong(name, defaultValue);
	}

	public long getLong(String name) {
		return preferences.getLong(name, 0);
	}

	// SharedPreferences save float ; and return a value set , set if the
	// presence of default value or value returns directly
	public void saveFloat(String name, float value) {
		preferences.edit().putFloat(name, value).commit();
	}

	public float getFloatOrDefault(String name, float defaultValue) {
		return preferences.getFloat(name, defaultValue);
	}

	public float getFloat(String name) {
		return preferences.getFloat(name, 0f);
	}

}
