/*
 * Collects the city, car, plate, owner and first-licence date for the first step of driver
 * registration, and prefills the driver's name and ID number from a server fetch of the user's
 * authentication record. The city comes back through onActivityResult, the car choice through a
 * CarChooseEvent, and the date from a picker dialog. driverAuth checks the fields, packs them into
 * an EnrollDriver and opens UpCredentialsActivity. A DriverAuthCompleteEvent closes the screen,
 * and destroying it posts a MainRefreshTabSelectEvent.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.EnrollDriver;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarChooseEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAuthenticationsBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.CarRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DatePicker;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @des 司机认证类
 */

public class DriverAuthActivity extends BaseActivity{
    /**
     * Starts the screen with an explicit intent and no extras, so initParms has nothing to read.
     */
    public static void launch(Activity context) {
        Intent i = new Intent();
        i.setClass(context, DriverAuthActivity.class);
        context.startActivity(i);
    }

    private TextView tvCity;
    private TextView tvCarType;
    private TextView tvFirstDrivingLicenceDate;
    private EditText etCarPlateNumber;// 车牌号
    private EditText etCarOwnerName;//车主姓名
    private TextView tvDriverName;//司机姓名
    private TextView tvIdCode;//身份证号
    /**
     * The car choice parts are kept apart from tvCarType's joined text because the EnrollDriver
     * takes them as separate fields; they stay null until a CarChooseEvent arrives.
     */
    private String carBand; // 车辆品牌
    private String carModel;// 车型
    private String carColor;//车辆颜色
    /**
     * Set only from the city picker result, together with tvCity's text.
     */
    private String cityCode; // 城市代码
    private CarRegisterProcessView vTaxiRegisterProcess;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.avtivity_driver_auth;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.driver_join));
        tvCity = (TextView) findViewById(R.id.tvCity);
        tvCarType = (TextView) findViewById(R.id.tvCarType);
        tvFirstDrivingLicenceDate = (TextView) findViewById(R.id.tvFirstDrivingLicenceDate);
        etCarPlateNumber = (EditText) findViewById(R.id.etCarPlateNumber);
        etCarOwnerName = (EditText) findViewById(R.id.etCarOwnerName);
        tvDriverName = (TextView) findViewById(R.id.tvDriverName);
        tvIdCode = (TextView) findViewById(R.id.tvIdCode);
        vTaxiRegisterProcess = (CarRegisterProcessView) findViewById(R.id.vTaxiRegisterProcess);
        // Marks this screen as step 1 of the registration progress view.
        vTaxiRegisterProcess.setProcess(1);
        // Starts the asynchronous fetch of name and ID number right away so they are usually
        // filled before Next is pressed; no progress dialog is shown for this first call, though
        // its callbacks still dismiss one.
        getIdCode();
    }

    @Override
        public void doBusiness(Context mContext) {
    }

    /**
     * Shared click handler for the Next button and the three picker rows; any other view id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                driverAuth();
                break;
            case R.id.lyCity:
                // Request code 200 is the one onActivityResult matches to read the city name and
                // code.
                CitySelectActivity.launch(this, 200);
                break;
            case R.id.lyCarType:
                // The brand screen reports back through a CarChooseEvent, not an activity result.
                CarBrandActivity.launch(this);
                break;
            case R.id.lyFirstDrivingLicenceDate:
                onYearMonthDayPicker();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user went on through the flow or backed out, so
        // subscribers to MainRefreshTabSelectEvent hear about it each time.
        EventBus.getDefault().post(new MainRefreshTabSelectEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the previous city text and code unchanged.
        if (data != null) {
            switch (requestCode) {
                case 200:
                    tvCity.setText(data.getStringExtra("cityName"));
                    cityCode = data.getStringExtra("cityCode");
                    break;
            }
        }
    }

    /**
     * 获取用户身份证信息
     */

    private void getIdCode() {
        // Sends the stored token as a Bearer authorization value.
        Call<GetAuthenticationsBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getAuthentications("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new retrofit2.Callback<GetAuthenticationsBean>() {

            @Override
            public void onResponse(Call<GetAuthenticationsBean> call, Response<GetAuthenticationsBean> response) {
                //关闭等待界面
                ToolSweetDialog.dismissProgressDG();
                // Retrofit gives a null body for a non-success response, which leaves both fields
                // as they were, so the next press of Next fetches again.
                GetAuthenticationsBean bean = response.body();
                if (bean != null) {
                    tvDriverName.setText(bean.getName());
                    tvIdCode.setText(bean.identity);
                }
            }

            // A failed call only closes the dialog; the fields stay empty, so the next press of
            // Next retries.
            @Override
            public void onFailure(Call<GetAuthenticationsBean> call, Throwable t) {
                //关闭等待界面
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    /**
     * 司机认证
     */

    private void driverAuth() {
        // Only blank checks here: the car type row is filled by event text and the date row by the
        // picker, so an empty row means nothing was chosen.
        if (TextUtils.isEmpty(tvCity.getText())
                || TextUtils.isEmpty(tvCarType.getText())
                || TextUtils.isEmpty(tvFirstDrivingLicenceDate.getText())
                || TextUtils.isEmpty(etCarPlateNumber.getText())
                || TextUtils.isEmpty(etCarOwnerName.getText())) {
            ToolToast.showShort(this, getString(R.string.please_input_all_info));
            return;
        }
        // Only the plate gets a format check from ToolValidate; the owner name is accepted once it
        // is non-empty.
        if (!ToolValidate.validateCarPlateNumber(etCarPlateNumber.getText().toString())) {
            ToolToast.showShort(this, getString(R.string.please_input_car_num));
            return;
        }
        // The repeat fetch runs asynchronously and is not awaited; the launch below waits for a
        // later press of Next once both fields are filled.
        if (TextUtils.isEmpty(tvDriverName.getText()) || TextUtils.isEmpty(tvIdCode.getText())) {
            ToolSweetDialog.showProgressDG(this, getString(R.string.get_card_info_loading));
            getIdCode();
            return;
        }
        // Hands the collected data to the credentials step; this screen stays open until a
        // DriverAuthCompleteEvent finishes it.
        UpCredentialsActivity.launch(this, getEnrollDriverInfo());
    }

    private EnrollDriver getEnrollDriverInfo() {
        EnrollDriver driverInfo = new EnrollDriver();
        driverInfo.setCity(tvCity.getText().toString());
        driverInfo.setAreaCode(cityCode);
        driverInfo.setCarPlateNumber(etCarPlateNumber.getText().toString());
        driverInfo.setCarBrand(carBand);
        driverInfo.setCarType(carModel);
        driverInfo.setCarColor(carColor);
        driverInfo.setCarOwnerName(etCarOwnerName.getText().toString());
        driverInfo.setName(tvDriverName.getText().toString());
        driverInfo.setIdCode(tvIdCode.getText().toString());
        // The picker's year-month-day text is converted by ToolDate.strMillsDate before it is
        // stored in the entity.
        driverInfo.setFirstDrivingLicenceDate(ToolDate.strMillsDate(tvFirstDrivingLicenceDate.getText().toString()));
        driverInfo.setPhone(ConstantUtil.USERID);
        return driverInfo;
    }

    public void onYearMonthDayPicker() {

        // Today's date from ToolDate, split on '-'; the code reads index 0 as the year, 1 as the
        // month and 2 as the day, so it needs exactly that order.
        String[] time = ToolDate.getStringDateShort().split("-");

        DatePicker picker = new DatePicker(this);
        picker.setTopPadding(2);
        picker.setRangeStart(1900, 1, 1);//初始日期
        // Today is both the latest allowed date and the first selection, so a future licence date
        // cannot be picked.
        picker.setRangeEnd(Integer.valueOf(time[0]), Integer.valueOf(time[1]), Integer.valueOf(time[2]));//结束
        picker.setSelectedItem(Integer.valueOf(time[0]), Integer.valueOf(time[1]), Integer.valueOf(time[2]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored as year-month-day text, the same form that getEnrollDriverInfo reads
                // back.
                tvFirstDrivingLicenceDate.setText(year + "-" + month + "-" + day);
            }
        });
        // The wheel callbacks are empty; only the final pick updates the view.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
            }

            @Override
            public void onMonthWheeled(int index, String month) {
            }

            @Override
            public void onDayWheeled(int index, String day) {
            }
        });
        picker.show();
    }

    /**
     * PostThread delivers on the poster's thread, so the view update runs on whichever thread
     * posts the CarChooseEvent.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void carChooseEvent(CarChooseEvent event) {
        carBand = event.carBand;
        carModel = event.carModel;
        carColor = event.carColor;
        // The comma-joined text only displays the choice and makes the row non-empty for
        // driverAuth's check; the three separate fields are what get submitted.
        tvCarType.setText(carBand + "," + carModel + "," + carColor);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
       // Closes this first step once a later step reports that the driver registration is
       // complete.
       finish();
    }
}
