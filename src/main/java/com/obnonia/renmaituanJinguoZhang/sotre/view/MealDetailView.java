/*
 * MVP view contract with one callback that hands the view a BusinesMealDetailEntity.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinesMealDetailEntity;

public interface MealDetailView extends MvpView {
    void successData(BusinesMealDetailEntity entity);
}
