/*
 * Services built on this are started, not bound: onBind returns null for every intent.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the started (not bound) services.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
