/*
 * MVP view contract with three separate callbacks: a category list with an int type, a single
 * goods info entity, and a call without data named for collection.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BeStoreCategory;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreGoodsInfoEntity;

import java.util.List;

public interface StoreGoodsView extends MvpView {
    /**
     * 获取左边
     *
     * @param cateList
     */
    void cateList(List<BeStoreCategory> cateList,int type );

    /**
     * 获取商品详情
     *
     * @param info
     */
    void storeInfo(StoreGoodsInfoEntity info);

    /***
     * 收藏
     */
    void collcetion();

}
