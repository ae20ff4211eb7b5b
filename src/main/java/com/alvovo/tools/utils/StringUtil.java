package com.alvovo.tools.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * String helpers: empty tests, the currency sign and the number and date texts shown in the app.
 */
public class StringUtil {

	private static final String CURRENCY_SYMBOL = "¥";

	// True for null or "".
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	// True for null or "".
	public static boolean isNullOrEmpty(String str) {
		return isEmpty(str);
	}

	// True for null, "" or text of white space only.
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	// The sign put before every price.
	public static String getCurrencySymbol() {
		return CURRENCY_SYMBOL;
	}

	// null becomes "", any other text is returned as it is.
	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	// At least two digits: 5 gives "05", 12 gives "12".
	public static String twoDigits(int value) {
		return String.format(Locale.US, "%02d", value);
	}

	// Two decimals, rounded half up: 12.5 gives "12.50", 1.005 gives "1.01".
	public static String formatDecimal(double value) {
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	// One decimal, rounded half up: 1.25 gives "1.3".
	public static String formatOneDecimal(double value) {
		return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	// No trailing zeros and no trailing dot: 5.0 gives "5", 5.50 gives "5.5".
	public static String stripTrailingZeros(double value) {
		BigDecimal decimal = BigDecimal.valueOf(value).stripTrailingZeros();
		return decimal.signum() == 0 ? "0" : decimal.toPlainString();
	}

	// The date days after today (0 = today) as yyyy-MM-dd.
	public static String getDateAfterDays(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
	}
}
