/*
 * Loads province, city and area lists for a three-level picker, reading them from the LitePal
 * local database and filling three adapters that the view supplies. When no provinces are stored
 * yet, it fetches the whole tree through TripModel, saves every level, and then fills the adapters
 * from the saved rows. getProvince starts the chain. getCity reads the province selected in the
 * province adapter, and getArea reads the city selected in the city adapter, so each step relies
 * on the adapter filled by the step before it.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.Area;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.CityInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.contract.CitySelectContract;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

public class CitySelectPresenter extends BasePresenter implements CitySelectContract.Presenter {

    /**
     * Filled by the members injector after construction, so it stays null until injection has run.
     */
    @Inject
    TripModel tripModel;
    /**
     * Cache for the cast view, filled on first use by getDriverCarView.
     */
    private CitySelectContract.View mCitySelectView;

    @Inject
    public CitySelectPresenter() {
    }

    @Override
    public void getProvince() {
        List<Province> provinces = null;
        // A failed query is only printed, which leaves provinces null and sends control into the
        // download branch.
        try {
            provinces = DataSupport.findAll(Province.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both null and empty mean the local tables have not been filled yet.
        if (provinces == null || provinces.isEmpty()) {
            getDriverCarView().shoewLoading(MyApplication.getContext().getString(R.string.is_init_city_data));
            // The fetch is started from a separate thread, so getProvince returns right away while
            // the loading message stays up.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        tripModel.getCitys(new NetCallback<CityInfo>() {
                            @Override
                            public void onSuccess(CityInfo cityInfo) {
                                getDriverCarView().hideLoading();
                                // A null response leaves the database and the adapters unchanged.
                                if (cityInfo != null) {
                                    List<Province> contents = cityInfo.getContent();
                                    // Saves the levels from the top down: first the provinces,
                                    // then each province's getAreas list of City, then each city's
                                    // getCitys list.
                                    DataSupport.saveAll(contents);
                                    for (Province province : contents) {
                                        List<City> cities = province.getAreas();
                                        DataSupport.saveAll(cities);
                                        for (City city : cities) {
                                            DataSupport.saveAll(city.getCitys());
                                        }
                                    }
                                    getDriverCarView().hideLoading();
                                    // Reads the provinces back from the database instead of using
                                    // the parsed list, and keeps them in
                                    // ConstantUtil.PROVINCE_DATA for other screens.
                                    List<Province> provinces = DataSupport.findAll(Province.class);
                                    ConstantUtil.PROVINCE_DATA = provinces;
                                    getDriverCarView().getProvinceAdapter().setDatas(provinces);
                                    getCity();
                                    getArea();
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                getDriverCarView().hideLoading();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            getDriverCarView().getProvinceAdapter().setDatas(provinces);
            getCity();
            getArea();
        }
    }

    @Override
    public void getCity() {
        // Finds the City rows whose provAdcode equals the adcode of the selected province,
        // appending it to "" to make the string argument. The province adapter must hold an item
        // at the selected index.
        List<City> cities = DataSupport.where("provAdcode = ?", "" + getDriverCarView().getProvinceAdapter().getItem(getDriverCarView().getSelectedProvince()).getAdcode()).find(City.class);
        getDriverCarView().getCityAdapter().setDatas(cities);
    }

    @Override
    public void getArea() {
        // With 3 cities, a selected index of 2 passes the check (3 > 2) and the areas are queried.
        // An index of 3 fails it and clears the area list.
        if (getDriverCarView().getCityAdapter().getCount() > getDriverCarView().getSelectedCity()) {
            int areaAdcode = getDriverCarView().getCityAdapter().getItem(getDriverCarView().getSelectedCity()).getAdcode();
            // Finds the Area rows whose areaAdcode equals the selected city's adcode.
            List<Area> areas = DataSupport.where("areaAdcode = ?", "" + areaAdcode).find(Area.class);
            getDriverCarView().getAreaAdapter().setDatas(areas);
        } else {
            getDriverCarView().getAreaAdapter().setDatas(new ArrayList<Area>());
        }
    }

    /**
     * Casts getView() only once, then reuses the cached reference on later calls.
     */
    private CitySelectContract.View getDriverCarView() {
        if (mCitySelectView == null) {
            mCitySelectView = (CitySelectContract.View) getView();
        }
        return mCitySelectView;
    }

}
