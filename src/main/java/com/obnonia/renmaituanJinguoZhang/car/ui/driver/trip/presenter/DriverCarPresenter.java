/*
 * Drives the driver's online/offline switch and the home-screen data. Going online or offline
 * first checks that GPS is on and that a valid last location exists. While the TripModel request
 * runs, the toggle button is disabled. On success the view's stored status flips, a
 * ToHomeIsVisibleEvent is posted, location uploading is switched through UpdateLocationManager and
 * the change is spoken by TTS; on failure the button comes back and the previous UI is restored.
 * It also loads the day's work listing into the view and keeps a newest-first list of driver
 * messages stored through LitePal.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverMsg;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverOutOfCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSameDayOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverShouCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.TTSController;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.contract.DriverCarContract;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeIsVisibleEvent;
import com.obnonia.renmaituanJinguoZhang.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.util.LocationUtil;
import com.obnonia.renmaituanJinguoZhang.util.UpdateLocationManager;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

/**
 * 司机用车类Presenter
 */

public class DriverCarPresenter extends BasePresenter implements DriverCarContract.Presenter {
    //司机收车状态
    public static final int CAR_STATUS_OFFLINE = 0;
    //司机出车状态
    public static final int CAR_STATUS_ONLINE = 1;
    /**
     * Set by DriverCarPresenter_MembersInjector after construction. Every network call in this
     * presenter goes through it, so it must be injected before any of them runs.
     */
    @Inject
    TripModel tripModel;
    /**
     * Cached contract view filled by getDriverCarView; it stays null until BasePresenter returns a
     * view.
     */
    private DriverCarContract.View mDriverCarView;

    /**
     * The empty constructor is what the injection factory calls; tripModel is still null until
     * members are injected.
     */
    @Inject
    public DriverCarPresenter() {
    }

    @Override
    public void initCarOnlineStatus() {
        // Only 0 (CAR_STATUS_OFFLINE) selects the offline UI; any other stored value, not just 1,
        // shows the online UI.
        if (getDriverCarView().getCarOnlineStatus() == CAR_STATUS_OFFLINE) {
            //司机下线
            getDriverCarView().setCarOffLineUi();
        } else {
            //司机上线
            getDriverCarView().setCarOnlineUi();
        }
    }

    @Override
    public void carOnline() {
        // When GPS is off or the last fix is missing or invalid, no request is sent and the driver
        // only sees a toast.
        if (isAchieveCarOnlineConditions()) {//判断是否满足上线
            getDriverCarView().shoewLoading(MyApplication.getContext().getString(R.string.in_the_car));
            // Disabling the button stops a second tap from sending a duplicate request; both
            // callbacks turn it back on.
            getDriverCarView().setDriverOnLineButtonClickable(false);
            // Sends the nick from ConstantUtil, the view's table ID and the same cached location
            // that just passed the check.
            tripModel.sendCarOnline(ConstantUtil.USERNICK, getDriverCarView().getTableID(), App.app.getSingleLocation(),
                    new NetCallback<DriverOutOfCarEntity>() {
                        @Override
                        public void onSuccess(DriverOutOfCarEntity driverOutOfCarEntity) {
                            getDriverCarView().hideLoading();
                            getDriverCarView().setDriverOnLineButtonClickable(true);
                            // A null body is treated as neither success nor failure: loading is
                            // hidden and the button re-enabled, but the status and UI stay as they
                            // were.
                            if (driverOutOfCarEntity != null) {
                                getDriverCarView().setCarOnlineStatus(CAR_STATUS_ONLINE);
                                // The returned ytId goes into the shared static ConstantUtil.YTID.
                                ConstantUtil.YTID = driverOutOfCarEntity.getYtId();
                                // Event code 1 marks going online; carOffLine posts 2.
                                EventBus.getDefault().post(new ToHomeIsVisibleEvent(1));
                                UpdateLocationManager.getInstance().setUpdateLocation(true);//上线改变上传位置状态
                                getDriverCarView().setCarOnlineUi();
                                getDriverCarView().startRippleAnimation(true);
                                TTSController.getInstance().play(MyApplication.getContext().getString(R.string.start_receive_order), true, false);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            getDriverCarView().hideLoading();
                            getDriverCarView().setDriverOnLineButtonClickable(true);
                            // Failure puts the UI back to offline, the state before the attempt;
                            // the stored status is left unchanged.
                            getDriverCarView().setCarOffLineUi();
                        }
                    });
        } else {
            getDriverCarView().showToast(MyApplication.getContext().getString(R.string.gps_fail_open));
        }
    }

    @Override
    public void carOffLine() {
        // Going offline uses the same GPS and location check as going online, so without a valid
        // fix the driver cannot go offline here either.
        if (isAchieveCarOnlineConditions()) {//判断是否满足上线
            getDriverCarView().shoewLoading(MyApplication.getContext().getString(R.string.in_the_train));
            getDriverCarView().setDriverOnLineButtonClickable(false);

            // Unlike going online, only the cached location is sent.
            tripModel.sendCarOffline(App.app.getSingleLocation(), new NetCallback<DriverShouCarEntity>() {
                @Override
                public void onSuccess(DriverShouCarEntity driverShouCarEntity) {
                    getDriverCarView().hideLoading();
                    getDriverCarView().setDriverOnLineButtonClickable(true);
                    if (driverShouCarEntity != null) {
                        getDriverCarView().setCarOnlineStatus(CAR_STATUS_OFFLINE);
                        EventBus.getDefault().post(new ToHomeIsVisibleEvent(2));
                        //下线改变上传位置状态
                        UpdateLocationManager.getInstance().setUpdateLocation(false);
                        getDriverCarView().setCarOffLineUi();
                        getDriverCarView().startRippleAnimation(false);
                        TTSController.getInstance().play(MyApplication.getContext().getString(R.string.the_train), true, false);
                    }
                }

                @Override
                public void onFail(String msg) {
                    getDriverCarView().hideLoading();
                    getDriverCarView().setDriverOnLineButtonClickable(true);
                    // Failure restores the online UI because the driver is still online.
                    getDriverCarView().setCarOnlineUi();
                }
            });

        } else {
            getDriverCarView().showToast(MyApplication.getContext().getString(R.string.gps_fail_open));
        }
    }

    @Override
    public void getDriverWorkListing() {
        // The refresh indicator is closed on every path, whether the result is data, an empty body
        // or a failure.
        tripModel.getDriverWorkListing(new NetCallback<DriverSameDayOrderInfoEntity>() {
            @Override
            public void onSuccess(DriverSameDayOrderInfoEntity driverSameDayOrderInfoEntity) {
                if (driverSameDayOrderInfoEntity != null) {
                    getDriverCarView().updateDriverWorkListing(driverSameDayOrderInfoEntity);
                } else {
                    getDriverCarView().showToast(MyApplication.getContext().getString(R.string.get_data_fail));
                }
                getDriverCarView().closeSpringViewRefresh();
            }

            @Override
            public void onFail(String msg) {
                // The failure message from the callback is shown to the driver as it is.
                getDriverCarView().showToast(msg);
                getDriverCarView().closeSpringViewRefresh();
            }
        });
    }

    @Override
    public LinkedList<DriverMsg> getDriverMsgs() {
        // The rows are copied into a LinkedList because that is the type the method returns and
        // passes to the view.
        LinkedList<DriverMsg> driverMsgs = new LinkedList<>();
        // Reads every saved DriverMsg ordered by the time column descending, so the newest comes
        // first. An empty table gives an empty list, which is still pushed to the view.
        List<DriverMsg> list = DataSupport.order("time desc").find(DriverMsg.class);
        for (DriverMsg driverMsgPushEvent : list) {
            driverMsgs.add(driverMsgPushEvent);
        }
        // The view is updated here as well as through the return value.
        getDriverCarView().updataDriverMsgs(driverMsgs);
        return driverMsgs;
    }

    @Override
    public void addDriverMsg(DriverMsg driverMsg) {
        // The message is saved before the table is reread, so the new one appears at its place by
        // time.
        driverMsg.save();
        getDriverCarView().updataDriverMsgs(getDriverMsgs());
    }

    /***
     * 是否满足上线条件  判断GPS是否可用  主要判断 是否能获取到定位的经纬度
     */
    private boolean isAchieveCarOnlineConditions() {
        AMapLocationGetEntity entity = App.app.getSingleLocation();
        // The null check on entity runs before its coordinates are read. The short-circuit order
        // keeps a missing location from throwing.
        return AMapUtil.isOPenGPS(App.app) && entity != null && LocationUtil.isValidLatLng(entity.getLatitude(), entity.getLongitude());
    }

    /**
     * Casts BasePresenter's view to the contract view. While getView() returns null it tries again
     * on each call; once a view is set, that same instance is reused.
     */
    private DriverCarContract.View getDriverCarView() {
        if (mDriverCarView == null) {
            mDriverCarView = (DriverCarContract.View) getView();
        }
        return mDriverCarView;
    }
}
