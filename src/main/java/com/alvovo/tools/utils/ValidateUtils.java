package com.alvovo.tools.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks for the numbers users type: mobile numbers and the 6-digit SMS codes.
 */
public class ValidateUtils {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern SMS_CODE = Pattern.compile("^\\d{6}$");
	private static final Pattern SMS_CODE_IN_TEXT = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

	// An 11-digit mainland mobile number starting with 1.
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && MOBILE.matcher(mobile.trim()).matches();
	}

	// Exactly six digits.
	public static boolean isSmsCode(String code) {
		return code != null && SMS_CODE.matcher(code).matches();
	}

	// The first run of exactly six digits in pasted text, or null when there is none.
	public static String extractSmsCode(String text) {
		if (text == null) {
			return null;
		}
		Matcher matcher = SMS_CODE_IN_TEXT.matcher(text);
		return matcher.find() ? matcher.group() : null;
	}
}
