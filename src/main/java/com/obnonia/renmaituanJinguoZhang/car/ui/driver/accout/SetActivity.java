/*
 * Driver settings screen whose title bar and banner handling come from BaseDriverActivity. It
 * supplies only the layout, the dark theme and the title text.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * 司机设置: the driver's settings screen, opened from the driver centre.
 */
public class SetActivity extends BaseDriverActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_set;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    /**
     * Nothing is loaded, so the screen shows only what its layout holds.
     */
    @Override
    public void doBusiness() {
    }

    /**
     * The banner text comes from a string resource, so it follows the device language.
     */
    @Override
    public String setBannerTitle() {
        return getString(R.string.me_setting);
    }
}
