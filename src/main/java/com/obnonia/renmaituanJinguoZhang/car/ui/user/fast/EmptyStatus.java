/*
 * Placeholder page that runs the base onCreate and returns null, so it supplies no view of its
 * own.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

import android.content.Context;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;

/**
 * 用户默认使用页面  （什么都没有）
 */

public class EmptyStatus extends BaseProxyActivity {

    @Override
    public View onCreate(Context context) {
        super.onCreate(context);
        return null;
    }
}
