/*
 * Builds two or three NumberPicker wheels whose contents cascade. The provider supplies the first
 * list, the second list for the first wheel's index, and the third list for the first two indexes.
 * makeCenterView fills the wheels in order from the preset indexes, then installs change listeners
 * so that moving an earlier wheel fetches every later list again and resets it to item 0. The
 * fetched lists are kept in fields so that onSubmit can map the final wheel values back to text.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Two or three linked wheels: the second wheel's items depend on the first's choice and the
 * third's on the first two, all from the DataProvider. Changing a wheel refills the ones after it
 * from their first item. Confirm reports the texts chosen (third null with two wheels).
 */
public class LinkagePicker extends WheelPicker {

    private DataProvider provider;
    /**
     * Defaults to empty strings, which addWheel treats as no label; setLabel arguments beyond the
     * third are ignored.
     */
    private String[] labels = {"", "", ""};
    /**
     * Used as the starting selections on the next show() and overwritten with the confirmed
     * positions in onSubmit, so reopening restores the last pick.
     */
    private int[] selectedIndex = {0, 0, 0};
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;
    private List<String> firstData;
    private List<String> secondData;
    private List<String> thirdData;
    private OnLinkageListener onLinkageListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    /** Labels shown after the wheels, in wheel order. */
    public void setLabel(String... labels) {
        for (int i = 0; i < labels.length && i < this.labels.length; i++) {
            this.labels[i] = labels[i];
        }
    }

    /** The items chosen first, as indexes in wheel order. */
    public void setSelectedIndex(int... indexes) {
        for (int i = 0; i < indexes.length && i < selectedIndex.length; i++) {
            selectedIndex[i] = indexes[i];
        }
    }

    public void setOnLinkageListener(OnLinkageListener onLinkageListener) {
        this.onLinkageListener = onLinkageListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeWheelRow();
        firstWheel = addWheel(row, labels[0]);
        secondWheel = addWheel(row, labels[1]);
        // isOnlyTwo() is asked on every build; a null thirdWheel is what fillThird and onSubmit
        // check in order to act as a two-wheel picker.
        thirdWheel = provider.isOnlyTwo() ? null : addWheel(row, labels[2]);

        firstData = provider.provideFirstData();
        setWheelItems(firstWheel, firstData, selectedIndex[0]);
        // The preset second and third indexes are used only for this first fill; setWheelItems
        // clamps them to the lists the provider actually returns.
        fillSecond(selectedIndex[1], selectedIndex[2]);

        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new first choice changes both dependent lists, so both restart at their first
                // item.
                fillSecond(0, 0);
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
        return row;
    }

    private void fillSecond(int secondIndex, int thirdIndex) {
        // Reads the first wheel's current value rather than a stored index, so it must run after
        // the first wheel has its items.
        secondData = provider.provideSecondData(firstWheel.getValue());
        setWheelItems(secondWheel, secondData, secondIndex);
        fillThird(thirdIndex);
    }

    private void fillThird(int index) {
        if (thirdWheel == null) {
            return;
        }
        // Takes both earlier wheels' live values, so it is also correct when only the second wheel
        // moved.
        thirdData = provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue());
        setWheelItems(thirdWheel, thirdData, index);
    }

    private static String itemAt(List<String> data, int index) {
        // For a null or empty list, setWheelItems shows one blank item, so index 0 exists on the
        // wheel but not in the data; "" is reported instead of throwing.
        return data == null || index >= data.size() ? "" : data.get(index);
    }

    @Override
    protected void onSubmit() {
        selectedIndex[0] = firstWheel.getValue();
        selectedIndex[1] = secondWheel.getValue();
        // With two wheels the third slot is stored as 0 and the listener receives null for it.
        selectedIndex[2] = thirdWheel == null ? 0 : thirdWheel.getValue();
        if (onLinkageListener != null) {
            onLinkageListener.onPicked(itemAt(firstData, selectedIndex[0]), itemAt(secondData, selectedIndex[1]),
                    thirdWheel == null ? null : itemAt(thirdData, selectedIndex[2]));
        }
    }

    /** The items of the wheels. */
    public interface DataProvider {
        /** True for two wheels, false for three. */
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnLinkageListener {
        void onPicked(String first, String second, String third);
    }
}
