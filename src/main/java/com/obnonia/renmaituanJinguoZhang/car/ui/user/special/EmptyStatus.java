/*
 * Placeholder screen that runs the base onCreate and returns no view; UserProcess shows the main
 * view for EMPTY_STAUS without loading any screen class.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

import android.content.Context;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;

public class EmptyStatus extends BaseProxyActivity {

    @Override
    public View onCreate(Context context) {
        super.onCreate(context);
        return null;
    }
}
