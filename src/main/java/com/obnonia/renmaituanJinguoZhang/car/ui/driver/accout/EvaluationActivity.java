/*
 * Shows a driver's star-rating statistics: the average score, the ranking, per-star order counts,
 * four category bars and a weekly score trend. The activity overrides the base activity's hooks.
 * injectActiviy supplies driverPrestener, bindLayout gives the layout, init looks up the views not
 * bound by annotation and configures the ScoreTrend chart, and doBusiness starts the request.
 * getData shows a progress dialog and asks driverPrestener for the service detail. On success it
 * passes the entity to setData, which fills the views and relies on init having assigned the
 * progress bars and rating bar; a failure only closes the dialog.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverEvaluationStatisticsEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.xruler.ScoreTrend;

import java.util.List;

import javax.inject.Inject;

public class EvaluationActivity extends BaseDriverActivity {
    @BindView(R.id.textView_leftOrderNum)
    TextView textView_leftOrderNum;
    @BindView(R.id.textView_excellentDriverAverageStar)
    TextView textView_excellentDriverAverageStar;

    @BindView(R.id.textView_rank)
    TextView textView_rank;
    @BindView(R.id.textView_needImprove)
    TextView textView_needImprove;
    @BindView(R.id.textView_nextStarLevel)
    TextView textView_nextStarLevel;


    @BindView(R.id.textView_fiveStarOrderNum)
    TextView textView_fiveStarOrderNum;
    @BindView(R.id.textView_fourStarOrderNum)
    TextView textView_fourStarOrderNum;
    @BindView(R.id.textView_threeStarOrderNum)
    TextView textView_threeStarOrderNum;
    @BindView(R.id.textView_twoStarOrderNum)
    TextView textView_twoStarOrderNum;
    @BindView(R.id.textView_oneStarOrderNum)
    TextView textView_oneStarOrderNum;

    /**
     * Looked up with findViewById in init rather than bound by annotation, so they stay null until
     * init has run.
     */
    ProgressBar progress_guide;
    ProgressBar progress_politeness;
    ProgressBar progress_safe;
    ProgressBar progress_envirenment;

    ProgressBar progress_fiveStar;
    ProgressBar progress_fourStar;
    ProgressBar progress_threeStar;
    ProgressBar progress_twoStar;
    ProgressBar progress_oneStar;


    /**
     * Also assigned in init; setData sets it from the raw average score.
     */
    RatingBar ratingbar_averageStar;
    @BindView(R.id.textView_averageStar)
    TextView textView_averageStar;
   


    @BindView(R.id.linearLayout_scorenTrent)
    LinearLayout linearLayout_scorenTrent;

    @BindView(R.id.scoreTrend)
    ScoreTrend scoreTrend;
    /**
     * Labels for the four weekly points of the trend chart, read from string resources in init.
     */
    private String[] monthText;
    /**
     * Four-slot buffer passed to the chart; setData overwrites only as many slots as the server
     * sends, so the other slots keep earlier values (zero at first).
     */
    double[] score = new double[4];
    /**
     * Sum of the five star counts from the last setData, used as the denominator for the category
     * rates.
     */
    private int totalOrderNum;

    /**
     * Set by the members injector through injectActiviy; getData calls it, so injection must
     * happen first.
     */
    @Inject
    DriverPrestener driverPrestener;

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Only picks the black TitleBar theme through the inherited themeStyle field.
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    /**
     * Opens this screen with no extras; all shown data comes from the network request started in
     * doBusiness.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void init() {
        super.init();

        // Four labels, matching the four slots of score.
        monthText = new String[]{getString(R.string.the_first_week), getString(R.string.the_two_week), getString(R.string.the_three_week), getString(R.string.the_four_week)};
        // The title-bar text opens the rule page in WebViewActivity, using the star_service_rule
        // title, the ConstantUtil rule constant and an empty last argument.
        titleBar.addRightTextView(getString(R.string.ruleInformation), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(EvaluationActivity.this, getString(R.string.star_service_rule), ConstantUtil.DRIVER_SERVICE_RULE_DESCRIPTION, "");
            }
        });

        ratingbar_averageStar = (RatingBar) findViewById(R.id.ratingbar_averageStar);
        progress_guide = (ProgressBar) findViewById(R.id.progress_guide);
        progress_politeness = (ProgressBar) findViewById(R.id.progress_politeness);
        progress_safe = (ProgressBar) findViewById(R.id.progress_safe);
        progress_envirenment = (ProgressBar) findViewById(R.id.progress_envirenment);

        progress_fiveStar = (ProgressBar) findViewById(R.id.progress_fiveStar);
        progress_fourStar = (ProgressBar) findViewById(R.id.progress_fourStar);
        progress_threeStar = (ProgressBar) findViewById(R.id.progress_threeStar);
        progress_twoStar = (ProgressBar) findViewById(R.id.progress_twoStar);
        progress_oneStar = (ProgressBar) findViewById(R.id.progress_oneStar);
        // A chart range of 1 to 5 matches the star scale used by the rating bar.
        scoreTrend.setMaxScore(5);
        scoreTrend.setMinScore(1);
        scoreTrend.setTimeText(monthText);
        scoreTrend.setSelectTime(4);
        scoreTrend.setMaxLines(5);
    }

    @Override
    public void doBusiness() {
        // Each call shows its own dialog and sends a new request.
        getData();
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.evaluateStar);
    }


    private void getData() {
        // The dialog is dismissed in both callbacks below, before any other handling.
        ToolSweetDialog.showProgressDG(this, getString(R.string.data_loading));    //显示正在加载数据弹窗
        driverPrestener.getServiceDetail(new NetCallback<DriverEvaluationStatisticsEntity>() {
            @Override
            public void onSuccess(DriverEvaluationStatisticsEntity driverEvaluationStatisticsEntity) {
                ToolSweetDialog.dismissProgressDG();
                setData(driverEvaluationStatisticsEntity);
            }

            @Override
            public void onFail(String msg) {
                // On failure msg is not shown, and the views keep whatever they held before.
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    private void setData(DriverEvaluationStatisticsEntity driverEvaluationStatisticsEntity) {

        // When getEvaluationStatistics() returns null, nothing is updated, not even the next-level
        // or order-count text.
        if (driverEvaluationStatisticsEntity.getEvaluationStatistics() != null) {

            // Numbers are joined to an empty string to make text, because passing an int to
            // setText would be read as a resource id.
            textView_nextStarLevel.setText("" + driverEvaluationStatisticsEntity.getNextScore());

            double averageScore = driverEvaluationStatisticsEntity.getEvaluationStatistics().getAverageScore();
            // The label uses the average formatted by formatMoneyByDouble, while the rating bar
            // gets the raw value cast to float.
            textView_averageStar.setText(ToolValidate.formatMoneyByDouble(averageScore + "") + "" );
            ratingbar_averageStar.setRating((float) averageScore);

            textView_leftOrderNum.setText("" + driverEvaluationStatisticsEntity.getEvaluateCount());
            String rank = driverEvaluationStatisticsEntity.getEvaluationStatistics().getRanking();
            // A ranking such as "5%" is shown after the "before" prefix. A ranking without '%',
            // such as "3", fills the the_place format. A null ranking leaves the previous text.
            if (rank != null) {
                if (rank.contains("%")) {
                    textView_rank.setText(getString(R.string.before) +rank);
                } else {
                    textView_rank.setText(getString(R.string.the_place, rank));
                }
            }

            int fiveStarOrder = driverEvaluationStatisticsEntity.getEvaluationStatistics().getFiveStar();
            int fourStarOrder = driverEvaluationStatisticsEntity.getEvaluationStatistics().getFourStar();
            int threeStarOrder = driverEvaluationStatisticsEntity.getEvaluationStatistics().getThreeStar();
            int twoStarOrder = driverEvaluationStatisticsEntity.getEvaluationStatistics().getTowStar();
            int oneStarOrder = driverEvaluationStatisticsEntity.getEvaluationStatistics().getOneStar();
            // total and totalOrderNum hold the same sum; for example, counts 6, 3, 1, 0, 0 give
            // 10, so the five-star bar shows 6 out of a maximum of 10.
            int total = fiveStarOrder + fourStarOrder + threeStarOrder + twoStarOrder + oneStarOrder;
            totalOrderNum = fiveStarOrder + fourStarOrder + threeStarOrder + twoStarOrder + oneStarOrder;
            textView_fiveStarOrderNum.setText(getString(R.string.volume, fiveStarOrder + ""));
            textView_fourStarOrderNum.setText(getString(R.string.volume, fourStarOrder + ""));
            textView_threeStarOrderNum.setText(getString(R.string.volume, threeStarOrder + ""));
            textView_twoStarOrderNum.setText(getString(R.string.volume, twoStarOrder + ""));
            textView_oneStarOrderNum.setText(getString(R.string.volume, oneStarOrder + ""));

            // Each star bar uses the total as its maximum, so bar lengths show shares of all rated
            // orders.
            progress_fiveStar.setMax(total);
            progress_fiveStar.setProgress(fiveStarOrder);
            progress_fourStar.setMax(total);
            progress_fourStar.setProgress(fourStarOrder);
            progress_threeStar.setMax(total);
            progress_threeStar.setProgress(threeStarOrder);
            progress_twoStar.setMax(total);
            progress_twoStar.setProgress(twoStarOrder);
            progress_oneStar.setMax(total);
            progress_oneStar.setProgress(oneStarOrder);

            // An average of 4.99 or more counts as a top rating: the keep-good message is shown
            // and all four category bars are set to 100, the default ProgressBar maximum, without
            // reading the category counts.
            if (averageScore >= 4.99) {
                textView_needImprove.setVisibility(View.VISIBLE);
                textView_needImprove.setText(R.string.keep_good_msg);
                progress_guide.setProgress(100);
                progress_politeness.setProgress(100);
                progress_safe.setProgress(100);
                progress_envirenment.setProgress(100);
            } else {
                textView_needImprove.setVisibility(View.GONE);
                // The category counts from getHdtrlz, getTdhfwb, getJspw and getCnzj are each
                // divided by totalOrderNum in getRate.
                int guideNum = driverEvaluationStatisticsEntity.getEvaluationStatistics().getHdtrlz();
                int politeNum = driverEvaluationStatisticsEntity.getEvaluationStatistics().getTdhfwb();
                int safeNUm = driverEvaluationStatisticsEntity.getEvaluationStatistics().getJspw();
                int envirenmentNum = driverEvaluationStatisticsEntity.getEvaluationStatistics().getCnzj();

                // Example: a count of 3 with 10 total orders gives 3 * 100 / 10 = 30.
                int guideRate = getRate(guideNum, totalOrderNum);
                int politeRate = getRate(politeNum, totalOrderNum);
                int safeRate = getRate(safeNUm, totalOrderNum);
                int envirenmentRate = getRate(envirenmentNum, totalOrderNum);

                progress_guide.setProgress(guideRate);
                progress_politeness.setProgress(politeRate);
                progress_safe.setProgress(safeRate);
                progress_envirenment.setProgress(envirenmentRate);
            }

            // Unchecked cast: the elements must be Double, or reading them into score throws
            // ClassCastException.
            List<Double> scores = (List<Double>) driverEvaluationStatisticsEntity.getScoreWeek();

            if (scores != null&&scores.size()>0){

                linearLayout_scorenTrent.setVisibility(View.VISIBLE);
                // Copies at most four weekly scores; with [4.5, 4.8], only score[0] and score[1]
                // change, and slots 2 and 3 keep their previous contents.
                for (int i = 0; i < score.length; i++) {

                    if (i<scores.size()){
                        score[i] = scores.get(i);
                    }
                }
                scoreTrend.setScore(score);
            }else {
                // A null or empty list hides the whole trend section.
                linearLayout_scorenTrent.setVisibility(View.GONE);
            }

        }


    }

    //获取占比百分比
    private int getRate(int num, int totalOrderNum) {
        // Integer percentage of num over totalOrderNum, truncated toward zero, so 2 of 3 gives 66;
        // a zero or negative total returns 0, which avoids dividing by zero.
        int rate = 0;
        if (totalOrderNum == 0) {
            rate = 0;
        } else if (totalOrderNum > 0) {
            // num * 100 is computed in int, so it overflows once num exceeds about 21 million.
            rate = num * 100 / totalOrderNum;
        }
        return rate;
    }

}
