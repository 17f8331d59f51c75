/*
 * Declares the MVP contract for picking a province, city and area. The presenter loads each level,
 * while the view supplies the three list adapters and the selected positions the presenter reads,
 * plus a loading indicator. The model is empty.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.contract;

import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

public interface CitySelectContract {

    interface Presenter {

        void getProvince();

        void getCity();

        void getArea();

    }

    interface View extends BaseView {

        void shoewLoading(String msg);

        void hideLoading();

        CitySelectActivity.ProvinceAdapter getProvinceAdapter();

        CitySelectActivity.CityAdapter getCityAdapter();

        CitySelectActivity.AreaAdapter getAreaAdapter();

        int getSelectedProvince();

        int getSelectedCity();

        int getSelectedArea();

    }

    interface Model {

    }

}
