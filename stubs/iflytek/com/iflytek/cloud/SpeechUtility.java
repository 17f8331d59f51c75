/*
 * Stands in for iFlytek's SpeechUtility (com.iflytek.cloud), which no registry serves.
 * Plain stand-in: there is no speech service here. createUtility(...) makes the one instance that
 * getUtility() returns (null before); no speech component is installed and none can be downloaded,
 * so checkServiceInstalled() is false and getComponentUrl() is empty.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility(params);
        }
        return sUtility;
    }

    public static SpeechUtility getUtility() {
        return sUtility;
    }

    public boolean checkServiceInstalled() {
        return false;
    }

    public String getComponentUrl() {
        return "";
    }
}
