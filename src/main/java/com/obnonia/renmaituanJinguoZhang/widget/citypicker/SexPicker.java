/*
 * OptionPicker offering the three fixed choices in SEX, passed at construction.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;

public class SexPicker extends OptionPicker {
    private static final String[] SEX = new String[] {"男", "女", "保密"};
    public SexPicker(Activity activity) {
        super(activity, SEX);
    }
}
