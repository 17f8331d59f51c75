/*
 * Shows the passenger's trip orders in a pull-to-refresh list loaded 10 at a time, and opens
 * MainActivity in the state that matches a tapped order. init builds the adapter over
 * tradeOrderList and wires the SpringView, and doBusiness loads the first page. A pull down resets
 * the page to 1 and a pull up advances it before refreshData runs; the callback then clears the
 * list on page 1 and appends the rows. An event-bus subscriber reloads from page 1 for trip states
 * 100, 200 or 300. Item clicks turn the row into a UserPushMsgEntity, send it as JSON and add a
 * status constant.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.UserTripAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarOrderEnum;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserTripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.ClickCallback;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter.UserPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity is its own refresh listener and also the adapter's click callback.
 */
public class UserTripActivity extends BaseDriverActivity implements SpringView.OnFreshListener, ClickCallback {

    /**
     * A 1-based page index; page 1 marks a fresh load that clears the list before adding rows.
     */
    private int page = 1;
    private int countLimit = 10;
    /**
     * Stays 0 until the first successful response, so a load-more before then only shows the
     * no-more-data toast.
     */
    private int totalPage;
    UserTripAdapter tripAdapter;
    /**
     * Given to the adapter in init; rows are added only in setData and cleared only on page-1
     * loads.
     */
    List<UserTripOrderEntity.TradeOrdersBean> tradeOrderList;
    @BindView(R.id.home_sv)
    SpringView home_sv;
    @BindView(R.id.listView_myTrip)
    ListView listView_myTrip;
    /**
     * Assigned by the DaggerActivityComponent injection in init, which must run before doBusiness
     * calls refreshData.
     */
    @Inject
    UserPrestener driverPrestener;
    @BindView(R.id.iv_emptyview)
    RelativeLayout iv_emptyview;
    private ToolLoadView helper;

    /**
     * Opens this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserTripActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_trip;
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.me_trip_order);
    }

    @Override
    public void init() {
        super.init();
        DaggerActivityComponent.builder()
                .build().inject(this);
        tradeOrderList = new ArrayList<>();
        tripAdapter = new UserTripAdapter(this, tradeOrderList,this);
        // The list shows iv_emptyview whenever it has no rows.
        listView_myTrip.setEmptyView(iv_emptyview);
        home_sv.setListener(this);
        //创建默认的header 和 footer
        home_sv.setHeader(new DefaultHeader(this));
        home_sv.setFooter(new DefaultFooter(this));
        home_sv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(home_sv);
        listView_myTrip.setAdapter(tripAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void doBusiness() {
        refreshData();
    }

    /**
     * Only appends rows; for page 1, the caller has already cleared the list.
     */
    private void setData(List<UserTripOrderEntity.TradeOrdersBean> tradeOrders) {
        tradeOrderList.addAll(tradeOrders);
        tripAdapter.notifyDataSetChanged();
    }
    /**
     * Delivered on the main thread. Trip states other than 100, 200 and 300 are ignored, and a
     * matching state reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(TripOrderEntity tripOrderEntity) {
          if (tripOrderEntity.getState() == 100 || tripOrderEntity.getState() == 200 || tripOrderEntity.getState() == 300 ) {
            onSpringRefresh();
        }
    }
    /**
     * Copies a list row into the message shown by MainActivity. It never returns null, so the null
     * checks in ItemClick always pass.
     */
    private UserPushMsgEntity getUserPushMsgEntity(UserTripOrderEntity.TradeOrdersBean carUserStatusEntity) {
        UserPushMsgEntity userPushMsgEntity = new UserPushMsgEntity();
        userPushMsgEntity.setOrderCode(carUserStatusEntity.getCode());
        // Points are written longitude first, for example "120.1,30.2".
        userPushMsgEntity.setEndPoint(carUserStatusEntity.getEndLng() + "," + carUserStatusEntity.getEndLat());
        userPushMsgEntity.setStartPoint(carUserStatusEntity.getStartLng() + "," + carUserStatusEntity.getStartLat());
        userPushMsgEntity.setEndAddress(carUserStatusEntity.getEndAddress());
        userPushMsgEntity.setStartAddress(carUserStatusEntity.getStartAddress());

        // Each optional text field is copied when ToolValidate.isNotEmpty reports true, and is set to
        // "" otherwise.
        if (ToolValidate.isNotEmpty(carUserStatusEntity.getYtId())) {
            userPushMsgEntity.setCloudChartId(carUserStatusEntity.getYtId());
        } else {
            userPushMsgEntity.setCloudChartId("");
        }

        if (ToolValidate.isNotEmpty(carUserStatusEntity.getDriverHead())) {
            userPushMsgEntity.setHeadPortrait(carUserStatusEntity.getDriverHead());
        } else {
            userPushMsgEntity.setHeadPortrait("");
        }
        if (ToolValidate.isNotEmpty(carUserStatusEntity.getCarPlateNumber())) {
            userPushMsgEntity.setLicensePlate(carUserStatusEntity.getCarPlateNumber());
        } else {
            userPushMsgEntity.setLicensePlate("");
        }
        if (ToolValidate.isNotEmpty(carUserStatusEntity.getDriverName())) {
            userPushMsgEntity.setNickname(carUserStatusEntity.getDriverName());
        } else {
            userPushMsgEntity.setNickname("");
        }
        // Vehicle type, user id and driver user id are copied without the empty check, so they can
        // stay null.
        userPushMsgEntity.setVehicleInfo(carUserStatusEntity.getVehicleType());
        if (ToolValidate.isNotEmpty(carUserStatusEntity.getCarBrand())) {
            userPushMsgEntity.setCarType(carUserStatusEntity.getCarBrand());
        } else {
            userPushMsgEntity.setCarType("");
        }
        userPushMsgEntity.setUserId(carUserStatusEntity.getUserId());
        userPushMsgEntity.setTelephoneNumbe(carUserStatusEntity.getDriverUserId());
        if (ToolValidate.isNotEmpty(carUserStatusEntity.getCarColor())) {
            userPushMsgEntity.setVehicleColor(carUserStatusEntity.getCarColor());
        } else {
            userPushMsgEntity.setVehicleColor("");
        }
        if (ToolValidate.isNotEmpty(carUserStatusEntity.getEvaluateGrade())) {
            userPushMsgEntity.setRatingInfo(carUserStatusEntity.getEvaluateGrade());
        } else {
            userPushMsgEntity.setRatingInfo("");
        }
        // The value is the server's current time minus the trip start time; for example, 5000 -
        // 2000 gives 3000.
        userPushMsgEntity.setChatime(carUserStatusEntity.getSystemNowTime() - carUserStatusEntity.getStartTime());
        return userPushMsgEntity;
    }

    @Override
    public void onSpringRefresh() {
        // Resetting to 1 makes the success handler clear the old rows before adding the new ones.
        page = 1;
        refreshData();
    }

    @Override
    public void onSpringLoadmore() {
        // The page number is advanced before the request and is restored if the request fails.
        if (page < totalPage) {
            page++;
            refreshData();
        } else {
            ToolToast.showShort(this, getString(R.string.no_more_data));
            // The loading animation has to be stopped here because no request callback will do it.
            home_sv.onFinishFreshAndLoad();
        }
    }

    private void refreshData() {
        // Requests countLimit rows for the current page value; the callback reads page again when
        // it returns.
        driverPrestener.getMyTirp(new NetCallback<UserTripOrderEntity>() {
            @Override
            public void onSuccess(UserTripOrderEntity orderListEntity) {
                // The loading animation stops first on both success and failure.
                home_sv.onFinishFreshAndLoad();
                if (orderListEntity != null && orderListEntity.isSuccess()) {
                    // totalPage is refreshed on each successful response, which bounds the next
                    // load-more.
                    totalPage = orderListEntity.getTotalPage();
                    List<UserTripOrderEntity.TradeOrdersBean> tradeOrders = orderListEntity.getTradeOrders();
                    // A null or empty result leaves the list as it was, even for page 1.
                    if (tradeOrders != null && tradeOrders.size() > 0) {
                        if (page == 1) {
                            tradeOrderList.clear();
                        }
                        setData(tradeOrders);
                    }
                }else {
                    ToolLog.d("tripdebug","null=="+"orderListEntity");
                }
            }

            @Override
            public void onFail(String msg) {
                home_sv.onFinishFreshAndLoad();
                // Undoes the increment from onSpringLoadmore; for example, a failed load from page
                // 2 to page 3 returns page to 2, and page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        }, countLimit, page);
    }


    @Override
    public void ItemClick(String event, int position) {
        UserTripOrderEntity.TradeOrdersBean entity = tradeOrderList.get(position);
        // Matches the order status text against the enum's toString value, so the text must agree
        // exactly.
        if (CarOrderEnum.CANCEL_ORDER.toString().equals(entity.getOrderStatus())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity(entity);
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, MainActivity.class);
                Log.e("IS_FINISHED==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.CANCEL_STAUS);
                mContext.startActivity(intent);
            }
        } else if (CarOrderEnum.IS_RECEIVED.toString().equals(entity.getOrderStatus())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity(entity);
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, MainActivity.class);
                Log.e("WAIT_DRIVER_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.WAIT_DRIVER_STATUS);
                mContext.startActivity(intent);
            }
        } else if (CarOrderEnum.DRIVER_ARRIVAL.toString().equals(entity.getOrderStatus())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity(entity);
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, MainActivity.class);
                Log.e("TRIPING_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.WAIT_USER_STATUS);
                mContext.startActivity(intent);
            }
        } else if (CarOrderEnum.IN_SERVICE.toString().equals(entity.getOrderStatus())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity(entity);
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, MainActivity.class);
                Log.e("TRIPING_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.TRIPING_STATUS);
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                mContext.startActivity(intent);
            }
        } else if (CarOrderEnum.IS_FINISHED.toString().equals(entity.getOrderStatus())) {
            // A finished order gets TRIPED_STATUS only when isInitiatePayment is true; otherwise
            // it opens with TRIPING_STATUS, just like IN_SERVICE.
            if (entity.isInitiatePayment()) {
                UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity(entity);
                if (userPushMsgEntity != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    Log.e("IS_FINISHED==", ToolFastJson.objectToString(userPushMsgEntity));
                    intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                    intent.putExtra("Car_Status", ConstantUtil.TRIPED_STATUS);
                    this.startActivity(intent);
                }
            } else {
                UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity(entity);
                if (userPushMsgEntity != null) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Log.e("TRIPING_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                    intent.putExtra("Car_Status", ConstantUtil.TRIPING_STATUS);
                    intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                    mContext.startActivity(intent);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
