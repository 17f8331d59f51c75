/*
 * Immutable event carrying an int user type that is fixed at construction.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class CarOrDriverEvent {

    private int userType;

    public CarOrDriverEvent(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }
}
