/*
 * Turns a double into display text with no, one or two decimals, choosing the shortest form that
 * holds the value and otherwise rounding half-up to two places.
 */
package com.mirito.ydatabase.tools;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class YStringUtils {
    public static String format(double value) {
        // For example 3.0 gives "3", 2.5 gives "2.5" because 25.0 is whole, and 1.234 gives
        // "1.23".
        if (value % 1 == 0) {
            return String.valueOf((int) value);
        } else if (value * 10 % 1 == 0) {
            return formatOneDecimal(value);
        }
        return formatTwoDecimals(value);
    }

    public static String formatOneDecimal(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return value == 0 ? "0" : decimalFormat.format(value);
    }

    public static String formatTwoDecimals(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return value == 0 ? "0" : decimalFormat.format(value);
    }
}
