/*
 * Status proxy whose onCreate returns no view; every other callback is inherited from
 * BaseProxyActivity.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.status;

import android.content.Context;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.BaseProxyActivity;

public class EmptyStatus extends BaseProxyActivity {
    @Override
    public View onCreate(Context context) {
        return null;
    }
}
