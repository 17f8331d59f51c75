/*
 * Shows a driver's deal rate for one day: an overall rate, plus a per-car-type rate that can
 * switch between the quick-car and special-car figures. init wires the order-type radio group, the
 * two day buttons and the type row. doBusiness then asks the injected presenter for today's data,
 * and each successful reply is stored in dealRateBean and drawn. The fields date, bespeak and
 * carType are the shared state. Changing the order type or the day sends a new request, while
 * toggling the car type only redraws from the stored bean.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DealrateBean;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.DateUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * 成交率界面（司机端）
 */

public class DealRateActivity extends BaseDriverActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Views bound by id through ButterKnife; each id must exist in activity_deal_rate with a view
     * of the declared type, or binding throws.
     */
    @BindView(R.id.radioGroup_order)            RadioGroup radioGroup_order;
    @BindView(R.id.radioButton_realtimeOrder)   RadioButton radioButton_realtimeOrder;
    @BindView(R.id.radioButton_pointOrder)      RadioButton radioButton_pointOrder;
    @BindView(R.id.textView_carRate)            TextView textView_carRate;
    @BindView(R.id.textView_carStyle)           TextView textView_carStyle;
    @BindView(R.id.textView_dealrate)           TextView textView_dealrate;
    @BindView(R.id.textView_date)               TextView textView_date;
    @BindView(R.id.button_yesterday)            Button button_yesterday;
    @BindView(R.id.button_nextday)              Button button_nextday;
    @BindView(R.id.linearLayout_dataType)       LinearLayout linearLayout_dataType;

    /**
     * Filled through injectActiviy from the activity component; getData calls it, so it must be
     * set before the first request.
     */
    @Inject
    DriverPrestener driverPrestener;

    /**
     * Sent with every request, false for real-time orders and true for booked orders; only
     * onCheckedChanged changes it.
     */
    boolean bespeak; //下单类型，预约单/实时单，默认实时单
    /**
     * Last successful reply, kept so the type row can redraw without a new request; null until the
     * first success, and a failed request leaves the older value in place.
     */
    private DealrateBean dealRateBean;
    /**
     * Day being queried, in the format DateUtil produces; set to today in init and moved one day
     * per button press.
     */
    private String date;
    /**
     * The two values carType alternates between; both are compared with equals, so any other value
     * would match neither branch in onClick or setRate.
     */
    private final String QUICK_CAR="quickCar";
    private final String SPECIAL_CAR="specialCar";
    private String carType="quickCar";

    /**
     * Calls the parent first, then lets the component fill driverPrestener.
     */
    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    /**
     * Opens the screen with no extras; all figures come from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DealRateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_deal_rate;
    }

    @Override
    public void init() {
        super.init();
        // Checked before the change listener is registered below, so this does not fire
        // onCheckedChanged or send a request while date is still null; the first request comes
        // from doBusiness.
        radioButton_realtimeOrder.setChecked(true); //设置默认为实时单
        linearLayout_dataType.setOnClickListener(this); //切换数据类型
        button_yesterday.setOnClickListener(this); //获取“昨天”的接单成交率数据
        button_nextday.setOnClickListener(this); //获取“后一天”的接单成交率数据
        radioGroup_order.setOnCheckedChangeListener(this); //切换下单方式（实时单 or 预约单）
        //初始化当前查找的日期参数
        date= DateUtil.getCurrentDate();
        //（默认）数据类型为“快车”
        linearLayout_dataType.setTag(carType);
    }

    /**
     * First load uses today's date and bespeak false.
     */
    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.dealRate);
    }

    /**
     * 获取对应日期的成交率
     */
    private void getData() {
        // Reads date and bespeak as they are at call time; on failure nothing changes, so the
        // views keep the last drawn figures.
        driverPrestener.getDriverDealrate(new NetCallback<DealrateBean>() {
            @Override
            public void onSuccess(DealrateBean dealrateBean) {
                dealRateBean=dealrateBean;
                setData(dealrateBean);
            }

            @Override
            public void onFail(String msg) {

            }
        },date,bespeak);
    }

    /**
     * 填充数据
     * @param dealrateBean
     */
    @TargetApi(24)
    private void setData(DealrateBean dealrateBean) {
        //成交率（包含快车和专车）
        double dealRate=dealrateBean.getTurnoverRate();
        // new BigDecimal(double) keeps the exact binary value, and setScale(2, HALF_UP) rounds it
        // to two places; for example, 0.8765 becomes 0.88, which is then multiplied by 100,
        // formatted and given a percent sign.
        BigDecimal dealRateBg=new BigDecimal(dealRate);
        dealRate=dealRateBg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //快车成交率
        double expressRate=dealrateBean.getExpressTurnoverRate();
        BigDecimal expressBg=new BigDecimal(expressRate);
        expressRate=expressBg.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

        // This resets the per-type row to the quick-car label and express rate without reading
        // carType.
        textView_carStyle.setText(getResources().getString(R.string.quickCar));
        textView_dealrate.setText(ToolValidate.formatMoneyByDouble(dealRate*100+"")+"%");
        textView_date.setText(date);
        textView_carRate.setText(ToolValidate.formatMoneyByDouble(expressRate*100+"")+"%");
    }

    /**
     * 切换下单方式（实时单 or 预约单）
     * @param radioGroup
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Each branch sets bespeak before getData because the request reads the field; the chosen
        // button turns blue_title_color and the other white.
        switch (checkedId){
            case R.id.radioButton_realtimeOrder:
                bespeak=false;//选择实时单
                getData();
                radioButton_realtimeOrder.setTextColor(getResources().getColor(R.color.blue_title_color));
                radioButton_pointOrder.setTextColor(getResources().getColor(R.color.white_color));
                break;
            case R.id.radioButton_pointOrder:
                bespeak=true;//选择预约单
                getData();
                radioButton_pointOrder.setTextColor(getResources().getColor(R.color.blue_title_color));
                radioButton_realtimeOrder.setTextColor(getResources().getColor(R.color.white_color));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Flipping carType happens even when no data has loaded; setRate then returns early and
        // only the next tap draws.
        switch (view.getId()){
            case R.id.linearLayout_dataType: //切换数据类型
                if (carType.equals(QUICK_CAR)){
                    carType=SPECIAL_CAR;
                }else if (carType.equals(SPECIAL_CAR)){
                    carType=QUICK_CAR;
                }
                setRate(dealRateBean,carType);
                break;
            case R.id.button_yesterday: //切换到“昨天”日期的数据
                // Steps back one day from the currently shown date, not from today, then refetches
                // with the current bespeak.
                date=DateUtil.getBeforeDate(date);
                getData();
                button_yesterday.setTextColor(getResources().getColor(R.color.white_color));
                button_nextday.setTextColor(getResources().getColor(R.color.white_color));
                break;
            case R.id.button_nextday: //切换到“后一天”日期的数据
                // Steps forward one day from the currently shown date and refetches.
                date=DateUtil.getNextDate(date);
                getData();
                button_nextday.setTextColor(getResources().getColor(R.color.white_color));
                button_yesterday.setTextColor(getResources().getColor(R.color.white_color));
                break;
        }
    }

    /**
     * 切换不同数据（快车，专车）
     * @param dealrateBean
     * @param carType
     */
    @TargetApi(24)
    private void setRate(DealrateBean dealrateBean, String carType) {
        //数据尚未加载成功
        if (dealrateBean == null) {
            return;
        }
        // Starts at 0 and is overwritten by the matching branch; for example, a special rate of
        // 0.456 rounds to 0.46 and is passed on as 0.46 times 100.
        double rate=0;
        if (carType.equals(QUICK_CAR)){
            double expressRate=dealrateBean.getExpressTurnoverRate();
            BigDecimal expressBg=new BigDecimal(expressRate);
            rate=expressBg.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            textView_carStyle.setText(getString(R.string.quickCar));
        }else if(carType.equals(SPECIAL_CAR)){
            double specialRate=dealrateBean.getSpecialTurnoverRate();
            BigDecimal specialBg=new BigDecimal(specialRate);
            rate=specialBg.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            textView_carStyle.setText(getString(R.string.specialCar));
        }
        // Only the per-type row changes here; the overall rate and date keep what setData last
        // drew.
        textView_carRate.setText(ToolValidate.formatMoneyByDouble(rate*100+"")+"%");
    }
}
