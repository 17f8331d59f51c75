/*
 * Tracks one ride order at a time, keeping its persisted OrderTrack, recording navigation points
 * and computing the running fare. A caller loads an order with init, moves it on through
 * setOrderState and startTrack, and feeds positions through setNaviLocation into calculationTrack,
 * which adds mileage and low-speed time. Fares come from calculationCost or getFeeDetails. Pricing
 * rules are fetched asynchronously by loadCalculationInfo, which sends the order's weather, so a
 * weather callback from the location service can trigger that load. All state lives in one shared
 * instance and is cleared by onDestroy after stopTrack or cancelOrder.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user;

import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.weather.LocalWeatherLive;
import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CalculationInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.ExtendCommonEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TrackLatLon;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.util.NotificationUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRmtGaoDeGetListener;
import com.obnonia.renmaituanJinguoZhang.car.util.OrderDB;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.LocationUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.TimeTickerUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.UpdateLocationManager;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderManager {

    /**
     * Single shared instance, created lazily by getInstamnce.
     */
    private static volatile OrderManager instamnce;

    /**
     * Order status strings; getOrderState compares mOrderInfo.orderStatus against these values.
     */
    public static final String IS_RECEIVED = "IS_RECEIVED";
    public static final String CANCEL_ORDER = "CANCEL_ORDER";
    public static final String DRIVER_ARRIVAL = "DRIVER_ARRIVAL";
    public static final String IN_SERVICE = "IN_SERVICE";
    public static final String IS_FINISHED = "IS_FINISHED";

    public static final int AltitudeChangeValue = 20;   //高度变化阀值

    /**
     * Order currently handled; null when no order is loaded, which makes most getters return
     * defaults.
     */
    private OrderTrack mOrderInfo;

    /**
     * Low-speed milliseconds gathered since the last credit to mOrderInfo.slowTime; countSlowTime
     * credits them only once they reach a full minute.
     */
    private long mSlowTime;
    /**
     * Last accepted track point; calculationTrack measures each new point's distance from it, and
     * it is null before the first point and after onDestroy.
     */
    private TrackLatLon lastRecordedPoint;
    /**
     * Pricing rules from the server; stays null until a load succeeds, and calculationCost returns
     * 0 while it is null.
     */
    private CalculationInfo cInfo;

    /**
     * farKilometreFee 公里数外超出价格
     kilometreFee 公里数价格
     nightFee 夜间费
     lowSpeedFee 低速费
     timeFee 基础费（任务期间按时间计费的费用）
     */
    private double farKilometreFee,kilometreFee,nightFee,lowSpeedFee,timeFee;

    /**
     * True while a pricing request is in flight, so the weather callback, init and calculationCost
     * do not start a second request.
     */
    private boolean isLoadCalculation = false;
    private String feeCityCode = "";
    private String timeleft,distanceleft ;
    /**
     * Only the weather callback acts: it stores the first weather value and then starts the
     * pricing load if no rules are loaded or loading. It is registered on driver arrival or
     * service start and removed by stopTrack and cancelOrder.
     */
    private OnRmtGaoDeGetListener listener =  new OnRmtGaoDeGetListener() {
        @Override
        public void onLocationFail(String errcode) {

        }

        @Override
        public void onLocationGet(AMapLocationGetEntity mAMapLocation) {

        }

        @Override
        public void onRegecodeGet(PoiItem singleLocation) {

        }

        @Override
        public void onWeatherGet(LocalWeatherLive weatherLive) {
            getInstamnce().setWeather(weatherLive.getWeather());
            if(cInfo == null && !isLoadCalculation) {
                loadCalculationInfo();
            }
        }
    };


    private void setOnRmtGaoDeGetListener(){
        App.app.setOnRmtGaoDeGetListener(listener);
    }

    private void removeRmtGaoDeGetListener(){
        App.app.removeRmtGaoDeGetListener(listener);
    }

    /**
     * Start of the current low-speed measuring interval in countSlowTime; 0 means unset.
     */
    private long oldTimeMillis = 0;


    /**
     * Locks on every call, not only on first creation, and always returns the same instance until
     * the process ends.
     */
    public static OrderManager getInstamnce(){
        OrderManager om = null;
        synchronized (OrderManager.class) {
            if (instamnce == null) {
                instamnce = new OrderManager();
            }
            om = instamnce;
        }
        return om;
    }

    /**
     * 初始化服务中的订单
     */
    public void init(TradeOrderEntity order){
        // A stored record for this order code wins over the passed entity, so an app restart
        // resumes its mileage, times and status.
        mOrderInfo = OrderDB.getOrderInfo(order.getCode());
        if(mOrderInfo == null){
            mOrderInfo = new OrderTrack();
            mOrderInfo.orderCode = order.getCode();
            mOrderInfo.carCode = order.getCarCode();
            mOrderInfo.useCarTime = order.getUseCarTime();
            mOrderInfo.isFinished = false;
            mOrderInfo.vehicleType = order.getVehicleType();
            mOrderInfo.vehicleClass = order.getVehicleClass();
            mOrderInfo.bespeak = order.isBespeak();
            mOrderInfo.mileage = order.getDistance();
            mOrderInfo.beginTime = order.getOrderTime();
            // For a DRIVER_ARRIVAL order this also stamps the arrival time as now, starts the
            // timer and fetches weather; the next lines then overwrite the relevant time with the
            // order's own start time, so this call must stay before them.
            setOrderState(order.getOrderStatus());
            if(order.getOrderStatus().equals("DRIVER_ARRIVAL")) {   //如果司机已到达，开始进行等候计时
                mOrderInfo.driverArrivalTime = order.getStartTime();
            }
            if(order.getOrderStatus().equals("IN_SERVICE")) {
                mOrderInfo.startServiceTime = order.getStartTime();
            }
            mOrderInfo.slowTime = order.getLowSpeedTime();
            mOrderInfo.endTime = order.getEndTime();
            mOrderInfo.isNight = order.isNight();
            mOrderInfo.weather = order.getWeather();
            mOrderInfo.userId = order.getUserId();
            mOrderInfo.setMeetAircraft(order.isMeetAircraft());
            mOrderInfo.saveThrows();
        }

        // Resumed orders restart the record timer; only in-service orders need the weather
        // listener, because it can trigger the pricing load.
        if(mOrderInfo.orderStatus.equals("DRIVER_ARRIVAL")){
            TimeTickerUtil.getInstace().startTimer("KEY_ORDER_TRACK_RECORD");
        }
        if(mOrderInfo.orderStatus.equals("IN_SERVICE")) {
            setOnRmtGaoDeGetListener();
            TimeTickerUtil.getInstace().startTimer("KEY_ORDER_TRACK_RECORD");
        }

        // Weather is fetched only after the order has passed IS_RECEIVED and a city is known; the
        // result reaches setWeather through the listener.
        if(StringUtils.isEmptyString(mOrderInfo.weather) && !mOrderInfo.orderStatus.equals(IS_RECEIVED) && App.app.getSingleLocation() != null) {               //没有天气数据则重新获取数据
            App.app.searchLiveWeather(App.app.getSingleLocation().getCity());
        }
        // Pricing is loaded here only when weather is already present, since the request sends it;
        // otherwise the weather callback starts the load.
        if(cInfo == null && !isLoadCalculation && mOrderInfo.orderStatus.equals("IN_SERVICE") && !TextUtils.isEmpty(mOrderInfo.weather)) {               //没有计费信息则加载计费信息
            loadCalculationInfo();
        }
    }

    /**
     * 获取订单状态
     */
    public String getOrderState(){
        // A missing order or an empty status both read as IS_RECEIVED.
        return  mOrderInfo != null? (TextUtils.isEmpty(mOrderInfo.orderStatus)? IS_RECEIVED : mOrderInfo.orderStatus) : IS_RECEIVED;
    }

    /**
     * 获取正在进行着的订单
     */
    public OrderTrack getOrderInfo(){
        return  mOrderInfo != null? mOrderInfo : null;
    }

    /**
     * 获取订单号
     */
    public String getOrderCode(){
        // Returns "0" when no order is loaded.
        return mOrderInfo != null? mOrderInfo.orderCode : "0";
    }

    /**
     * 获取车辆编码
     */
    public String getCarCode(){
        return mOrderInfo != null? mOrderInfo.carCode : "";
    }

    /**
     * Minimum fare for booked orders; 0 until pricing rules arrive.
     */
    public double getLeastConsumption(){
        return cInfo != null ? cInfo.valuation.leastConsumption : 0.0;
    }

    /**
     * Minimum fare for airport pickups; 0 until pricing rules arrive.
     */
    public double getReceptionConsumption(){
        return cInfo != null ? cInfo.valuation.receptionConsumption : 0.0;
    }

    /**
     * 获取用户id
     */
    public String getUserId(){
        return mOrderInfo != null ? mOrderInfo.userId : "";
    }


    /**
     * 获取当前任务状态
     */
    public boolean isUnderway(){
        // True from init until onDestroy clears the order.
        return  mOrderInfo != null;
    }

    /**
     * 设置订单状态
     * @param state ->DRIVER_ARRIVAL：司机到达，开始进行等候计时
     */
    public void setOrderState(String state){
        // Only DRIVER_ARRIVAL has side effects here; other states change the field in memory only,
        // and callers such as startTrack, stopTrack and cancelOrder persist them with update.
        if( mOrderInfo != null ){
            mOrderInfo.orderStatus = state;
            if(state.equals("DRIVER_ARRIVAL")){   //如果司机已到达，开始进行等候计时
                mOrderInfo.driverArrivalTime = System.currentTimeMillis();
                TimeTickerUtil.getInstace().startTimer("KEY_ORDER_TRACK_RECORD");
                setOnRmtGaoDeGetListener();
                mOrderInfo.update(mOrderInfo.id);
                if(App.app.getSingleLocation() != null)
                    App.app.searchLiveWeather(App.app.getSingleLocation().getCity());
            }
        }
    }

    /**
     * 获取等待时间
     */
    public long getWaitTime(){
        // Milliseconds since driverArrivalTime, which setOrderState or init sets when the driver
        // arrives.
        return mOrderInfo != null ? System.currentTimeMillis() - mOrderInfo.driverArrivalTime : 0L;
    }

    /**
     * 设置天气
     */
    public void setWeather(String weather){
        // Only the first non-empty weather is kept, so later callbacks cannot change the weather
        // the pricing request was based on.
        if(mOrderInfo != null && !TextUtils.isEmpty(weather) && TextUtils.isEmpty(mOrderInfo.weather)){
            mOrderInfo.weather = weather;
            mOrderInfo.update(mOrderInfo.id);
        }
    }

    public String getWeather(){
        // Falls back to the sunny string when no weather is recorded.
        return mOrderInfo != null && !StringUtils.isEmptyString(mOrderInfo.weather) ? mOrderInfo.weather : MyApplication.getContext().getString(R.string.sunny);
    }

    public String getTimeleft() {
        return timeleft == null?"":timeleft;
    }

    public void setTimeleft(String timeleft) {
        this.timeleft = timeleft;
    }

    public String getDistanceleft() {
        return distanceleft == null?"":distanceleft;
    }

    public void setDistanceleft(String distanceleft) {
        this.distanceleft = distanceleft;
    }

    /**
     * 记录轨迹位点
     * @param aMapNaviLocation 位置对象
     */
    public void setNaviLocation(AMapNaviLocation aMapNaviLocation){
        // The raw location also goes to UpdateLocationManager; the converted copy carries latitude
        // and longitude as strings, which calculationTrack parses back.
        UpdateLocationManager.getInstance().setTrackLatLon(aMapNaviLocation);
        calculationTrack(getAMapNaviLocation(aMapNaviLocation));
    }

    private AMapLocationGetEntity getAMapNaviLocation(AMapNaviLocation aMapNaviLocation) {
        AMapLocationGetEntity location = new AMapLocationGetEntity();
        location.setLatitude(aMapNaviLocation.getCoord().getLatitude()+"");
        location.setLongitude(aMapNaviLocation.getCoord().getLongitude()+"");
        location.setBearing(aMapNaviLocation.getBearing());
        location.setSpeed(aMapNaviLocation.getSpeed());
        return location;
    }

    /**
     * 开始轨迹记录
     * @return 开启成功时返回true，开启失败时返回false
     */
    public synchronized boolean startTrack(){
        // Returns false with no loaded order and changes nothing.
        if( mOrderInfo == null ){
            return  false;
        }else {
            // The start time and the night flag are fixed once here, so the whole ride is priced
            // as night or day by its start time.
            mOrderInfo.startServiceTime = System.currentTimeMillis();
            mOrderInfo.isNight = isNight();
            setOrderState(IN_SERVICE);
            mOrderInfo.update(mOrderInfo.id);
            setOnRmtGaoDeGetListener();
            return  true;
        }
    }

    private boolean isNight() {
        long currentTimeMillis = System.currentTimeMillis();
        // Night runs from 23:00 (82,800,000 ms after day start) to 05:00 (18,000,000 ms after day
        // start), measured from midnight at UTC+8 as computed by getTodayZero.
        return currentTimeMillis > getTodayZero() + 82800000L || currentTimeMillis < getTodayZero() + 18000000L;
    }

    private long getTodayZero() {

        Date today = new Date();
        long millionSeconds = today.getTime();
        long millionSecondsOf24Houres = 24 * 60 * 60 * 1000;
        // Adding eight hours before subtracting the remainder of a whole day gives the start of the
        // current UTC+8 day plus eight hours; the value does not depend on the device time zone.
        long zeroOfCurrentTime = millionSeconds + 8 * 60 * 60 * 1000 - (millionSeconds + 8 * 60 * 60 * 1000) % millionSecondsOf24Houres;
        // Shifts that value back eight hours, to 00:00 at UTC+8 of the current day.
        return zeroOfCurrentTime - 8 * 60 * 60 * 1000; //currentTime here is in unit ms

    }

    /**
     * 计费过程
     */
    public synchronized void calculationTrack(AMapLocationGetEntity location){
        // Double.valueOf throws on a non-numeric string, so a bad coordinate stops the whole call.
        double nowLat = Double.valueOf(location.getLatitude());
        double nowLon = Double.valueOf(location.getLongitude());
        // Points count only while the order is IN_SERVICE and the coordinates pass
        // LocationUtil.isValidLatLng.
        if( mOrderInfo != null && getOrderState().equals(IN_SERVICE) && LocationUtil.isValidLatLng(nowLat, nowLon)){

            // The first point after service start or a restart only sets the reference point and
            // adds no mileage.
            if(lastRecordedPoint != null){
                double distance = getAltitudeDistance(location);
                // A jump is dropped when it comes under 2 seconds after the last point and exceeds
                // 500 m; for example 0.6 km after 1.5 s gives 600 > 500 and returns early.
                // lastRecordedPoint is kept, so the next point is measured from the older
                // position.
                if(System.currentTimeMillis() - lastRecordedPoint.time < 2000 && distance * 1000 > 500){      //采点间隔过短且距离过大时忽略该点
                    return;
                }
                countSlowTime(location);
                // Mileage is kept in kilometres, as getAltitudeDistance returns.
                mOrderInfo.mileage += distance;
            }

            lastRecordedPoint = getTrackLatLon(location);
            mOrderInfo.endTime = System.currentTimeMillis();

            // Each point is saved on its own and appended to the order's track list before the
            // order is updated.
            lastRecordedPoint.save();
            mOrderInfo.getTrackLatLons().add(lastRecordedPoint);
            mOrderInfo.update(mOrderInfo.id);

            // The notification shows mileage converted to whole metres and totalCost, which only
            // calculationCost updates, so the shown fare is the last computed one.
            String distance = MyApplication.getContext().getString(R.string.distance_fee, StringUtils.getFormatDistance((int)(mOrderInfo.mileage*1000), 2), StringUtils.getDigit(mOrderInfo.totalCost, 2) + "");
            setNotification(distance);

        }
    }

    /**
     * 计算与上一记录点之间的直线距离（公里）
     */
    private double getAltitudeDistance(AMapLocationGetEntity location) {
        double nowLat = Double.valueOf(location.getLatitude());
        double nowLon = Double.valueOf(location.getLongitude());
        double lineDistance = 0;
        // AMapUtils.calculateLineDistance returns metres for the straight line between the two
        // points; dividing by 1000 gives kilometres.
        lineDistance = AMapUtils.calculateLineDistance(new LatLng(lastRecordedPoint.lat, lastRecordedPoint.lon), new LatLng(nowLat, nowLon));
        return lineDistance / 1000 ;
    }

    //记录低速状态的时间
    private long countSlowTime(AMapLocationGetEntity location){
        // On the first call the interval starts now, so that call adds 0 ms.
        if(oldTimeMillis <= 0)
            oldTimeMillis = System.currentTimeMillis();

        // Speed is in metres per second; times 3.6 gives km/h, so 3 m/s is 10.8 km/h and counts as
        // slow.
        if(location.getSpeed()*3.6f < 15){     //移动速度小于15公里每小时进行低速计费
            mSlowTime = mSlowTime + (System.currentTimeMillis() - oldTimeMillis);
            oldTimeMillis = System.currentTimeMillis();
            // Slow time is credited in whole seconds once a minute has gathered; for example
            // 61,500 ms adds 61 seconds and the leftover 500 ms is dropped.
            if(mSlowTime >= 60000){
                mOrderInfo.slowTime += (int)(mSlowTime/1000);
                mSlowTime = 0;
            }
        }else{
            // Leaving low speed discards any slow stretch shorter than a minute.
            mSlowTime = 0;
            oldTimeMillis = System.currentTimeMillis();
        }
        return mSlowTime;
    }

    /**
     * Each point is stamped with the device time at recording, not the time of the fix.
     */
    private TrackLatLon getTrackLatLon(AMapLocationGetEntity location){
        TrackLatLon routeLatLon = new TrackLatLon();
        routeLatLon.trackId = mOrderInfo.orderCode;
        routeLatLon.lat = Double.valueOf(location.getLatitude());
        routeLatLon.lon = Double.valueOf(location.getLongitude());
        routeLatLon.bearing = location.getBearing();
        routeLatLon.speed = location.getSpeed();
        routeLatLon.time = System.currentTimeMillis();
        return routeLatLon;
    }


    /**
     * 结束轨迹记录
     * @return 结束成功时返回true，否者返回false
     */
    public synchronized boolean stopTrack(){

        // Returns false when no order is loaded or it already finished, so a repeated stop has no
        // effect.
        if(mOrderInfo == null || getOrderState().equals(IS_FINISHED)){
            return  false;
        } else {
            setOrderState(IS_FINISHED);
            removeRmtGaoDeGetListener();
            mOrderInfo.isFinished = true;
            // The finished state must be persisted before onDestroy, which clears mOrderInfo.
            mOrderInfo.update(mOrderInfo.id);
            onDestroy();
            return  true;
        }

    }

    /**
     * 取消订单
     */
    public synchronized boolean cancelOrder(){
        // Unlike stopTrack, this does not check the current status before cancelling.
        if( mOrderInfo != null ){
            setOrderState(CANCEL_ORDER);
            removeRmtGaoDeGetListener();
            mOrderInfo.update(mOrderInfo.id);
            onDestroy();
            return  true;
        }else{
            return  false;
        }
    }

    /**
     * Resets every piece of per-order state so the next init starts clean, including the fee
     * breakdown and the notification with id 2.
     */
    public void onDestroy(){
        if(mOrderInfo != null )
            mOrderInfo = null;
        if(cInfo != null)
            cInfo = null;
        isLoadCalculation = false;
        mSlowTime = 0;
        oldTimeMillis = 0;
        lastRecordedPoint = null;
        farKilometreFee = kilometreFee = nightFee = lowSpeedFee = timeFee = 0;
        cancelNotification();
        TimeTickerUtil.getInstace().startTimer("KEY_ORDER_TRACK_RECORD");
    }

    /**
     * 加载计费信息
     */
    private void loadCalculationInfo(){
        // The flag is set before the request so concurrent triggers skip it; mOrderInfo must be
        // non-null because its fields go into the request.
        isLoadCalculation = true;
        // The fee city comes from the latest single location, or is empty when no city code is
        // known.
        if(App.app.getSingleLocation() != null && ToolValidate.isNotEmpty(App.app.getSingleLocation().getCityCode()))
            feeCityCode = App.app.getSingleLocation().getCityCode();
        else
            feeCityCode = "";
        final Call<CalculationInfo> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCalculationInfo("Bearer "+ ConstantUtil.TOKEN, mOrderInfo.weather, mOrderInfo.vehicleType, mOrderInfo.vehicleClass, feeCityCode);
        call.enqueue(new Callback<CalculationInfo>() {
            @Override
            public void onResponse(Call<CalculationInfo> call, Response<CalculationInfo> response) {
                // Both callbacks clear the flag; a response with no body leaves cInfo null so the
                // next calculationCost call tries again.
                isLoadCalculation = false;
                 if(response.body()!= null){
                     cInfo = response.body();
                 }
            }

            @Override
            public void onFailure(Call<CalculationInfo> call, Throwable t) {
                isLoadCalculation = false;
            }
        });
    }

    /**
     * 当前费用计算
     */
    public synchronized double calculationCost(){
        double fee = 0;
        // While a request is in flight the overload runs with a null cInfo and yields 0; with no
        // rules and no request, a load starts and 0 is returned.
        if( mOrderInfo != null && (cInfo != null || isLoadCalculation)){
            fee = calculationCost(mOrderInfo, cInfo);
        } else if( mOrderInfo != null ){
            loadCalculationInfo();
        }
        return fee;
    }

    public synchronized double calculationCost( OrderTrack mOrderInfo, CalculationInfo cInfo ){
        double fa = 0d, fb = 0d, fc, fd, fe, fg, fh, real;
        if(mOrderInfo == null){
            real = 0;
        }else if(cInfo == null){
            real = 0;
        } else {
            //计费公式：费用 = (里程费 ＋ 夜间费 ＋ 低速费 ＋ 时长费) × (1 ＋ 波动系数)

            if(mOrderInfo.mileage > cInfo.valuation.startingKm){    //达到起步公里数
                // Example: startingKm 3, kilometrePrice 2, farKilometre 8, farAwayPrice 1,
                // startingPrice 10 and 10 km driven give fa = 14 and fb = 2, so fd = 26.
                fa = cInfo.valuation.kilometrePrice * (mOrderInfo.mileage-cInfo.valuation.startingKm);     //达到起步公里数后才开始计算公里数费用
                if(mOrderInfo.mileage > cInfo.valuation.farKilometre)
                    fb = cInfo.valuation.farAwayPrice * (mOrderInfo.mileage - cInfo.valuation.farKilometre);   //超过附加里程数后采用附加里程费用计算附加里程费
                else
                    fb = 0d;
                fd = fa + fb + cInfo.valuation.startingPrice;       //里程费
            }else{
                fd = cInfo.valuation.startingPrice;
            }
            if(mOrderInfo.isNight){     //夜间按里程加收夜间费
                fe = cInfo.valuation.nightPrice * mOrderInfo.mileage;
            }else{
                fe = 0;
            }
            // slowTime is in seconds; dividing by 60 charges per minute.
            if(mOrderInfo.slowTime > 0)     //仅在低速时间大于0时进行低速费计费
                fg = cInfo.valuation.lowSpeedPrice * (mOrderInfo.slowTime/60);       //低速费
            else
                fg = 0;
            // With a low-speed price set, slow minutes are taken out of the time fee so they are
            // not billed twice.
            if(cInfo.valuation.lowSpeedPrice > 0){
                fh = cInfo.valuation.timePrice * ((mOrderInfo.endTime - mOrderInfo.startServiceTime)/60000 - mOrderInfo.slowTime/60);    //时间费用（如果启用了低速费，就不对低速时间进行时间费用的累计）
            }else {
                fh = cInfo.valuation.timePrice * ((mOrderInfo.endTime - mOrderInfo.startServiceTime)/60000);  //时间费用

            }
            // When the mileage fee does not exceed the starting price, the fare is just the
            // starting price, with no night, low-speed, time or floating charge.
            if(fd > cInfo.valuation.startingPrice){      //超出起步价才加收浮动费用并加上夜间费用
                fc = (fd + fe + fg + fh) * (1 + cInfo.valuation.floating);    //波动费用
            }else{
                fc = fd;
            }

            // These minimums read the flags of the manager's current order, not of the order
            // passed in.
            if(getOrderInfo().isBespeak() && fc < cInfo.valuation.leastConsumption ){   //如果是预约用车则不应该低于预约用车的最低消费
                fc = cInfo.valuation.leastConsumption;
            }

            if(getOrderInfo().isMeetAircraft() && fc < cInfo.valuation.receptionConsumption ){      //如果是是接机用车的最低消费
                fc = cInfo.valuation.receptionConsumption;
            }

            // The breakdown fields keep the parts of the last calculation for getFeeDetails.
            farKilometreFee = fb;kilometreFee = fa;nightFee = fe;lowSpeedFee = fg;timeFee = fh;

            real = fc;
            mOrderInfo.totalCost = fc;
        }
        return real;
    }

    public ExtendCommonEntity getFeeDetails(){
        ExtendCommonEntity entity = new ExtendCommonEntity();
        // Details are filled only for an in-service order; otherwise an empty entity is returned.
        if(getOrderInfo() != null && getOrderInfo().orderStatus.equals(OrderManager.IN_SERVICE)) {
            // Recalculating here updates totalCost and the breakdown fields read below.
            double total = OrderManager.getInstamnce().calculationCost();
            if(getOrderInfo().isBespeak()) {
                // The airport-pickup minimum applies only to booked orders here; a booked order at
                // or below its minimum reports that minimum both as minimum and as total.
                if (getOrderInfo().isMeetAircraft()) {
                    double consumption = OrderManager.getInstamnce().getReceptionConsumption();
                    if(total <= consumption) {
                        entity.setMinimumConsumption(consumption);
                        entity.setTotal(consumption);
                    }else {
                        entity.setTotal(getOrderInfo().totalCost);
                    }
                }else {
                    double consumption = OrderManager.getInstamnce().getLeastConsumption();
                    if(total <= consumption) {
                        entity.setMinimumConsumption(consumption);
                        entity.setTotal(consumption);
                    }else {
                        entity.setTotal(getOrderInfo().totalCost);
                    }
                }
            }else {
                entity.setTotal(getOrderInfo().totalCost);
            }

            entity.setFarKilometreFee(farKilometreFee);
            // The far distance is the mileage beyond farKilometre, or 0 without pricing rules.
            entity.setFarKilometre(cInfo != null && mOrderInfo.mileage > cInfo.valuation.farKilometre ? mOrderInfo.mileage - cInfo.valuation.farKilometre : 0d);
            entity.setKilometreFee(kilometreFee);
            entity.setDistance(getOrderInfo().mileage);
            entity.setStartingPrice(cInfo != null ? cInfo.valuation.startingPrice : 0);

            entity.setNightFee(nightFee);
            entity.setLowSpeedFee(lowSpeedFee);
            // Low-speed time is reported in minutes, as the fee uses it.
            entity.setLowSpeedTime(mOrderInfo.slowTime/60);
            entity.setTimeFee(timeFee);
            entity.setTravelTime((mOrderInfo.endTime - mOrderInfo.startServiceTime)/60000);

            entity.setFloatFinalFee(cInfo != null ? cInfo.valuation.floating : 0d);

            entity.setDistanceleft(getDistanceleft());
            entity.setTimeleft(getTimeleft());
        }
        return entity;
    }

    private void setNotification(String distance ){
        // Uses notification id 2, the same id cancelNotification removes.
        NotificationUtil.notifyCommNotification(MyApplication.getContext().getString(R.string.begin_charge),
                System.currentTimeMillis(),
                MyApplication.getContext().getString(R.string.travel_account),
                distance,
                true,
                false,
                false,
                null,
                2
                );
    }

    private void cancelNotification(){
        NotificationUtil.cancel(2);
    }
}
