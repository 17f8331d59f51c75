/*
 * Intent builder: each addParameter call puts an extra on one shared Intent and returns this so
 * calls can be chained, and forward sets the target class and starts it from the activity given.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Opens another screen with the parameters collected by addParameter. The parameters travel as
 * the Intent's extras, so the next screen reads them from its initParms Bundle or from
 * getIntent().
 */
public class Operation {

    private final Activity mActivity;
    /**
     * One Intent per Operation; calling forward twice on the same Operation sends the same extras
     * again.
     */
    private final Intent mIntent = new Intent();

    public Operation(Activity activity) {
        this.mActivity = activity;
    }

    public Operation addParameter(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Operation addParameter(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Operation addParameter(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Operation addParameter(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    /** Starts the screen with the parameters added so far. */
    public void forward(Class<? extends Activity> activityClass) {
        // The target class is set last, so parameters can be added before the destination is
        // chosen.
        mIntent.setClass(mActivity, activityClass);
        mActivity.startActivity(mIntent);
    }
}
