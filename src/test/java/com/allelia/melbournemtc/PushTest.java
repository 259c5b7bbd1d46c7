/*
 * Checks, under Robolectric, what a push message and a new token do. A data message has to post a
 * notification titled by its "title" value, and a tap on that notification has to open Splash with
 * a "screen" extra that depends on the title. A new token has to land in shared preferences. The
 * one test sends three messages in turn through the same service instance.
 */
package com.allelia.melbournemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allelia.melbournemtc.activities.Splash;
import com.allelia.melbournemtc.fcm.MyFirebaseMessagingService;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Feeds the service one data message with the given title and body "text", then reads back
     * what it posted. It checks that the posted title matches and that the tap opens Splash, and
     * returns that intent so the caller can inspect its extras.
     */
    private Intent notifiedIntent(MyFirebaseMessagingService service, String title) {
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("title", title).addData("body", "text").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification under id 0 is read, so each of the three messages must be found
        // there for the title check to pass.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // A content PendingIntent can hold a stack of intents, and the last one is the activity
        // shown on top, so that one is checked.
        Intent intent = intents[intents.length - 1];
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void messageNotificationOpensSplashWithItsScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The three titles pick three outcomes: no "screen" extra for a plain title,
        // "announcement" for "New Announcement" and "obituary" for "Obituary notice".
        assertNull(notifiedIntent(service, "Harvest festival").getStringExtra("screen"));
        assertEquals("announcement", notifiedIntent(service, "New Announcement").getStringExtra("screen"));
        assertEquals("obituary", notifiedIntent(service, "Obituary notice").getStringExtra("screen"));

        // A new token is kept for the next login request.
        service.onNewToken("token-1");
        assertEquals("token-1", SharedPrefsUtils.getFcm(RuntimeEnvironment.getApplication()));
    }
}
