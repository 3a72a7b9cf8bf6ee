/*
 * Posts a system status-bar notification with a given title and text. On Android O and later it
 * first creates a high-importance channel and builds the notification against it. Older versions
 * use the compat builder with no channel. Every notification is posted with id 1, so each new one
 * replaces the one before.
 */
package com.rr.hitube.notice;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NotificationUtils extends ContextWrapper {

    public static final String id = "channel_1";
    public static final String name = "channel_name_1";
    /**
     * Fetched lazily by getManager and then reused.
     */
    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // Creating a channel with an id that already exists is accepted by the platform, so
        // sendNotification can call this before every post.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content) {
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true);
    }

    /**
     * Pre-O path: the compat builder is built without a channel id.
     */
    public NotificationCompat.Builder getNotification_25(String title, String content) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true);
    }

    public void sendNotification(String title, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建
            createNotificationChannel();
            Notification notification = getChannelNotification(title, content).build();
            // A fixed id of 1 means a later call replaces the visible notification rather than
            // adding one.
            getManager().notify(1, notification);
        } else {
            //创建
            Notification notification = getNotification_25(title, content).build();
            getManager().notify(1, notification);
        }
    }
}
