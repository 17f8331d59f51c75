/*
 * Shows a score-promotion screen: start() launches it, the base activity takes its layout, title
 * and black title-bar theme from the overrides, and four text views are bound from that layout.
 * Nothing in this class writes to those views, so they show whatever the layout holds.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class PromoteScoreActivity extends BaseDriverActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, PromoteScoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Four views for the current score and evaluation and the "uper" pair. They stay null until
     * the binding class fills them from the layout.
     */
    @BindView(R.id.textView_currentScore)
    TextView textView_currentScore;
    @BindView(R.id.textView_currentEvaluation)
    TextView textView_currentEvaluation;
    @BindView(R.id.textView_uperScore)
    TextView textView_uperScore;
    @BindView(R.id.textView_uperEvaluation)
    TextView textView_uperEvaluation;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_promote_score;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.scorePromote);
    }
}
