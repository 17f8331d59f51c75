/*
 * Shows the driver's service grade. doBusiness() starts a fetch through the injected
 * DriverPrestener behind a progress dialog, and the success callback hands the ServiceGradeEntity
 * to setData(). setData() fills the text views and moves the DriverSorceView gauge. getData()
 * relies on the presenter having been injected in injectActiviy() first. The two clickable rows
 * open EvaluationActivity and DealRateActivity.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.ServiceGradeEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.DriverSorceView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import javax.inject.Inject;

public class ServiceScoreActivity extends BaseDriverActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceScoreActivity.class);
        context.startActivity(intent);
    }

    @Inject
    DriverPrestener driverPrestener;


    @BindView(R.id.roundIndicatorView)
    DriverSorceView roundIndicatorView;
    @BindView(R.id.textView_leftOrder)
    TextView textView_leftOrder;
    @BindView(R.id.textView_serviceScore)
    TextView textView_serviceScore;
    @BindView(R.id.textView_incomeRate)
    TextView textView_incomeRate;
    @BindView(R.id.star_num_rl)
    RelativeLayout starNumRl;
    @BindView(R.id.chengjiao_num_rl)
    RelativeLayout chengjiaoNumRl;
    @BindView(R.id.star_num)
    TextView starNum;
    @BindView(R.id.chengjiao_num)
    TextView chengjiaoNum;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_service_score;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.seriveScore);
    }

    private void getData() {
        // Both callbacks dismiss the dialog. On failure nothing else happens: msg is dropped and
        // the views keep their layout defaults.
        ToolSweetDialog.showProgressDG(this, getString(R.string.data_loading));
        driverPrestener.getServiceGrade(new NetCallback<ServiceGradeEntity>() {

            @Override
            public void onSuccess(ServiceGradeEntity serviceGradeEntity) {
                ToolSweetDialog.dismissProgressDG();
                setData(serviceGradeEntity);
            }

            @Override
            public void onFail(String msg) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    private void setData(ServiceGradeEntity serviceGradeEntity) {

        // A null entity leaves every view unchanged.
        if (serviceGradeEntity != null) {
            starNum.setText(serviceGradeEntity.getAverageScore());
            // The rate is scaled by 100 before formatting; for example, 0.5 becomes the string
            // "50.0" passed to formatMoneyByDouble.
            chengjiaoNum.setText("" + ToolValidate.formatMoneyByDouble((serviceGradeEntity.getTurnoverRate() * 100.0) + ""));
            textView_leftOrder.setText(serviceGradeEntity.getQualityOrder() + "");
            // The cast truncates toward zero, so a grade of 89.7 picks its branch as 89, while
            // setScore below still gets the unrounded grade.
            int avgScore = (int) serviceGradeEntity.getEvaluateGrade();  //评价分
            roundIndicatorView.setScore(serviceGradeEntity.getEvaluateGrade());
            // Each branch maps the truncated grade to the value passed to change(), all in integer
            // arithmetic. For example, 40 gives 60*(40/4)/15 = 40, 70 gives 60 + (7*60)/15 = 88,
            // 80 gives 125 + 28 = 153, 90 gives 185 + 275/15 = 203, and 100 or more gives 240.
            if (avgScore < 0) {

                roundIndicatorView.change(0);
            } else if (avgScore < 65) {
                // Dividing by 4 first drops remainders, so 60 through 63 all give 60*15/15 = 60,
                // and 64 gives 60*16/15 = 64. Exactly 65 takes the next branch and also gives 60.
                roundIndicatorView.change(60 * (avgScore / 4) / 15);
            } else if (avgScore == 65) {
                roundIndicatorView.change(60);
            } else if (avgScore > 65 && avgScore < 75) {
                // (avgScore - 65) * 15 / 10 truncates before scaling. For example, 74 gives 135/10
                // = 13, then 13*60/15 = 52, for a total of 112.
                roundIndicatorView.change(60 + (((avgScore - 65) * 15 / 10) * 60) / 15);
            } else if (avgScore == 75) {
                roundIndicatorView.change(120 + 5);
            } else if (avgScore > 75 && avgScore < 85) {
                roundIndicatorView.change(120 + 5 + (((avgScore - 75) * 15 / 10) * 60) / 15);
            } else if (avgScore == 85) {
                roundIndicatorView.change(180 + 5);
            } else if (avgScore > 85 && avgScore < 100) {
                // Spreads 86 to 99 over the 55 units between 185 and 240. For example, 99 gives
                // 185 + 14*55/15 = 185 + 51 = 236.
                roundIndicatorView.change(180 + 5 + ((avgScore - 85) * (240 - 180 - 5)) / 15);
            } else if (avgScore >= 100) {
                roundIndicatorView.change(240);
            }

            textView_serviceScore.setText(serviceGradeEntity.getEvaluateGrade() + "");   //评价得分
            // An empty promote string clears the view instead of leaving an earlier value in it.
            if (!StringUtils.isEmptyString(serviceGradeEntity.getPromote())) {

                textView_incomeRate.setText(serviceGradeEntity.getPromote());
            } else {

                textView_incomeRate.setText("");
            }
        }
    }

    /**
     * Both rows share this handler and are told apart by view id. Any other id falls through and
     * does nothing.
     */
    @OnClick({R.id.star_num_rl, R.id.chengjiao_num_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.star_num_rl:
                EvaluationActivity.start(this);
                break;
            case R.id.chengjiao_num_rl:
                DealRateActivity.start(this);
                break;
        }
    }
}
