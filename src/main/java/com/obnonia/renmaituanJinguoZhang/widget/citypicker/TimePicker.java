/*
 * Presents two wheels, hours 00-23 and minutes 00-59, that default to the time at construction.
 * makeCenterView builds the row and uses the stored hour and minute as wheel indexes. onSubmit
 * reads the indexes back; they equal the hour and minute because both lists start at 00. It then
 * formats them with two digits for the listener.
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
 * Hour (00-23) and minute wheels starting on the current time; confirm reports them as two-digit
 * strings.
 */
public class TimePicker extends WheelPicker {

    /** The 24-hour clock, the one mode of the hour wheel. */
    public static final int HOUR_24 = 3;

    private NumberPicker hourWheel, minuteWheel;
    private int selectedHour, selectedMinute;
    private OnTimePickListener onTimePickListener;

    /** mode: HOUR_24. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    /**
     * Builds zero-padded strings for every value from from to to inclusive, so (0, 3) gives 00,
     * 01, 02, 03; the list is empty when from exceeds to. DateTimePicker uses it too.
     */
    static List<String> twoDigits(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeWheelRow();
        hourWheel = addWheel(row, "时");
        minuteWheel = addWheel(row, "分");
        setWheelItems(hourWheel, twoDigits(0, 23), selectedHour);
        setWheelItems(minuteWheel, twoDigits(0, 59), selectedMinute);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedHour = hourWheel.getValue();
        selectedMinute = minuteWheel.getValue();
        if (onTimePickListener != null) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            onTimePickListener.onTimePicked(String.format(Locale.US, "%02d", selectedHour),
                    String.format(Locale.US, "%02d", selectedMinute));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
