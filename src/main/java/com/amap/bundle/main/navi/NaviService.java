/*
 * Runs as a foreground service with a low-importance ongoing notification for as long as it is
 * started. It removes that notification when it is destroyed.
 */
package com.amap.bundle.main.navi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.module.main.ui.R;

/**
 * Keeps navigation in the foreground while NaviPage guides; NaviPresenter starts it with the
 * route and stops it when guidance ends.
 */
public class NaviService extends Service {
    public static final String CHANNEL_ID = "navi";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Notification channels are required from Android 8.0 on. Creating a channel whose id
        // already exists changes nothing, so repeated starts are harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "导航", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.v3_icon)
                .setContentTitle("导航中")
                .setOngoing(true)
                .build();
        // The service must enter the foreground soon after it is started, or the system stops it.
        // The notification is shown for the whole time.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // true also removes the notification, so no stale notice stays after navigation ends.
        stopForeground(true);
        super.onDestroy();
    }
}
