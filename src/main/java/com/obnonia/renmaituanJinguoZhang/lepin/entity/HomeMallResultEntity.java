/*
 * Holds the home page result: a success flag, a list of floor entries and a list of bottom menu
 * entries. Each is stored and returned as given with no default, so unset lists read as null.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

public class HomeMallResultEntity implements Serializable {
    private boolean success; // 是否成功
    private List<HomeModeEntity> homeModeInfos; // 首页楼层信息
    private List<HomeMenuEntity> homeMenuInfos; // 下排菜单信息

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<HomeModeEntity> getHomeModeInfos() {
        return homeModeInfos;
    }

    public void setHomeModeInfos(List<HomeModeEntity> homeModeInfos) {
        this.homeModeInfos = homeModeInfos;
    }

    public List<HomeMenuEntity> getHomeMenuInfos() {
        return homeMenuInfos;
    }

    public void setHomeMenuInfos(List<HomeMenuEntity> homeMenuInfos) {
        this.homeMenuInfos = homeMenuInfos;
    }
}
