/*
 * Activity that shows the goods-list layout without a title bar. start puts a store code into the
 * launching Intent under "storeCode", and initParms reads it back into a field. It gives the MVP
 * base no presenter and no view, injects nothing and does nothing in init, so the screen shows the
 * layout as inflated.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class GoodsListActivity extends MvpActivity {

    private String storeCode;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        // Assigned after the base config call, so any theme that call set is replaced with the
        // untitled style.
        themeStyle = TitleBar.THEME_STYLE.NO_TITLE_STYLE;
    }

    public static void start(Context context, String storeCode) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        // This key must match the one read in initParms.
        intent.putExtra("storeCode", storeCode);
        context.startActivity(intent);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString yields null when the launch carried no store code.
        storeCode = parms.getString("storeCode");
    }

    @Override
    public void init() {

    }

    @Override
    protected MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public MvpView getView() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {

    }
}
