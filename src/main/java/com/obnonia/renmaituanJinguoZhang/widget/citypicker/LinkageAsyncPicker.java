/*
 * WheelPicker subclass whose makeCenterView throws a RuntimeException on every call rather than
 * returning a view.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

public class LinkageAsyncPicker extends WheelPicker {

    public LinkageAsyncPicker(Activity activity) {
        super(activity);
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        throw new RuntimeException("Stub");
    }

}
