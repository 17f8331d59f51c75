/*
 * Carries an int status, a version name, a message and a downLoadUrl string, with no checks on any
 * of them.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class AboutUpdateEntity {

    /**
     * A primitive int, so it reads 0 when never set, and callers cannot tell an absent status from
     * an explicit 0.
     */
    private int status;
    private String versionName;
    private String message;
    private String downLoadUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
