/*
 * MVP view contract receiving two lists separately: sorting entities for the left side, in the
 * shape CateScreeningLayout.initData takes, and store entities for the right.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;

import java.util.List;

public interface FoodView extends MvpView {
    /**
     * 获取左边
     *
     * @param sortingEntityList
     */
    void labelList(List<SortingEntity> sortingEntityList);
    /**
     * 获取右边
     *
     * @param storeEntityList
     */
    void contentList(List<StoreEntity> storeEntityList);
}
