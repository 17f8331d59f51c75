/*
 * Mutable bean with an update flag and two version strings. With no constructor declared, a new
 * instance starts with toUpdate false and both strings null until they are set.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class LocationVersionEntity {
    private boolean toUpdate;// 是否更新
    private String lableVersion;
    private String versionNumber;

    public boolean isToUpdate() {
        return toUpdate;
    }

    public void setToUpdate(boolean toUpdate) {
        this.toUpdate = toUpdate;
    }

    public String getLableVersion() {
        return lableVersion;
    }

    public void setLableVersion(String lableVersion) {
        this.lableVersion = lableVersion;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
