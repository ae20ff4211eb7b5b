package com.alvovo.tools.utils;

/**
 * Small text helpers.
 */
public class Util {

	// Removes every trailing occurrence of suffix: ("a/b//", "/") gives "a/b". null stays null.
	public static String trimEnd(String str, String suffix) {
		if (str == null || suffix == null || suffix.length() == 0) {
			return str;
		}
		while (str.endsWith(suffix)) {
			str = str.substring(0, str.length() - suffix.length());
		}
		return str;
	}
}
