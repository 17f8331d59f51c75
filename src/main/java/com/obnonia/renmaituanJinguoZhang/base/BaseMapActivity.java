/*
 * Activity base that starts a one-shot, high-accuracy AMap location request when an EventBus
 * string event asks for it. A successful fix is copied into ConstantUtil's static MAP_ fields. The
 * kind of request is kept in la_count and read by the listener when the fix arrives. A city
 * refresh either offers a city switch or stores the fix as the selected coordinates, and a search
 * request posts a LocationResultEvent.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.LocationResultEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.litepal.crud.DataSupport;

public abstract class BaseMapActivity extends BaseActivity {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Request kind set by helloBaseEvent: 1 for init, 2 for city refresh, 3 for search. The
     * listener resets 2 and 3 to 0 once handled, and leaves 1 as it is.
     */
    private int la_count;

    /**
     * Handled on the posting thread, and any other string is ignored. Each matching event builds a
     * fresh client and listener, replacing the references in the public fields.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloBaseEvent(String msg) {
        if ("BaseActivityInitLocation".equals(msg)) {
            la_count = 1;
            initLocation();
        } else if ("RefreshCityLocation".equals(msg)) {
            la_count = 2;
            initLocation();
        } else if ("SearchActivityInitLocation".equals(msg)) {
            la_count = 3;
            initLocation();
        }
    }

    private void initLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means success; a null or failed result leaves every shared
                    // field as it was.
                    if (aMapLocation.getErrorCode() == 0) {
                        ConstantUtil.MAP_LATITUDE = aMapLocation.getLatitude() + "";
                        ConstantUtil.MAP_LONGITUDE = aMapLocation.getLongitude() + "";
                        ConstantUtil.MAP_ADDRESS = aMapLocation.getAddress();
                        ConstantUtil.MAP_PROVINCE = aMapLocation.getProvince();
                        ConstantUtil.MAP_CITY = aMapLocation.getCity();
                        ConstantUtil.MAP_DISTRICT = aMapLocation.getDistrict();
                        ConstantUtil.MAP_STREET = aMapLocation.getStreet();
                        ConstantUtil.MAP_STREETNUM = aMapLocation.getStreetNum();
                        ConstantUtil.MAP_CITYCODE = aMapLocation.getCityCode();

                        // MAP_CITYID is looked up by city name in the local LitePal City table; if
                        // no row matches, the previous id stays.
                        if (null != ConstantUtil.MAP_CITY && !ConstantUtil.MAP_CITY.isEmpty()) {
                            City ci = DataSupport.where("name = ?", ConstantUtil.MAP_CITY).findFirst(City.class);
                            if (ci != null) {
                                ConstantUtil.MAP_CITYID = "" + ci.getCityCode();
                            }
                        }

                        if (la_count == 2) {
                            la_count = 0;

                            // A located city that differs from SELECT_CITY is passed to
                            // switchCityDialog. A matching one updates the selected coordinates
                            // both in memory and in ToolSp.
                            if (!ConstantUtil.MAP_CITY.equals(ConstantUtil.SELECT_CITY)) {
                                switchCityDialog(aMapLocation);
                            } else {
                                ConstantUtil.SELECT_LATITUDE = aMapLocation.getLatitude() + "";
                                ConstantUtil.SELECT_LONGITUDE = aMapLocation.getLongitude() + "";
                                ToolSp.put(BaseMapActivity.this, "SELECT_LATITUDE", ConstantUtil.SELECT_LATITUDE);
                                ToolSp.put(BaseMapActivity.this, "SELECT_LONGITUDE", ConstantUtil.SELECT_LONGITUDE);
                            }
                        } else if (la_count == 3) {
                            la_count = 0;
                            EventBus.getDefault().post(new LocationResultEvent());
                        }

                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-mode on, each startLocation call delivers a single fix to the listener.
        mLocationOption.setOnceLocation(true); //设置单次定位
        mLocationOption.setOnceLocationLatest(true); //设置返回最近3s内精度最高的一次定位结果
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
}
