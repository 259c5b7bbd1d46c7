/*
 * Turns each incoming Firebase Cloud Messaging data message into a system notification and records
 * each new registration token. onMessageReceived copies the "title" and "body" entries from the
 * message data into two fields and passes them to Notification. Notification creates the "default"
 * channel, builds the notification and posts it. Tapping the notification opens Splash, with a
 * "screen" extra chosen from keywords in the title. onNewToken hands the token to
 * SharedPrefsUtils.setFcm.
 */
package com.allelia.melbournemtc.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.Splash;
import com.allelia.melbournemtc.util.SharedPrefsUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Both fields start empty and are written only when the data map holds the key. A message
     * without "title" or "body" reuses whatever this service instance stored last.
     */
    private String title = "";
    private String body = "";
    private String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getFrom gives the sender or topic. It is logged only and plays no part in the
        // notification.
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Only the data map is read here. The notification block a message may carry
        // (getNotification) is not consulted.
        if (remoteMessage.getData().get("title") != null) {
            title = remoteMessage.getData().get("title");
        }
        if (remoteMessage.getData().get("body") != null) {
            body = remoteMessage.getData().get("body");
        }
        // Notification takes the two fields as parameters, which shadow the fields inside that
        // method.
        Notification(title, body);
    }

    private void Notification(String title, String body) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8 (API 26). Creating a channel whose id
        // already exists keeps the importance the user may have changed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "default" must match the channel id given to the builder below. On API 26+ a
            // notification posted to a channel that was never created is not shown.
            NotificationChannel notificationChannel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // The expanded style shows the full body under the title and repeats the body as its
        // summary line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.setSummaryText(body);
        // The large icon is decoded from the launcher mipmap again for every message.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // On API 26+ the channel's importance governs sound and vibration. Priority, vibration,
        // lights and defaults act on older versions. The vibrate pattern reads as wait 0 ms,
        // vibrate 100, pause 50, vibrate 100.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.drawable.noti)
                .setAutoCancel(true)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setStyle(bigTextStyle)
                .setTicker(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(new long[]{0, 100, 50, 100})
                .setColor(ContextCompat.getColor(MyFirebaseMessagingService.this, R.color.colorPrimary))
                .setLights(0xFF9F2161, 300, 100)
                .setPriority(3)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentText(body);
        Intent resultIntent;
        // The match ignores case, so "New ANNOUNCEMENT" sets screen to "announcement".
        // Announcement is tested first, so a title naming both words also goes there.
        if (title.toLowerCase().contains("announcement")) {
            resultIntent = new Intent(MyFirebaseMessagingService.this, Splash.class).putExtra("screen", "announcement");
        } else if (title.toLowerCase().contains("obituary")) {
            resultIntent = new Intent(MyFirebaseMessagingService.this, Splash.class).putExtra("screen", "obituary");
        } else {
            // Without a "screen" extra, Splash gets no hint of which screen to open.
            resultIntent = new Intent(MyFirebaseMessagingService.this, Splash.class);
        }
        // The task stack gives the opened activity a back stack. addParentStack adds any parents
        // declared for Splash in the manifest, then resultIntent goes on top.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
        stackBuilder.addParentStack(Splash.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 and notify id 0 are fixed. Each new message replaces the previous
        // notification, and FLAG_UPDATE_CURRENT overwrites the extras of the existing pending
        // intent. From Android 12 a pending intent must say whether it is mutable.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The notification is dismissed on tap because setAutoCancel(true) was set above.
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, mBuilder.build());

    }

    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
        // onNewToken runs when Firebase issues a fresh registration token. The token is stored for
        // later reads and is not sent anywhere from this class.
        SharedPrefsUtils.setFcm(getApplicationContext(), s);
    }
}
