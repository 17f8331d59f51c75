/*
 * A started service whose every start posts one RefreshNearbyCarEvent on the default EventBus and
 * then stops itself.
 */
package com.obnonia.renmaituanJinguoZhang.car.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshNearbyCarEvent;

import de.greenrobot.event.EventBus;

/**
 * Started every few seconds by PollingUtils while the passenger's map is open; each start tells
 * the map, through a RefreshNearbyCarEvent, to search the cars around its centre again.
 */
public class RefreshNearCarService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it is reached only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reaches whatever subscribers are registered at that moment; with none, nothing reacts.
        EventBus.getDefault().post(new RefreshNearbyCarEvent());
        // Nothing runs between two alarms, so the service ends until the next one.
        stopSelf(startId);
        // If the process is killed, the system does not recreate the service; the next start
        // brings it back.
        return START_NOT_STICKY;
    }
}
