/*
 * Shows a score-analysis screen with a ScoreTrend chart fed seven fixed scores and seven labels,
 * plus three complaint progress bars. init looks up the bars and configures the chart, and
 * doBusiness writes to the bars. init must therefore run first, or the bars are still null.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.xruler.ScoreTrend;

/**
 * 评分分析页面
 */

public class AnalysisScoreActivity extends BaseDriverActivity {

    @BindView(R.id.scoreTrend)
    ScoreTrend scoreTrend;

    /**
     * Looked up with findViewById in init instead of being bound by annotation.
     */
    ProgressBar progressBar_complaint1;

    ProgressBar progressBar_complaint2;

    ProgressBar progressBar_complaint3;

    /**
     * initScore fills this with 10 through 70.
     */
    double[] score = new double[7];

    /**
     * One label per score entry; both arrays have length 7.
     */
    private String[] monthText = {
            "5.1","5.2","5.3","5.4","5.5","5.6","5.7"
    };


    public static void start(Context context) {
        Intent intent = new Intent(context, AnalysisScoreActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_analysis_score;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void init() {
        super.init();
        progressBar_complaint1 = (ProgressBar) findViewById(R.id.progressBar_complaint1);
        progressBar_complaint2 = (ProgressBar) findViewById(R.id.progressBar_complaint2);
        progressBar_complaint3 = (ProgressBar) findViewById(R.id.progressBar_complaint3);

        initScore();
        scoreTrend.setMaxScore(100);
        scoreTrend.setMinScore(10);
        scoreTrend.setScore(score);
        scoreTrend.setTimeText(monthText);

        scoreTrend.setSelectTime(score.length);
        scoreTrend.setMaxLines(10);

    }

    @Override
    public void doBusiness() {

        // The first bar sets its main progress and the other two only their secondary progress,
        // each to 100.
        progressBar_complaint1.setProgress(100);
        progressBar_complaint2.setSecondaryProgress(100);
        progressBar_complaint3.setSecondaryProgress(100);
    }


    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.scoreAnalysis);
    }

    private void initScore()
    {
        // Worked example: i = 0 gives 10 and i = 6 gives 70, so scores rise in steps of 10.
        for (int i = 0; i < score.length;i++)
        {
            score[i] = (i+1)*10;
        }
    }
}
