/*
 * Opens DialogUtil's time dialog on a bare activity and finds its three NumberPicker wheels by
 * walking the dialog's view tree. It turns the wheels as a user would, presses the confirm button,
 * and checks what onPicked received. The expected first day and hour depend on the clock, so the
 * test also reads DateUtil.getFirstIndex(20). A value of 24 means today has no hour left, so the
 * first day is "明天" and its hours start at 00. The helpers turn, collect and click stand in for
 * the finger.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.widget.citypicker.LinkagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The ride booking's time picker: today from twenty minutes ahead, the chosen day and time returned. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void bookingPickerOffersTheEarliestHourAndReturnsTheChosenTime() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener writes into an array because an anonymous class can only read effectively
        // final locals; hour and minute are trimmed because wheel texts may carry spaces.
        final String[] picked = new String[3];
        DialogUtil.getInstallce().showTimesDialog(activity, new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                picked[0] = first;
                picked[1] = second.trim();
                picked[2] = third.trim();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // collect walks depth-first in layout order, so the wheels come back as day, hour, minute.
        assertEquals(3, wheels.size());

        int first = DateUtil.getFirstIndex(20);
        String day = wheels.get(0).getDisplayedValues()[0];
        assertEquals(first == 24 ? "明天" : "今天", day);
        // The first hour is zero-padded to two digits: a first index of 9 gives 09, and 24 gives
        // 00 on the next day.
        assertEquals(String.format("%02d", first == 24 ? 0 : first), wheels.get(1).getDisplayedValues()[0].trim());

        // the user turns the day to the next one: its hours start at 00, its minutes at 00
        turn(wheels.get(0), 1);
        assertEquals("00", wheels.get(1).getDisplayedValues()[0].trim());
        // Hour index 8 must come back as 08 and minute index 3 as 30 in onPicked.
        turn(wheels.get(1), 8);
        turn(wheels.get(2), 3);
        // The day text is read back from the wheel because it depends on the current date.
        String nextDay = wheels.get(0).getDisplayedValues()[1];
        click(dialog.getWindow().getDecorView(), "确定");

        assertEquals(nextDay, picked[0]);
        assertEquals("08", picked[1]);
        assertEquals("30", picked[2]);
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Turns a wheel as a finger would: the value changes and the wheel's listener is told. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // setValueInternal with true notifies the wheel's OnValueChangeListener, which the public
        // setValue does not, so the dependent wheels are refilled as after a real turn.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    /**
     * Adds each NumberPicker under view without descending into it, because a picker's own
     * children are not wheels.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text, returning its performClick
     * result; when a matched view's click is not handled, the search goes on. contentEquals is
     * used because getText returns a CharSequence that may be styled.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
