/*
 * Bundles the starting data for a commodity query: combined filter conditions, a brand object,
 * brand lists keyed by string, store service entries and second-level types. Each field starts as
 * a new empty object or collection, so the getters return non-null values until a setter stores
 * null.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品查询初始化返回类
 * <p/>
 * <p/>
 * 属性           类型                                          描述
 * screen     ScreenDtoEntity                               组合查询条件
 * brankDto   BrankDtoEntity                                品牌对象
 * brankLetters Map<String,List<BaseChildrenDtoEntity>      品牌集合
 * storeServerInfos  List<BaseChildrenDtoEntity>            门店服务列表
 * twoTypes   List<CommodityTypeTwoInfosEntity>             二级类型集合
 */
public class CommodityQueryInitEntity implements Serializable {
    /**
     * Created eagerly so that a fresh instance can be read without null checks. Setters replace
     * the whole object with the reference passed in rather than merging into it.
     */
    private ScreenDtoEntity screen = new ScreenDtoEntity();
    private BrankDtoEntity brankDto = new BrankDtoEntity();
    /**
     * Each key maps to a brand list. A HashMap keeps no key order, so any ordering by key has to
     * be applied by whoever reads it.
     */
    private Map<String, List<BaseChildrenDtoEntity>> brankLetters = new HashMap<>();
    private List<BaseChildrenDtoEntity> storeServerInfos = new ArrayList<>();
    private List<CommodityTypeTwoInfosEntity> twoTypes = new ArrayList<>();


    public ScreenDtoEntity getScreen() {
        return screen;
    }

    public void setScreen(ScreenDtoEntity screen) {
        this.screen = screen;
    }

    public BrankDtoEntity getBrankDto() {
        return brankDto;
    }

    public void setBrankDto(BrankDtoEntity brankDto) {
        this.brankDto = brankDto;
    }

    public Map<String, List<BaseChildrenDtoEntity>> getBrankLetters() {
        return brankLetters;
    }

    public void setBrankLetters(Map<String, List<BaseChildrenDtoEntity>> brankLetters) {
        this.brankLetters = brankLetters;
    }

    public List<BaseChildrenDtoEntity> getStoreServerInfos() {
        return storeServerInfos;
    }

    public void setStoreServerInfos(List<BaseChildrenDtoEntity> storeServerInfos) {
        this.storeServerInfos = storeServerInfos;
    }

    public List<CommodityTypeTwoInfosEntity> getTwoTypes() {
        return twoTypes;
    }

    public void setTwoTypes(List<CommodityTypeTwoInfosEntity> twoTypes) {
        this.twoTypes = twoTypes;
    }
}
