/*
 * Shows the data collected by the earlier registration steps in read-only text views and submits
 * it when the driver presses the button. launch packs the EnrollDriver into the intent, initParms
 * reads it back, and initView fills every view from that object. The button calls addDriver, which
 * posts the record together with the stored token. A successful reply opens the audit screen and
 * posts two EventBus events, and the DriverAuthCompleteEvent handler then closes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.EnrollDriver;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.CarRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last registration step (progress 3): shows what the driver entered in the earlier steps and
 * sends it as one EnrollDriver. On success the audit screen opens and the earlier steps close
 * through DriverAuthCompleteEvent.
 */
public class UpCarInfosActivity extends BaseActivity {

    /**
     * Key under which launch stores the EnrollDriver and initParms reads it back, so both must use
     * this same key.
     */
    private static String Enroll_Driver = "Enroll_Driver";
    private EnrollDriver enrollDriver;

    /**
     * enrollDriver carries the data of the first two steps, including both uploaded photos.
     */
    public static void launch(Activity context, EnrollDriver enrollDriver) {
        Intent i = new Intent();
        i.setClass(context, UpCarInfosActivity.class);
        i.putExtra(Enroll_Driver, enrollDriver);
        context.startActivity(i);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_up_car_infos;
    }

    @Override
    public void initParms(Bundle parms) {
        // The cast assumes the extra was put there by launch. initView reads every text from this
        // object.
        enrollDriver = (EnrollDriver) getIntent().getSerializableExtra(Enroll_Driver);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.driver_join));
        CarRegisterProcessView vTaxiRegisterProcess = (CarRegisterProcessView) findViewById(R.id.vTaxiRegisterProcess);
        // Marks the third step as current in the progress bar that the registration screens share.
        vTaxiRegisterProcess.setProcess(3);
        ((TextView) findViewById(R.id.tvCity)).setText(enrollDriver.getCity());
        ((TextView) findViewById(R.id.tvCarPlateNumber)).setText(enrollDriver.getCarPlateNumber());
        ((TextView) findViewById(R.id.tvCarType)).setText(enrollDriver.getCarBrand() + "," + enrollDriver.getCarType() + "," + enrollDriver.getCarColor());
        ((TextView) findViewById(R.id.tvCarOwnerName)).setText(enrollDriver.getCarOwnerName());
        ((TextView) findViewById(R.id.tvDriverName)).setText(enrollDriver.getName());
        ((TextView) findViewById(R.id.tvIdCode)).setText(enrollDriver.getIdCode());
        ((TextView) findViewById(R.id.tvFirstDrivingLicenceDate)).setText(ToolDate.getDateByYYYYMMDD(enrollDriver.getFirstDrivingLicenceDate()));
        // The button is the only way to submit, and each press calls addDriver once.
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDriver();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Sends the registration. A reply outside 2xx or no reply keeps the screen open with a toast,
     * so the driver can send it again.
     */
    private void addDriver() {
        // The dialog opened here is closed in both onResponse and onFailure, so every outcome of
        // the call dismisses it.
        ToolSweetDialog.showProgressDG(this, getString(R.string.is_submit_info));
        // The token from ConstantUtil is sent as a bearer credential, and the body is the whole
        // EnrollDriver.
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).addDriver("Bearer " + ConstantUtil.TOKEN, enrollDriver);
        // enqueue runs the request off the main thread. Retrofit on Android hands the callbacks
        // back to the main thread, which is why they can touch dialogs and toasts directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ToolSweetDialog.dismissProgressDG();
                // isSuccessful is true only for HTTP status 200–299. The body is not inspected, so
                // any 2xx reply counts as accepted.
                if (response.isSuccessful()) {
                    ToolToast.showShort(UpCarInfosActivity.this, getString(R.string.submit_success));
                    // The audit screen is launched before DriverAuthCompleteEvent finishes this
                    // activity, so the launch still uses a live activity context.
                    DriverAuthAuditActivity.launch(UpCarInfosActivity.this);
                    EventBus.getDefault().post(new DriverAuthCompleteEvent());
                    // Posted as a plain String, so only EventBus subscribers whose parameter type
                    // is String receive it.
                    EventBus.getDefault().post("MeFragmentRefresh");
                } else {
                    ToolToast.showShort(UpCarInfosActivity.this, getString(R.string.submit_fail_re));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
                // A network error or a missing reply gets the same toast as a rejected reply.
                ToolToast.showShort(UpCarInfosActivity.this, getString(R.string.submit_fail_re));
            }
        });
    }

    /**
     * Closes this step with the others once the registration is sent.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        // Only closes the screen, because the data was already submitted before the event was
        // posted.
        finish();
    }
}
