/*
 * MVP view contract of five callbacks without arguments, so each one can only signal its section
 * to the view and carries no data.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;

public interface StoreView extends MvpView {
    /**
     * 品牌专区
     */
    void brandZone();

    /**
     * 优惠专区
     */
    void preferentialZone();

    /**
     * 品质推荐
     */
    void qualityList();

    /**
     * 推荐店铺
     */
    void recommendedStoreList();

    /**
     * 查询店铺分类列表
     */
    void findCaetList();

}
