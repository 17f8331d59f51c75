/*
 * Shows one image, loaded from a URL passed in the launching intent, below a white-styled title
 * bar. The static start method puts the URL into the intent under "detail_url" and launches from a
 * MealDetailActivity. initParms reads that key back into detail_url, and initView hands it to
 * ToolFresco to draw into lock_detail_img. doBusiness does nothing.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class LockDetailActivity extends BaseActivity  {
    private String detail_url;

    @Override
    public int bindLayout() {
        return R.layout.activity_lock_detail;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null when the key is absent, and initView then passes that null
        // to the image loader.
        detail_url = parms.getString("detail_url");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.tit_image_text_detail));
        ImageView viewById = (ImageView) findViewById(R.id.lock_detail_img);
        ToolFresco.glideDisplayImage(this,detail_url,viewById);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public static void start(MealDetailActivity mMealDetailActivity, String detail_url) {
        Intent intent = new Intent(mMealDetailActivity,LockDetailActivity.class);
        intent.putExtra("detail_url",detail_url);
        mMealDetailActivity.startActivity(intent);
    }
}
