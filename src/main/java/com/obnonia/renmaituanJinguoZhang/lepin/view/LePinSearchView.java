/*
 * Both callbacks deliver a CommodityQueryInitEntity, one for a category search and one for the
 * category list. Neither has a failure counterpart.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityQueryInitEntity;

public interface LePinSearchView extends BaseView {
    void selectCateSearch(CommodityQueryInitEntity result);

    void findCateList(CommodityQueryInitEntity result);
}
