/*
 * Turns text into numbers without throwing. Every parser trims its input first, and any failure,
 * including null, gives zero. format and formatOne go through parseMoney and round half up to a
 * fixed number of decimals.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 工具--解析. Empty or malformed text parses as 0 (false for booleans).
 */
public class ParseUtil {

    public static float parseFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseMoney(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /** true only for "true", in any case. */
    public static boolean parseBoolean(String s) {
        return s != null && Boolean.parseBoolean(s.trim());
    }

    /** Two decimals: "12.5" gives "12.50". */
    public static String format(String s) {
        return format(s, "0.00");
    }

    /** One decimal: "25.04" gives "25.0". */
    public static String formatOne(String s) {
        return format(s, "0.0");
    }

    private static String format(String s, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // HALF_UP replaces DecimalFormat's default half-even rounding, so 0.125 gives 0.13 rather
        // than 0.12.
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Text that does not parse formats as 0.00 or 0.0.
        return format.format(parseMoney(s));
    }
}
