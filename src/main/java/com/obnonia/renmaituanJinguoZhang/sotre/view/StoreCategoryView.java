/*
 * MVP view contract with one callback delivering a list of CommodityTypeTwoInfosEntity items from
 * the lepin entity package.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeTwoInfosEntity;

import java.util.List;

public interface StoreCategoryView extends MvpView {
    /**
     * 获取列表
     *
     * @param cateList
     */
    void cateList(List<CommodityTypeTwoInfosEntity> cateList);

}
