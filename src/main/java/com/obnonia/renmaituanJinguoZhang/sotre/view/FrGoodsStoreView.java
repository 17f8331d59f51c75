/*
 * Generic MVP view contract that receives a list of any item type T together with an int argument.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;

import java.util.List;

public interface FrGoodsStoreView<T> extends MvpView {
    /***
     * 获取全部商品数据
     * @param list
     */
    void findAllGoodsList(List<T> list,int memu);
}
