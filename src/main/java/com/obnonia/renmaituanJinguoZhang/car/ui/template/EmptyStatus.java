/*
 * A proxy screen state whose onCreate does no work and returns null, so it supplies no view.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.template;

import android.content.Context;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.BaseProxyActivity;

public class EmptyStatus extends BaseProxyActivity {
    @Override
    public View onCreate(Context context) {
        return null;
    }
}
