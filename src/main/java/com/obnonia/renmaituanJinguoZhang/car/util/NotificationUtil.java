/*
 * Builds Android notifications with NotificationCompat and posts or cancels them through the
 * system NotificationManager obtained from App.app. getCommNotification assembles one
 * notification, and notifyCommNotification and notifyNotification both build and post it under the
 * caller's id. genereateNotificationId hands out ids that never collide with the two reserved
 * constants.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v7.app.NotificationCompat;

import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.R;

import java.util.HashSet;

/**
 * Notification 创建类
 */

public class NotificationUtil {

    public static final int NotificationIdEmergencyCall = 1;
    public static final int NotificationIdSystem = 2;

    /**
     * Ids reserved for fixed notifications; generated ids skip every value in this set.
     */
    private static final HashSet<Integer> staticNotificationIds = new HashSet<Integer>();

    static {
        staticNotificationIds.add(NotificationIdEmergencyCall);
        staticNotificationIds.add(NotificationIdSystem);
    }

    /**
     * Last id handed out; it starts at 0 and only grows.
     */
    private static volatile int lastGenerateId = 0;

    private static Notification notification;

    public static int genereateNotificationId() {
        // Pre-increments until the value is not reserved. From 0, it tries 1 and 2, which are both
        // reserved, and returns 3; the next call returns 4.
        while (staticNotificationIds.contains(++lastGenerateId))
            ;
        return lastGenerateId;
    }

    /**
     * Sets or clears the mask bits in place. With flags 0x10 and mask 0x20, true gives 0x30 and
     * false leaves 0x10.
     */
    public static void setFlag(Notification notification, int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public static void notify(int notifyId, Notification notification) {
        NotificationManager mNotificationManager = (NotificationManager) App.app.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(notifyId, notification);
    }

    public static void cancel(int notifyId) {
        NotificationManager mNotificationManager = (NotificationManager) App.app.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.cancel(notifyId);
    }

    public static void notifyCommNotification(String tickText, long when,
                                              String contentTitle, String contentText, boolean isAlwaysShow,
                                              boolean ring, boolean vibrate, PendingIntent pendingIntent,
                                              int notificationId) {
        // Gives the same result as notifyNotification, but goes through the notify helper.
        notify(notificationId, getCommNotification(tickText, when, contentTitle,
                contentText, isAlwaysShow, ring, vibrate, pendingIntent));
    }

    public static void notifyNotification(String tickText, long when,
                                          String contentTitle, String contentText, boolean isAlwaysShow,
                                          boolean ring, boolean vibrate, PendingIntent pendingIntent,
                                          int notificationId) {
        NotificationManager nm = (NotificationManager) App.app
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification mNotification = getCommNotification(tickText, when, contentTitle, contentText, isAlwaysShow, ring, vibrate, pendingIntent);
        nm.notify(notificationId, mNotification);
    }
    public static Notification getCommNotification(String tickText, long when,
                                                   String contentTitle, String contentText, boolean isAlwaysShow,
                                                   boolean ring, boolean vibrate, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                App.app);

        builder.setSmallIcon(R.mipmap.about_img);
        builder.setTicker(tickText);
        // With a null intent, no content intent is set.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        // A when of zero or less leaves the builder's own timestamp.
        if (when > 0) {
            builder.setWhen(when);
        }

        // Both ring and vibrate give DEFAULT_ALL. One of them gives only that default, and neither
        // sets no defaults.
        if (ring && vibrate) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else if (ring) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        } else if (vibrate) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        // The flags must be applied after build, because they change the built Notification and
        // not the builder.
        Notification notification = builder.build();
        // Auto-cancel is always on. No-clear is switched on only for isAlwaysShow and is cleared
        // otherwise.
        setFlag(notification, Notification.FLAG_AUTO_CANCEL, true);
        setFlag(notification, Notification.FLAG_NO_CLEAR, isAlwaysShow);

        return notification;
    }
}
