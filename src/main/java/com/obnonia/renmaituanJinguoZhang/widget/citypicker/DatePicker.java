/*
 * The selected year, month and day fields are the picker's state: setters write them,
 * makeCenterView clamps them into the range while building the wheels, and each wheel's listener
 * turns its index back into a value. A change cascades downward, from year to fillMonths to
 * fillDays, and each step clamps its value and rebuilds its list, because month and day bounds
 * depend on the level above. onSubmit only reads the fields, so they hold the date at confirm
 * time.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year / month / day wheels (or year / month with mode YEAR_MONTH) within a date range, by default
 * 1970-01-01 to the end of the year thirty years from now, starting on today. Month and day lists
 * follow the year and month chosen. Confirm reports the date as strings, month and day with two
 * digits ("2017", "03", "05").
 */
public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final int mode;
    /**
     * Range bounds are read whenever wheels are filled, so set them before the picker is shown;
     * endYear comes from the constructor.
     */
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    protected int selectedYear, selectedMonth, selectedDay;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR) + 30;
        selectedYear = today.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1 for the 1-based months used throughout.
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /** Whole years from startYear to endYear. */
    public void setRange(int startYear, int endYear) {
        setRangeStart(startYear, 1, 1);
        setRangeEnd(endYear, 12, 31);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Labels after the year, month and day wheels. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    /**
     * Not checked here; out-of-range values are clamped when the wheels are built, e.g. February
     * 31 in a common year becomes 28.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** For YEAR_MONTH. */
    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale; 3 gives "03" and 12 gives "12".
     */
    protected static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Both ends are included; from greater than to gives an empty list.
     */
    private static List<String> numbers(int from, int to, boolean padded) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(padded ? pad(i) : String.valueOf(i));
        }
        return list;
    }

    /**
     * Only the start year begins at startMonth and only the end year stops at endMonth; firstDay
     * likewise needs both the start year and the start month.
     */
    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() drops the time fields so only year, 0-based month and day 1 count;
        // getActualMaximum then gives the month's length, e.g. 29 for a leap February.
        c.set(selectedYear, selectedMonth - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The end month is cut at endDay, never past the month's real length.
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max;
    }

    @Override
    protected View makeCenterView() {
        // The year is clamped first because every month and day bound depends on it.
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        LinearLayout row = makeWheelRow();
        yearWheel = addWheel(row, yearLabel);
        monthWheel = addWheel(row, monthLabel);
        dayWheel = mode == YEAR_MONTH ? null : addWheel(row, dayLabel);
        // Wheel values are list indexes, so the year's index is its offset from startYear, e.g.
        // 1975 with start 1970 is 5.
        setWheelItems(yearWheel, numbers(startYear, endYear, false), selectedYear - startYear);
        fillMonths();
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Converts the index back to a year, then refits months and days. With a range
                // starting at month 3, day 15 and month 2, day 10 selected, moving to the start
                // year clamps the selection to month 03, day 15.
                selectedYear = startYear + newVal;
                fillMonths();
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, String.valueOf(selectedYear));
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // firstMonth() depends on the year, so the index offset differs in the start year:
                // there, index 0 is startMonth.
                selectedMonth = firstMonth() + newVal;
                fillDays();
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, pad(selectedMonth));
                }
            }
        });
        if (dayWheel != null) {
            dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedDay = firstDay() + newVal;
                    if (onWheelListener != null) {
                        onWheelListener.onDayWheeled(newVal, pad(selectedDay));
                    }
                }
            });
        }
        return row;
    }

    private void fillMonths() {
        selectedMonth = Math.max(firstMonth(), Math.min(lastMonth(), selectedMonth));
        setWheelItems(monthWheel, numbers(firstMonth(), lastMonth(), true), selectedMonth - firstMonth());
        fillDays();
    }

    private void fillDays() {
        // Nothing to do in YEAR_MONTH; selectedDay keeps its value.
        if (dayWheel == null) {
            return;
        }
        selectedDay = Math.max(firstDay(), Math.min(lastDay(), selectedDay));
        setWheelItems(dayWheel, numbers(firstDay(), lastDay(), true), selectedDay - firstDay());
    }

    @Override
    protected void onSubmit() {
        // Picks the callback by the listener's type, not by mode; a null listener or a plain
        // OnDatePickListener gets nothing.
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(selectedYear),
                    pad(selectedMonth), pad(selectedDay));
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(String.valueOf(selectedYear),
                    pad(selectedMonth));
        }
    }

    /** Receives the picked date; use the sub-interface that fits the mode. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    /** Told when a wheel turns, with the new index and value. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
