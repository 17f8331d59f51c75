/*
 * Declares the MVP contract for the driver's online/offline screen. The presenter starts, stops
 * and initialises online status, loads the day's work listing and keeps a message list. The view
 * holds the online status as an int, switches the online and offline UI, and refreshes the listing
 * and messages it is handed.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.contract;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverMsg;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSameDayOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

import java.util.LinkedList;

public interface DriverCarContract {

    interface Presenter {

        void initCarOnlineStatus();

        /**
         * The presenter owns this message list; addDriverMsg grows it and the view gets it through
         * updataDriverMsgs.
         */
        LinkedList<DriverMsg> getDriverMsgs();

        void getDriverWorkListing();

        void carOnline();

        void carOffLine();

        void addDriverMsg(DriverMsg msg);

    }

    interface View extends BaseView {

        void toLogin();
        /**
         * The view stores the online status, and the presenter reads and writes it through this
         * getter and setCarOnlineStatus.
         */
        int getCarOnlineStatus();

        void setCarOnlineStatus(int status);

        String getTableID();

        /**
         * Lets the presenter block the online button while a status change is in flight.
         */
        void setDriverOnLineButtonClickable(boolean clickable);

        void startRippleAnimation(boolean start);

        void showToast(String msg);

        void carOnline();

        void updateDriverWorkListing(DriverSameDayOrderInfoEntity workListing);

        void updataDriverMsgs(LinkedList<DriverMsg> driverMsgs);

        void carOffLine();

        void closeSpringViewRefresh();

        void shoewLoading(String msg);

        void hideLoading();

        void setCarOffLineUi();

        void setCarOnlineUi();

    }

    interface Model{

    }

}
