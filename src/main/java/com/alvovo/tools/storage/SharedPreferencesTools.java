/*
 * Singleton wrapper around one private preferences file, alvovo_mobilestore, for bulk string
 * writes, reading everything back and removing keys. Each write uses commit, which writes
 * synchronously and blocks the caller until the write finishes.
 */
package com.alvovo.tools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesTools {
	private static SharedPreferencesTools instance;

	private String prefsName = "alvovo_mobilestore";
	private Context context;

	private SharedPreferencesTools(Context context) {
		this.context = context;
	}

	public static SharedPreferencesTools getInstance(Context context) {
		if (instance == null) {
			// Keeping the application context avoids holding an Activity. The first caller's
			// context is kept, and later arguments are ignored.
			instance = new SharedPreferencesTools(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 保存bean
	 * 
	 * @param values
	 *            数据map
	 */
	public void saveAll(Map<String, String> values) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
	}

	/**
	 * 获取所有保存的存储值(快速查询用法，查询值无法转换类型)
	 * 
	 * @return 所有存储的值
	 */
	public Map<String, String> getAll2() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		@SuppressWarnings("unchecked")
		Map<String, String> map = (Map<String, String>) sharedPreferences.getAll();
		return map;
	}

	/**
	 * 清除保存的数据值
	 */
	public void clearAll() {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	public void removeKey(String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		editor.commit();
	}
}
