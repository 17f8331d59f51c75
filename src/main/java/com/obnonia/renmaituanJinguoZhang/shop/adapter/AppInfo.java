/*
 * Value holder for an app's name, icon, packName string and a download flag, set through either
 * constructor and then read or changed through getters and setters.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.graphics.drawable.Drawable;

/**
 * 封装应用程序信息
 */
public class AppInfo {
    // 应用程序的名称
    private String appNam;
    // 应用程序的图标
    private Drawable icon;
    private String packName;
    /**
     * False unless the four-argument constructor or setNeedDownload sets it.
     */
    private boolean isNeedDownload;

    /**
     * The three-argument form leaves isNeedDownload at false.
     */
    public AppInfo(String appNam, Drawable icon, String packName) {
        this.appNam = appNam;
        this.icon = icon;
        this.packName = packName;
    }

    public AppInfo(String appNam, Drawable icon, String packName, boolean isNeedDownload) {
        this.appNam = appNam;
        this.icon = icon;
        this.packName = packName;
        this.isNeedDownload = isNeedDownload;
    }

    public String getAppNam() {
        return appNam;
    }

    public void setAppNam(String appNam) {
        this.appNam = appNam;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public boolean isNeedDownload() {
        return isNeedDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        isNeedDownload = needDownload;
    }
}
