/*
 * Wraps one shared Gson instance to turn JSON text into objects, lists and string maps and back;
 * each method catches any exception, prints its stack trace and returns null or an empty
 * collection instead of throwing.
 */
package com.alvovo.tools.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson helpers for parsing and serializing JSON
 */
public class GsonTools {

	/**
	 * Built once and reused by every method; HTML escaping is off, so characters such as < and &
	 * are written as-is.
	 */
	private static final Gson gson = new GsonBuilder()
			.disableHtmlEscaping()
			.create();

	// Resolve into object
	public static <T>  T fromJson(String json, Type type) {
		// Stays null when parsing throws, so callers must check for null.
		T t = null;
		try {
			t = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	// Resolve into object
	public static <T>  T fromJson(String json, Class<T> clazz) {
		T t = null;
		try {
			t = gson.fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	// Resolve into List
	public static <T>  ArrayList<T> fromJsonList(String json, Type type) {
		// This empty list is returned only when parsing throws; a successful parse replaces it.
		ArrayList<T> list = new ArrayList<T>();
		try {
			list = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static Map<String, String> fromJsonToMap(String json) {
		Map<String, String> object = new HashMap<String, String>();
		try {
			object = gson.fromJson(json, new TypeToken<Map<String, String>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	public static List<Map<String,String>> fromJsonToListOfMaps(String json) {
		List<Map<String,String>> object = new ArrayList<Map<String,String>>();
		try {
			object = gson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	// Other data into JSON
	public static String toJson(Object obj) {
		// Null is returned when serialization throws.
		String str = null;
		try {
			str = gson.toJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
