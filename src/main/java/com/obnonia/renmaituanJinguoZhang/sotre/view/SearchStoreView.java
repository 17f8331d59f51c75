/*
 * Search contract built on the car module's BaseView rather than MvpView: success brings a list of
 * strings, failure a message.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

import java.util.List;

public interface SearchStoreView extends BaseView {
    void searchResultSuccess(List<String> bean);
    void searchResultFail(String message);
}
