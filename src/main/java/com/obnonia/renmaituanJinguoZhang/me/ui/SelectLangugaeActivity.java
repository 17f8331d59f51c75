/*
 * Builds a language picker from the R.array.select_language string array, adding one inflated
 * item_language row per entry to a LinearLayout. The row whose index equals the inherited
 * languagemode is drawn in the app colour. Tapping a row passes that row's index to
 * LanguageUtils.switchLanguage, calls mApplication.removeAll() and then forwards to MainActivity,
 * so the app starts again from its main screen. start() is the helper for opening this screen from
 * any Context.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.util.LanguageUtils;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class SelectLangugaeActivity extends BaseActivity {

    LinearLayout listView;

    private String[] languages;
    private Resources resources;
    private DisplayMetrics dm;
    private Configuration config;

    @Override
    public int bindLayout() {
        return R.layout.activity_select_langugae;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        initTitleBar(getString(R.string.tit_select_language));

        resources = getContext().getResources();// 获得res资源对象
        dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        config = resources.getConfiguration();// 获得设置对象

        languages = getResources().getStringArray(R.array.select_language);

        listView = (LinearLayout) findViewById(R.id.list_view);

        // Each row's position in the array is the index handed to switchLanguage, so the array
        // order defines which language each row selects.
        for (int i = 0; i < languages.length; i++) {
            listView.addView(getItemView(i));
        }
    }

    public View getItemView(int i) {
        // Inflated with a null parent, so the row's root layout params from the XML are not
        // applied before addView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_language, null);
        TextView languageTv = (TextView) view.findViewById(R.id.language_tv);
        languageTv.setText(languages[i]);

        // Highlights the current language: for example, if languagemode is 1, the second row is
        // drawn in the app colour.
        if (i == languagemode) {
            languageTv.setTextColor(getResources().getColor(R.color.app_color));
        }

        // The index is stored as a tag so the shared listener can read it back from the clicked
        // view.
        languageTv.setTag(i);
        languageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageUtils.switchLanguage(SelectLangugaeActivity.this, (Integer) v.getTag());
                // removeAll is called before forwarding, so MainActivity is opened as a fresh
                // screen after the switch.
                mApplication.removeAll();
                getOperation().forward(MainActivity.class);
            }
        });

        return view;
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    public static void start(Context context) {
        Intent starter = new Intent(context, SelectLangugaeActivity.class);
        context.startActivity(starter);
    }

}
