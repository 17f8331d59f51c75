/*
 * A single boolean answer. It reads false until set, so an unfilled result looks the same as a
 * failed one.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * Common answer of the mall requests: whether the operation succeeded.
 */
public class LepinCommonResultEntity implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
