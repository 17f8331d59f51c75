package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;

/**
 * Option picker for the bank names of BankPicker.
 */
public class BankOptionPicker extends OptionPicker {

    public BankOptionPicker(Activity activity, String[] options) {
        super(activity, options);
    }
}
