/*
 * Computes day, week and month ranges as millisecond values and formats times, all in the device's
 * default time zone and locale. Every range helper builds its Calendar through calendar(), which
 * fixes Monday-first weeks with ISO-style numbering. Because of that, a week index from
 * getWeekIndex matches the one getFirstDayOfWeek takes. Ranges are inclusive: each ends one
 * millisecond before the next period starts. It also turns a lead time in minutes into the first
 * bookable hour and minute, rounded up to ten minutes.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 工具--日期范围与预约时间. Weeks start on Monday; months are 1-12.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Needing four days in week 1 makes week 1 the week that holds the year's first Thursday.
        // So when a year begins on a Friday, its first days count in the previous year's last
        // week.
        calendar.setMinimalDaysInFirstWeek(4);
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String getFormatedDataMDHMTts(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String getFormatedDataHMTts(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Today 00:00:00.000 in milliseconds. */
    public static long getTodayZero() {
        Calendar calendar = calendar(System.currentTimeMillis());
        startOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /** Today 23:59:59.999 in milliseconds. */
    public static long getTodayEndTime() {
        return getTodayZero() + 24L * 60 * 60 * 1000 - 1;
    }

    public static int getYearIndex(long time) {
        return calendar(time).get(Calendar.YEAR);
    }

    /** Month of the time, 1-12. */
    public static int getMonthIndex(long time) {
        return calendar(time).get(Calendar.MONTH) + 1;
    }

    /** Week of the year of the time. */
    public static int getWeekIndex(long time) {
        return calendar(time).get(Calendar.WEEK_OF_YEAR);
    }

    /** Number of weeks in the year. */
    public static int getMaxWeek(int year) {
        Calendar calendar = calendar(System.currentTimeMillis());
        // A day at the very end of the year sets the calendar in that year before its week maximum
        // is read.
        calendar.set(year, Calendar.DECEMBER, 31, 0, 0, 0);
        return calendar.getActualMaximum(Calendar.WEEK_OF_YEAR);
    }

    /** Monday 00:00 of the week of the year. */
    public static Date getFirstDayOfWeek(int year, int week) {
        Calendar calendar = calendar(System.currentTimeMillis());
        // clear() drops the current time, so every field not set below starts at zero, giving
        // midnight.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // With YEAR, WEEK_OF_YEAR and DAY_OF_WEEK set, the Calendar works out the Monday of that
        // week. For week 1 that Monday can fall in the previous year.
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTime();
    }

    /** Sunday 23:59:59.999 of the week of the year. */
    public static Date getLastDayOfWeek(int year, int week) {
        return new Date(getFirstDayOfWeek(year, week).getTime() + 7L * 24 * 60 * 60 * 1000 - 1);
    }

    /** "start,end" in milliseconds of the week of the year. */
    public static String getStartAndEndByWeekindex(int year, int week) {
        // getFirstDayOfWeek runs twice, once here and once inside getLastDayOfWeek, and both calls
        // give the same Monday.
        return getFirstDayOfWeek(year, week).getTime() + "," + getLastDayOfWeek(year, week).getTime();
    }

    /** "start,end" in milliseconds of the month (1-12) of the year. */
    public static String getStartAndEndByMonth(int year, int month) {
        Calendar calendar = calendar(System.currentTimeMillis());
        calendar.clear();
        // The 1-12 month becomes the Calendar's 0-based value. For example, month 2 becomes index
        // 1, and adding one month gives the 1st of month 3, so the end lands on the last
        // millisecond of month 2 whatever its length. Month 12 rolls into January of the next
        // year.
        calendar.set(year, month - 1, 1);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        return start + "," + (calendar.getTimeInMillis() - 1);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date());
    }

    /** The "yyyy-MM-dd" day after date. */
    public static String getNextDate(String date) {
        return addDays(date, 1);
    }

    /** The "yyyy-MM-dd" day before date. */
    public static String getBeforeDate(String date) {
        return addDays(date, -1);
    }

    private static String addDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
        try {
            // Calendar.add carries across month and year ends, so the day after a month's last day
            // is the 1st of the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * First hour of today that can be booked: now plus minutes, rounded up to the next whole ten
     * minutes. 24 when that is already tomorrow.
     */
    public static int getFirstIndex(int minutes) {
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MINUTE, minutes);
        // Example: at 14:37 with 30 minutes, the time becomes 15:07, the remainder 7 adds 3 to
        // reach 15:10, and 15 is returned. At 23:52 with 0 minutes, the remainder 2 adds 8 and
        // moves the time to 00:00 the next day.
        int rest = first.get(Calendar.MINUTE) % 10;
        if (rest != 0) {
            first.add(Calendar.MINUTE, 10 - rest);
        }
        // Any later day returns 24, one past the last hour, as the sign that no hour is left
        // today.
        if (first.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return 24;
        }
        return first.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * First bookable minute within that first hour: minute plus minutes, rounded up to the next
     * whole ten, within the hour (0-50).
     */
    public static int getSecondNumber(int minute, int minutes) {
        int total = minute + minutes;
        // Integer division rounds up to a whole ten. For example, 37 + 30 = 67 gives 70, which is
        // 10 within the hour, and an exact 40 stays 40.
        int rounded = (total + 9) / 10 * 10;
        return rounded % 60;
    }
}
