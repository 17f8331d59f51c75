/*
 * MVP view callback that receives two lists of album entities in one call, one for albums and one
 * named for goods.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.AblumEntity;

import java.util.ArrayList;

public interface AlbumView extends MvpView {
    /**
     * 获取相册列表
     *
     * @param  ablumList
     * @param goodList
     *
     */
    void albumList(ArrayList<AblumEntity> ablumList ,ArrayList<AblumEntity> goodList);
}
