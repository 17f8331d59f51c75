/*
 * A proxy screen state whose onCreate asks the main frame controller to finshMainActivity and then
 * returns null, supplying no view.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.template;

import android.content.Context;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.BaseProxyActivity;

public class CancelStatus extends BaseProxyActivity {
    @Override
    public View onCreate(Context context) {
        getMainFrameController().finshMainActivity();
        return null;
    }
}
