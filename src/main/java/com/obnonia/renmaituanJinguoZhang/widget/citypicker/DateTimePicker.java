/*
 * Extends the year, month and day picker with hour and minute wheels appended to the same row.
 * Hour and minute start at the current time and can be preset with setSelectedItem. makeCenterView
 * uses them as wheel indexes, and onSubmit reads the wheels back and passes all five values to the
 * listener.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * The DatePicker's year / month / day wheels followed by hour (00-23) and minute wheels; confirm
 * reports all five as strings, month to minute with two digits.
 */
public class DateTimePicker extends DatePicker {

    private NumberPicker hourWheel, minuteWheel;
    private int selectedHour, selectedMinute;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /** timeMode: TimePicker.HOUR_24. */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity, YEAR_MONTH_DAY);
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY gives 0-23, which is directly the index of the matching item on the 00-23
        // hour wheel.
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        // Only stored here; they take effect when the next show() rebuilds the wheels, and
        // setWheelItems clamps values out of range, so an hour of 30 lands on 23.
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        // The cast requires the parent's center view to be a LinearLayout; the two new wheels are
        // appended after its wheels in that row.
        LinearLayout row = (LinearLayout) super.makeCenterView();
        hourWheel = addWheel(row, "时");
        minuteWheel = addWheel(row, "分");
        setWheelItems(hourWheel, TimePicker.twoDigits(0, 23), selectedHour);
        setWheelItems(minuteWheel, TimePicker.twoDigits(0, 59), selectedMinute);
        return row;
    }

    @Override
    protected void onSubmit() {
        // The item index equals the value because both lists start at 00, so index 7 is hour 7.
        selectedHour = hourWheel.getValue();
        selectedMinute = minuteWheel.getValue();
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(selectedYear), pad(selectedMonth), pad(selectedDay),
                    pad(selectedHour), pad(selectedMinute));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
