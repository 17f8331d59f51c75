/*
 * An Intent subclass carrying a single Status as a serializable extra, plus the Status and
 * BusinessType enums. Each Status value string doubles as the simple class name DriverProcess
 * loads for that state.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process;

import android.content.Intent;

import java.io.Serializable;

public class Intention extends Intent implements Serializable {
    public static final String ACTION="ACTION";

    public Intention(Status status){
        // The literal key matches ACTION, which getIntention reads back.
        putExtra("ACTION",status);
    }


    public Status getIntention(){
        return (Status) getSerializableExtra("ACTION");
    }


    public enum Status implements Serializable{
        /**
         * Renaming a value string needs the matching class in the status package renamed too, or
         * the reflective load fails and no proxy is shown.
         */
        EMPTY_STAUS("EmptyStatus"),WAIT_ORDER("WaitOrder") ,WAIT_DRIVER_STATUS("WaitDriverStatus"),WAIT_USER_STATUS("WaitUserStatus"),TRIPING_STATUS("TripingStatus"),TRIPED_STATUS("TripedStatus"),CANCEL_STAUS("CancelStaus");

        private String status;
        private Status(String status){
            this.status=status;
        }
        public String getValue(){
            return status;
        }
    }
    public enum BusinessType implements Serializable{
        FAST_TRAIN("FastTrain"),SPECIAL_TRAIN("SpecialTrain");
        private String type;
        private BusinessType(String status){
            type=status;
        }
        public String getValue(){
            return type;
        }
    }
}
