/*
 * Shows the driver's registered cars in a list and lets the driver change which one is in use.
 * start() passes a driver entity that supplies the code of the car now in use. getData() empties
 * the shared list, asks the presenter for the user's cars, and setdata() copies them back,
 * flagging the row whose code matches. Tapping a different row records its index and calls
 * switchCar(); on success that index gives the new current code and the list reloads. A
 * "MyCarRefresh" bus message also reloads, and closing the screen posts "DriverAccountRefresh".
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.CarAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarBean;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的车辆管理
 */
public class MyCarActivity extends BaseDriverActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.home_sv)
    SpringView home_sv;
    @BindView(R.id.listView_myCar)
    ListView listView_myCar;
    @BindView(R.id.iv_emptyview)
    RelativeLayout iv_emptyview;
    @Inject
    DriverPrestener driverPrestener;
    @BindView(R.id.button_addCar)
    Button button_addCar;
    private DriverDetailEntity driverDetailEntity;
    CarAdapter adapter;
    /**
     * Position in authentications of the flagged or tapped row; written by sortUsedCar and
     * onItemClick, read by switchCar's success callback.
     */
    private int selectItemIndex;
    /**
     * Starts empty so no car matches until init reads the code from the driver entity; after a
     * successful switch it holds the chosen row's code.
     */
    private String currentCarCode = "";

    private ToolLoadView helper;

    public static void start(Context context, DriverDetailEntity driverDetailEntity) {
        Intent intent = new Intent(context, MyCarActivity.class);
        // Stored under "driver", the same key init() reads back with getSerializableExtra.
        intent.putExtra("driver", driverDetailEntity);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_car;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.myCars);
    }

    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    public void init() {
        super.init();
        driverDetailEntity = (DriverDetailEntity) getIntent().getSerializableExtra("driver");
        // Both levels are null-checked; if either is missing currentCarCode stays empty and no row
        // is flagged as used.
        if(driverDetailEntity!=null){
            if(driverDetailEntity.getDriver()!=null){
                currentCarCode = driverDetailEntity.getDriver().getUseCarCode();
            }
        }
        button_addCar.setOnClickListener(this);
        // The list view shows iv_emptyview whenever the adapter has no rows, for example between
        // the clear in getData and the reply.
        listView_myCar.setEmptyView(iv_emptyview);
        home_sv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(home_sv);
        // The adapter wraps authentications itself, so later adds and clears appear after
        // notifyDataSetChanged without building a new adapter.
        adapter = new CarAdapter(this, authentications);
        listView_myCar.setAdapter(adapter);
        listView_myCar.setOnItemClickListener(this);
    }

    private void setdata(List<CarBean> authenticationList) {
        // On a null or empty reply the list stays as getData left it, cleared, so only the refresh
        // runs and the empty view shows.
        if (authenticationList != null && authenticationList.size() > 0) {
            sortUsedCar(authenticationList);
        }
        adapter.notifyDataSetChanged();
    }

    List<CarBean> authentications = new ArrayList<>();

    /**
     * Appends every car to authentications in reply order and marks the one whose code equals
     * currentCarCode; with the current code on the second of three cars, selectItemIndex becomes
     * 1. It depends on getData having cleared the list first, or rows would repeat.
     */
    private void sortUsedCar(List<CarBean> authenticationList) {
        for (int i = 0; i < authenticationList.size(); i++) {
            CarBean entity = authenticationList.get(i);
            if(entity.getCarCode().equals(currentCarCode)){
                entity.setUsed(true);
                selectItemIndex = i;
            }
            authentications.add(entity);
        }

    }

    private void getData() {
        // Clearing and notifying before the request keeps the adapter in step with the emptied
        // list; if the request fails, onFail does nothing and the list stays empty.
        authentications.clear();
        adapter.notifyDataSetChanged();
        driverPrestener.getMyCar(ConstantUtil.USERID,new NetCallback<List<CarBean>>() {
            @Override
            public void onSuccess(List<CarBean> list) {
                setdata(list);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    private void switchCar(String carCode){
        driverPrestener.switchCar(new NetCallback<String>() {
            @Override
            public void onSuccess(String str) {
                // Reads the code through selectItemIndex before getData on the next line clears
                // the list, so these two lines must keep this order.
                currentCarCode = authentications.get(selectItemIndex).getCarCode();
                getData();
            }

            @Override
            public void onFail(String msg) {

            }
        },carCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_addCar:
                // The add-car screen opens only when this screen was started with a driver entity.
                if(driverDetailEntity!=null){
                    AddCarActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String carCode = authentications.get(position).getCarCode();
        // Tapping the car already in use sends no request.
        if(!carCode.equals(currentCarCode)){
            selectItemIndex = position;
            switchCar(carCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {
        if ("MyCarRefresh".equals(str)) {
            ToolLog.d("example_dev", "helloEvent  str=" + str);
            getData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering so the account screen can refresh after a car change.
        EventBus.getDefault().post("DriverAccountRefresh");
        EventBus.getDefault().unregister(this);
    }

}
