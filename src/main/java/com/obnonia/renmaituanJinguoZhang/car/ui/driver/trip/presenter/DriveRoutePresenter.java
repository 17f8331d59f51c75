/*
 * Sends the trip-stage requests of a driver's route screen (arrival, service start and order
 * finished) through TripModel and reports the results to DriveRouteView. It also turns a status
 * number into a hint icon. Each request shows a loading message and calls the model with data read
 * from the view. Either outcome hides the loading: success calls the view's matching method, and
 * failure shows the message as a toast. Unlike the injected presenters, it builds its own
 * TripModelImpl and gets its view through the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.amap.api.services.weather.LocalWeatherLive;
import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.impl.TripModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view.DriveRouteView;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;

public class DriveRoutePresenter extends BasePresenter {

    private DriveRouteView driveRouteView;
    private TripModel tripModel;

    /**
     * The callbacks use the view held here, not getView().
     */
    public DriveRoutePresenter(DriveRouteView driveRouteView) {
        this.driveRouteView = driveRouteView;
        this.tripModel = new TripModelImpl();
    }

    /**
     * The order code is read from the view each time this is called.
     */
    public void sendDriverArrival() {
        driveRouteView.shoewLoading(MyApplication.getContext().getString(R.string.notice_me_start_local));
        tripModel.sendDriverArrival(driveRouteView.getOrderCode(), new NetCallback<String>() {
            @Override
            public void onSuccess(String content) {
                driveRouteView.hideLoading();
                driveRouteView.driverArrival();
            }

            @Override
            public void onFail(String msg) {
                driveRouteView.hideLoading();
                driveRouteView.showToast(msg);
            }
        });
    }

    public void sendStartService() {
        driveRouteView.shoewLoading(MyApplication.getContext().getString(R.string.notice_trip_start));
        // The weather is sent exactly as stored; only sendOrderFinished fills in a missing value.
        OrderTrack orderTrack = driveRouteView.getOrderTrack();
        tripModel.sendStartService(orderTrack.orderCode, orderTrack.weather, new NetCallback<String>() {

            @Override
            public void onSuccess(String content) {
                driveRouteView.hideLoading();
                driveRouteView.startService();
            }

            @Override
            public void onFail(String msg) {
                driveRouteView.hideLoading();
                driveRouteView.showToast(msg);
            }
        });
    }

    public void sendOrderFinished() {
        driveRouteView.shoewLoading(MyApplication.getContext().getString(R.string.get_end_fee));
        OrderTrack orderTrack = driveRouteView.getOrderTrack();
        // If the view has no order track, no request is sent.
        if (null != orderTrack) {
            // An empty weather is filled in on the track object itself before sending. It uses the
            // app's cached live weather if there is one, otherwise the app's sunny string.
            if (StringUtils.isEmptyString(orderTrack.weather)) {
                LocalWeatherLive localWeatherLive = App.app.getLocalWeatherLive();
                if (null != localWeatherLive) {
                    orderTrack.weather = localWeatherLive.getWeather();
                } else {
                    orderTrack.weather = MyApplication.getContext().getString(R.string.sunny);
                }
            }
            tripModel.sendOrderFinished(orderTrack, new NetCallback<BudgetCost>() {
                @Override
                public void onSuccess(BudgetCost content) {
                    driveRouteView.hideLoading();
                    // A successful call that returns a null BudgetCost is shown as a load-failure
                    // toast, and orderFinished is not called.
                    if (null != content) {
                        driveRouteView.orderFinished(content);
                    } else {
                        driveRouteView.showToast(MyApplication.getContext().getString(R.string.load_data_fail));
                    }
                }

                @Override
                public void onFail(String msg) {
                    driveRouteView.hideLoading();
                    driveRouteView.showToast(msg);
                }
            });
        }
    }

    /**
     * Maps each status from 2 to 19 to its own mipmap resource, so status 5 gives R.mipmap.sou5.
     * Any other value, such as 0, 1 or 20, leaves iconHint at 0.
     */
    public void getHintIcon(int currentStatus) {
        int iconHint = 0;

        switch (currentStatus) {
            case 2:
                iconHint = R.mipmap.sou2;
                break;
            case 3:
                iconHint = R.mipmap.sou3;
                break;
            case 4:
                iconHint = R.mipmap.sou4;
                break;
            case 5:
                iconHint = R.mipmap.sou5;
                break;
            case 6:
                iconHint = R.mipmap.sou6;
                break;
            case 7:
                iconHint = R.mipmap.sou7;
                break;
            case 8:
                iconHint = R.mipmap.sou8;
                break;
            case 9:
                iconHint = R.mipmap.sou9;
                break;
            case 10:
                iconHint = R.mipmap.sou10;
                break;
            case 11:
                iconHint = R.mipmap.sou11;
                break;
            case 12:
                iconHint = R.mipmap.sou12;
                break;
            case 13:
                iconHint = R.mipmap.sou13;
                break;
            case 14:
                iconHint = R.mipmap.sou14;
                break;
            case 15:
                iconHint = R.mipmap.sou15;
                break;
            case 16:
                iconHint = R.mipmap.sou16;
                break;
            case 17:
                iconHint = R.mipmap.sou17;
                break;
            case 18:
                iconHint = R.mipmap.sou18;
                break;
            case 19:
                iconHint = R.mipmap.sou19;
                break;
        }

        // Passes 0 to the view when no case matched.
        driveRouteView.setHintIcon(iconHint);
    }
}
