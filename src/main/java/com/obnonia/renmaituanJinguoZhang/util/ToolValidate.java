/*
 * Static checks for user input (phone numbers, nicknames, passwords, ID card, plate and bank card
 * numbers) and formatting of numeric strings for display: money, distance, counts, coupon codes,
 * durations and price text sizes. Every validator returns false on null and most trim first, but
 * validatePwd checks the raw text, so any space makes it fail. The formatters parse through
 * BigDecimal or Double and fall back to a fixed default when the text is blank or not a number.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 工具--校验与格式化
 */
public class ToolValidate {

    /**
     * true when s holds text other than blanks; false for null, "" and blank text.
     */
    public static boolean isNotEmpty(String s) {
        return s != null && s.trim().length() > 0;
    }

    // ------------------------------------------------------------------ 校验

    /** 手机号：1 开头的 11 位数字 */
    public static boolean validatePhoneNum(String phone) {
        // The second digit must be 3 to 9, so "12012345678" fails even though it starts with 1 and
        // has 11 digits.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }

    /** 固定电话：可带区号（0 开头 3-4 位，可用 - 连接）的 7-8 位号码 */
    public static boolean validateCellNum(String phone) {
        // The area code and the hyphen are both optional, so "010-12345678", "01012345678" and
        // "1234567" all match.
        return phone != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", phone.trim());
    }

    /** 昵称：2 到 16 个字符 */
    public static boolean validateNike(String nike) {
        return nike != null && nike.trim().length() >= 2 && nike.trim().length() <= 16;
    }

    /** 密码：6 到 16 位字母或数字 */
    public static boolean validatePwd(String pwd) {
        return pwd != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", pwd);
    }

    /**
     * 身份证号：15 位数字，或 17 位数字加校验位（数字或 X），18 位时核对校验位。
     */
    public static boolean validateIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        // A 15-digit number passes on its shape alone because it carries no check character to
        // verify.
        if (Pattern.matches("^\\d{15}$", id)) {
            return true;
        }
        if (!Pattern.matches("^\\d{17}[0-9X]$", id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        // Weighted sum of the first 17 digits; its remainder mod 11 indexes checks to give the
        // expected last character, so a remainder of 2 requires 'X'.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return checks[sum % 11] == id.charAt(17);
    }

    /** 车牌号：省份简称 + 字母 + 5 位（新能源 6 位）字母或数字 */
    public static boolean validateCarPlateNumber(String plate) {
        return plate != null && Pattern.matches(
                "^[京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新][A-Z][A-Z0-9]{5,6}$",
                plate.trim().toUpperCase());
    }

    /** 银行卡号：13 到 19 位数字，且通过 Luhn 校验 */
    public static boolean checkBankCard(String cardId) {
        // Only digits and a length of 13 to 19 get this far, so the loop below can treat every
        // char as '0' to '9'.
        if (cardId == null || !Pattern.matches("^\\d{13,19}$", cardId.trim())) {
            return false;
        }
        String card = cardId.trim();
        int sum = 0;
        boolean doubleIt = false;
        // Walks from the rightmost digit and doubles every second one; a doubled value over 9
        // loses 9 (a 7 becomes 14 - 9 = 5). The card passes when the total is a multiple of 10.
        for (int i = card.length() - 1; i >= 0; i--) {
            int n = card.charAt(i) - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    // ------------------------------------------------------------------ 格式化

    private static String format(String value, String pattern, String empty) {
        if (!isNotEmpty(value)) {
            return empty;
        }
        try {
            DecimalFormat format = new DecimalFormat(pattern);
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return empty;
        }
    }

    /** 金额，两位小数：12.5 -> "12.50" */
    public static String formatMoney(String money) {
        return format(money, "0.00", "0.00");
    }

    /** 数值四舍五入到两位小数：12.505 -> 12.51；没有数值时为 0 */
    public static double formatMoneyByDouble(String money) {
        if (!isNotEmpty(money)) {
            return 0;
        }
        try {
            // The exact decimal is rounded before converting to double, so "12.505" gives 12.51
            // and does not depend on the nearest double value.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 一位小数：4.85 -> "4.9"，2.5 -> "2.5" */
    public static String formatFormatMoney(String money) {
        return format(money, "0.0", "0.0");
    }

    /** 整数（四舍五入）：12.5 -> "13" */
    public static String formatZhengMoney(String money) {
        return format(money, "0", "0");
    }

    /** 带千分位的金额：12345.6 -> "12,345.60" */
    public static String formatFfMoney(String money) {
        return format(money, "#,##0.00", "0.00");
    }

    /**
     * 距离，以米计：不足 1000 米显示 "850m"，否则 "1.2km"；没有距离时为 ""。
     */
    public static String distanceFormat(String distance) {
        if (!isNotEmpty(distance)) {
            return "";
        }
        try {
            double meters = Double.parseDouble(distance.trim());
            // Below 1000 the metres are truncated, not rounded: "850.9" gives "850m".
            if (meters < 1000) {
                return (int) meters + "m";
            }
            // This DecimalFormat keeps the default HALF_EVEN rounding, so 1250 gives 1.25 and then
            // "1.2km".
            return new DecimalFormat("0.0").format(meters / 1000) + "km";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** 销量：一万以上以 "万" 计，如 12500 -> "1.3万"，否则取整。 */
    public static String commoditySaleNumFormat(double num) {
        // The "0.#" pattern drops a zero decimal, so 10000 gives "1万" and 12500 gives "1.3万".
        // Below 10000 the fraction is cut off, so 9999.9 gives "9999".
        if (num >= 10000) {
            DecimalFormat format = new DecimalFormat("0.#");
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(num / 10000) + "万";
        }
        return String.valueOf((long) num);
    }

    /** 关注人数：一万以上以 "万" 计。 */
    public static String storeCareAmountFormat(int amount) {
        return commoditySaleNumFormat(amount);
    }

    /** 券码每四位空一格：123456789 -> "1234 5678 9" */
    public static String formatConpouNum(String num) {
        if (num == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < num.length(); i++) {
            // A space goes before every character whose index is a positive multiple of 4, so none
            // is added at the end: "12345678" gives "1234 5678".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(num.charAt(i));
        }
        return sb.toString();
    }

    /** 毫秒数转 "HH:mm:ss"，小时可超过 24。 */
    public static String getHMS(long millis) {
        long seconds = millis / 1000;
        // Example: 3723000 ms is 3723 s, giving "01:02:03". %02d only pads, so 100 hours prints as
        // "100".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 价格样式："￥" 与小数部分用 smallFont，整数部分用 bigFont（单位 dp）。
     */
    public static SpannableString setCoinStyle(String text, int smallFont, int bigFont) {
        SpannableString span = new SpannableString(text);
        int start = 0;
        // start is the first digit after any leading currency sign, and end is the first '.' after
        // it or the text end. For "￥12.50" that gives start 1 and end 3, so "12" gets bigFont.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        int end = text.indexOf('.', start);
        if (end < 0) {
            end = text.length();
        }
        span.setSpan(new AbsoluteSizeSpan(smallFont, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The small size covers all of the text, and the big span is added after it over the
        // integer digits only. Text without a digit leaves start at its length, so only the small
        // size applies.
        if (start < end) {
            span.setSpan(new AbsoluteSizeSpan(bigFont, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 优惠券面额样式：数字部分用 bigFont，单位（如 "元"、"折"）用 smallFont（单位 dp）。
     */
    public static SpannableString setCouponStyle(String text, int smallFont, int bigFont) {
        SpannableString span = new SpannableString(text);
        int end = 0;
        // end stops at the first char that is neither a digit nor '.', so "8.5折" enlarges "8.5",
        // while "满100" enlarges nothing because it has no leading number.
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        span.setSpan(new AbsoluteSizeSpan(smallFont, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (end > 0) {
            span.setSpan(new AbsoluteSizeSpan(bigFont, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
