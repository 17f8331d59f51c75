/*
 * Android Intent subclass that carries one Status under the ACTION extra key; the constructor
 * stores it and getIntention reads it back by casting the serializable extra.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process;

import android.content.Intent;

import java.io.Serializable;

public class Intention extends Intent implements Serializable {

    public static final String ACTION="ACTION";
    /**
     * Each value string is the simple class name UserProcess appends to a package path to load the
     * matching screen, e.g. WAIT_ORDER gives WaitOrderStatus.
     */
    public enum Status implements Serializable {
        EMPTY_STAUS("EmptyStatus"),
        WAIT_ORDER("WaitOrderStatus"),
        WAIT_DRIVER_STATUS("WaitDriverStatus"),
        WAIT_USER_STATUS("WaitUserStatus"),
        TRIPING_STATUS("TripingStatus"),
        TRIPED_STATUS("TripedStatus"),
        CANCEL_STAUS("CancelStatus");
        private String status;
        Status(String status){
            this.status=status;
        }
        public String getValue(){
         return status;
        }
    }

    /**
     * UserProcess picks the package path by switching on the constant itself, not on this value
     * string.
     */
    public enum BusinessType implements Serializable {
        FAST_TRAIN("FastTrain"),
        SPECIAL_TRAIN("SpecialTrain");
        private String type;
        BusinessType(String status){
            this.type=status;
        }
        public String getValue(){
            return type;
        }
    }
    public Intention(Status status) {
        this.putExtra(Intention.ACTION,status);
    }

    public Status getIntention() {
        return (Status) getSerializableExtra(Intention.ACTION);
    }
}
