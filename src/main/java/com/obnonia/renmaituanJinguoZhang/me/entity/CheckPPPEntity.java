/*
 * Carries one boolean status, which reads false whenever it was never set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class CheckPPPEntity {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
