/*
 * Wraps a single DriverMsg that the constructor stores and that the getter and setter read or
 * replace. The reference is kept as given, not copied.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverMsg;

public class DriverMsgPushEvent {
    private DriverMsg newMsg;
    public DriverMsgPushEvent(DriverMsg driverMsg){
        this.newMsg=driverMsg;
    }

    public DriverMsg getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(DriverMsg newMsg) {
        this.newMsg = newMsg;
    }
}
