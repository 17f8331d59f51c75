/*
 * MVP view contract with one callback that hands the view a StoreConpouResult.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreConpouResult;

public interface UseConpouView extends MvpView {
    void useConpouResult(StoreConpouResult result);
}
