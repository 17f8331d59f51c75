/*
 * Both methods build the same PendingIntent from the service class and action in getPendingIntent.
 * Start and stop must therefore pass the same pair to reach the same alarm.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts a service again and again through the AlarmManager. The service and the action name the
 * alarm, so a stop with the same pair cancels what the start set up.
 */
public class PollingUtils {

    /**
     * Starts cls with the given action now and then every seconds seconds. A second start with the
     * same service and action replaces the first.
     */
    public static void startPollingService(Context context, int seconds, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(context, cls, action);
        // Taken from the elapsed-time clock that ELAPSED_REALTIME uses, so the first start is due
        // at once. This alarm type does not wake a sleeping device.
        long triggerAtTime = SystemClock.elapsedRealtime();
        // 1000L makes the product a long, so large intervals do not overflow int. Since Android
        // 4.4, repeating alarms are inexact and may fire later than the interval.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, seconds * 1000L, pendingIntent);
    }

    /**
     * Cancels the alarm of cls with the given action; nothing happens when none is set.
     */
    public static void stopPollingService(Context context, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(getPendingIntent(context, cls, action));
    }

    /**
     * Request code 0 is shared by all alarms, so they are told apart by service class and action.
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent instead of creating a second one.
     */
    private static PendingIntent getPendingIntent(Context context, Class<?> cls, String action) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // Android 12 and later refuse a PendingIntent without a mutability flag.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
