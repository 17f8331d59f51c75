/*
 * Turns times into display text and back. Text input goes through parseZone, which tries a number
 * of milliseconds and then each pattern in turn. zoneTo wraps parseZone, so every method built on
 * it returns the input unchanged, or "" for null, when nothing fits. Long input is formatted
 * directly by the private format helpers. A new SimpleDateFormat is made on each call, so the
 * class keeps no state, and all formatting and parsing uses the default locale and time zone.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 工具--日期. Times given as long are milliseconds unless a method says otherwise. Text that
 * cannot be parsed is returned unchanged.
 */
public class ToolDate {

    /** Server time stamps with a zone, as ISO 8601 text, most precise first. */
    private static final String[] ZONE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
    };

    /**
     * A new formatter per call, because a SimpleDateFormat is not safe to share between threads.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /**
     * Parses a zoned time stamp, a plain date-time or a number of milliseconds. Returns null when
     * none fits.
     */
    private static Date parseZone(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        // Nine or more digits alone are read as milliseconds; a digit string too long for a long
        // makes parseLong throw NumberFormatException, which is not caught here.
        if (text.matches("^\\d{9,}$")) {
            return new Date(Long.parseLong(text));
        }
        // Order matters: DateFormat.parse(String) succeeds on a matching prefix and ignores the
        // rest, so "yyyy-MM-dd" first would read every time stamp as midnight. A pattern without
        // XXX reads the clock time in the default zone.
        for (String pattern : ZONE_PATTERNS) {
            try {
                // The first pattern that parses wins; a ParseException only moves on to the next
                // one.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String zoneTo(String time, String pattern) {
        Date date = parseZone(time);
        // Null gives "", and text that no pattern reads comes back as it was, so callers always
        // get a string.
        return date == null ? (time == null ? "" : time) : format(date, pattern);
    }

    public static String zoneToYYYYMMDDHHMM(String time) {
        return zoneTo(time, "yyyy-MM-dd HH:mm");
    }

    public static String zoneToYYYYMMDDHHMMSS(String time) {
        return zoneTo(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String zoneToYYYYMMDDTwo(String time) {
        return zoneTo(time, "yyyy.MM.dd");
    }

    public static String zoneToYYYYMMDDthree(String time) {
        return zoneTo(time, "yyyy/MM/dd");
    }

    public static String zoneToMMDDHHMM(String time) {
        return zoneTo(time, "MM-dd HH:mm");
    }

    public static String zoneToHHMM(String time) {
        return zoneTo(time, "HH:mm");
    }

    public static String zoneToHHMMSS(String time) {
        return zoneTo(time, "HH:mm:ss");
    }

    /** "yyyy-MM-dd" of a time stamp in any of the forms parseZone reads. */
    public static String strToYYYYDate(String time) {
        return zoneTo(time, "yyyy-MM-dd");
    }

    /** "yyyy.MM.dd" of a time stamp in any of the forms parseZone reads. */
    public static String timeFormat(String time) {
        return zoneTo(time, "yyyy.MM.dd");
    }

    public static String getDateByYYYYMMDD(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getDateByYYYYMMDD(long time, String pattern) {
        return format(time, pattern);
    }

    /** 订单时间 "yyyy-MM-dd HH:mm" */
    public static String getCarOeder(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getCarOeder(String time) {
        return zoneTo(time, "yyyy-MM-dd HH:mm");
    }

    /** 预约用车时间 "MM月dd日 HH:mm" */
    public static String getCarQiangDate(long time) {
        return format(time, "MM月dd日 HH:mm");
    }

    /** seconds since 1970 as "yyyy-MM-dd HH:mm" */
    public static String getLongToYYYYMMDDHHMM(long seconds) {
        // Multiplying by 1000L in long arithmetic turns seconds into the milliseconds that Date
        // expects.
        return format(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    /** A duration in milliseconds as "HH:mm:ss". */
    public static String gLongToHHMMSS(long millis) {
        long seconds = millis / 1000;
        // Hours do not wrap at 24: 3,725,000 ms is 3725 s, giving "01:02:05", and 90,000 s gives
        // "25:00:00". Any remainder under one second is dropped.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A duration in seconds as "1h20min" or "20min" (at least 1min). */
    public static String getFormatedTimeTwoValueEng(int seconds) {
        // Rounds up to whole minutes: 61 s gives 2 and 3600 s gives 60.
        int minutes = (seconds + 59) / 60;
        if (minutes >= 60) {
            // 3600 s gives "1h"; 3661 s gives 62 minutes and so "1h2min". A zero remainder leaves
            // out the min part.
            return minutes / 60 + "h" + (minutes % 60 > 0 ? minutes % 60 + "min" : "");
        }
        // Zero seconds still shows "1min".
        return Math.max(minutes, 1) + "min";
    }

    /** 今天 "yyyy-MM-dd" */
    public static String getStringDateShort() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** 今天 "yyyy年MM月dd日" */
    public static String nianyueri() {
        return format(new Date(), "yyyy年MM月dd日");
    }

    /** Milliseconds of a "yyyy-MM-dd" date at 00:00, or 0 when it cannot be read. */
    public static long strMillsDate(String date) {
        try {
            // The midnight is in the default time zone, so the result depends on the device's
            // zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whether the "yyyy-MM-dd" date max is on or after min. False when either cannot be read.
     */
    public static boolean maxAndMinDate(String max, String min) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Uses not before, so equal dates give true.
            return !format.parse(max).before(format.parse(min));
        } catch (ParseException e) {
            return false;
        }
    }

    /** The current minute of the hour (0-59), from which bookable minutes are counted. */
    public static int getMintuesOfYuYue() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /** "yyyy-MM-dd" of the day days after date. */
    public static String getNextDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over month and year ends, and a negative days counts back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** The "yyyyMMdd" day days after the "yyyyMMdd" day date. */
    public static String getNextDay(String date, String days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // Spaces around days are trimmed; text that is not an integer throws
            // NumberFormatException, which this catch does not handle.
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days.trim()));
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            // On unreadable date text the input comes back unchanged.
            return date;
        }
    }

    /**
     * The day of date in the form type names: 1 "yyyyMMdd", 2 "yyyy/MM/dd", otherwise
     * "yyyy-MM-dd".
     */
    public static String getYuYueSate(Date date, int type) {
        if (type == 1) {
            return format(date, "yyyyMMdd");
        } else if (type == 2) {
            return format(date, "yyyy/MM/dd");
        }
        return format(date, "yyyy-MM-dd");
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as text: type 1 gives milliseconds, any other type seconds.
     * Text that cannot be read gives "0".
     */
    public static String getTime(String time, int type) {
        try {
            // The text is trimmed first, so spaces around the time stamp don't stop the parse.
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.trim()).getTime();
            return String.valueOf(type == 1 ? millis : millis / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }
}
