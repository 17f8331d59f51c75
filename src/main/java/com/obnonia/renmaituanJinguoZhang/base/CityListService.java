/*
 * Background service that downloads the province and city tree through TripModel, stores it in the
 * LitePal database, and stops itself. The request starts from a worker thread. On success, a
 * second thread saves the provinces, then each province's areas, then each city's nested list, and
 * finally reloads all provinces into ConstantUtil.PROVINCE_DATA. A failure or an exception also
 * calls stopSelf.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.CityInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.impl.TripModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CityListService extends BaseService {
    @Override
    public void onCreate() {
        super.onCreate();
        final TripModel tripModel = new TripModelImpl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    tripModel.getCitys(new NetCallback<CityInfo>() {
                        @Override
                        public void onSuccess(CityInfo cityInfo) {
                            if (cityInfo != null) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<Province> list = cityInfo.getContent();
                                        DataSupport.saveAll(list);
                                        for (Province province : list) {
                                            List<City> cityList = province.getAreas();
                                            DataSupport.saveAll(cityList);
                                            for (City city : cityList) {
                                                DataSupport.saveAll(city.getCitys());
                                            }
                                        }
                                        // Reads back every stored Province row, including rows
                                        // from earlier runs, into the shared static.
                                        ConstantUtil.PROVINCE_DATA = DataSupport.findAll(Province.class);
                                    }
                                }).start();
                            }
                            // Runs right after the save thread starts, without waiting for it; a
                            // null result stops here without saving.
                            CityListService.this.stopSelf();
                        }

                        @Override
                        public void onFail(String msg) {
                            CityListService.this.stopSelf();
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown on this thread land here; failures inside the inner
                    // save thread are not caught.
                    e.printStackTrace();
                    CityListService.this.stopSelf();
                }
            }
        }).start();
    }
}
