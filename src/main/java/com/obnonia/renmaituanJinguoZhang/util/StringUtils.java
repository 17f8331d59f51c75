/*
 * Static helpers for text checks, width counting, emoji detection and rounding or formatting
 * numbers; they share no state, and getFormatDistance builds on getFormatDecimal.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 工具--字符串
 */
public class StringUtils {

    /** true for null and "". */
    public static boolean isEmptyString(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Length in Chinese characters: a non-ASCII character counts 1, an ASCII character half,
     * rounded up. "完成" gives 2, "OK" gives 1.
     */
    public static int getChineseCharLength(String s) {
        if (s == null) {
            return 0;
        }
        int halves = 0;
        for (int i = 0; i < s.length(); i++) {
            // Counts in half units so that mixed text adds up: "完成OK" gives 2+2+1+1 = 6 halves, so
            // 3. Each UTF-16 unit is counted, so a character outside the basic plane, stored as
            // two surrogates, counts 2.
            halves += s.charAt(i) < 128 ? 1 : 2;
        }
        // Adding 1 before halving rounds an odd count up: "ABC" is 3 halves, and (3 + 1) / 2 = 2.
        return (halves + 1) / 2;
    }

    /** Whether the text holds an emoji or another character outside the basic plane. */
    public static boolean isEmojiCharacter(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Any surrogate unit marks a character outside the basic plane; the two ranges are
            // symbol blocks inside the basic plane, so their symbols count too.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)) {
                return true;
            }
        }
        return false;
    }

    /** Drops the first character: ",a,b" gives "a,b". Empty text stays empty. */
    public static String subFirst(String s) {
        if (isEmptyString(s)) {
            return "";
        }
        // Only the first UTF-16 unit goes, whatever it is; a one-character text gives "".
        return s.substring(1);
    }

    /** value rounded half up to digits decimals. */
    public static double getDigit(double value, int digits) {
        // new BigDecimal(double) takes the exact binary value, so a number stored just below a
        // half rounds down: 2.675 with 2 digits gives 2.67. A negative digits rounds left of the
        // point: (1234, -2) gives 1200.0.
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** value as text with exactly digits decimals: (3.14159, 1) gives "3.1". */
    public static String getFormatDecimal(double value, int digits) {
        // The pattern is "0", then a point and digits zeros, so digits 2 gives "0.00", and digits
        // 0 or less gives "0", a whole number.
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        // DecimalFormat uses the default locale's symbols, so the separator may be a comma.
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Metres as kilometres with digits decimals: (1234, 2) gives "1.23". */
    public static String getFormatDistance(int meters, int digits) {
        // Dividing by 1000.0 keeps the division in floating point; 999 metres with 1 digit gives
        // 0.999 and so "1.0".
        return getFormatDecimal(meters / 1000.0, digits);
    }
}
