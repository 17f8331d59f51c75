/*
 * MVP view contract for a store detail screen, whose presenter pushes results through five
 * independent callbacks. Preferential data arrives as one call carrying three lists at once:
 * activities, cash coupons and group commodities. The store introduction comes as a single
 * StoreInfoO2OEntity. Comments and comment labels arrive in separate calls using the same entity
 * types as CommentO2OView, and a further callback delivers a list of StoreEntity. The interface
 * itself sets no order for these calls.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessCashCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessCroupCommodityListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessPreferentialActivitiesEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentInfoListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentLableEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreInfoO2OEntity;

import java.util.List;

public interface StoreDetailView extends MvpView {
    /***
     * 获取商家优惠信息
     * @param list
     * @param cashCoupon
     * @param groupCommodity
     */
    void getPreferentialInfo(List<BusinessPreferentialActivitiesEntity> list,
                             List<BusinessCashCouponListEntity> cashCoupon, List<BusinessCroupCommodityListEntity> groupCommodity);

    /**
     * 获取商家简介
     *
     * @param info
     */
    void getStoreInfo(StoreInfoO2OEntity info);

    /**
     * 获取评论
     *
     * @param commentInfo
     */
    void getEvaluation(List<CommentInfoListEntity> commentInfo);

    /**
     * 获取评论数和评论标签
     *
     * @param commentLable
     */
    void getEvaluationLable(List<CommentLableEntity> commentLable);

    /**
     * 获取店铺列表
     *
     * @param storeEntities
     */
    void findStoreList(List<StoreEntity> storeEntities);
}
