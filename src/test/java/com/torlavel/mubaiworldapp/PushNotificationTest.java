/*
 * Robolectric tests that feed FCM intents to MyFirebaseMessagingService and check the
 * notifications it posts. Permission to post is granted before each test. deliver starts a new
 * service per intent, then shuts down and waits on the service's executor so that its
 * off-main-thread work, such as image downloads, has finished before reading the
 * NotificationManager. push builds a message from alternating keys and values, adds a from sender,
 * and sends it with the receive action. The last test also covers the token path and MainActivity
 * saving the token at start.
 */
package com.torlavel.mubaiworldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    // Delivers an intent to the service as FCM does, waits for its work off the main thread and returns
    // the notifications that it posted.
    private List<Notification> deliver(String action, Bundle extras) throws InterruptedException {
        // Clears earlier posts so the list holds only this delivery's notifications.
        manager.cancelAll();
        Intent intent = new Intent(action).putExtras(extras);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, intent)
                .create().startCommand(0, 1).get();
        // shutdown lets queued work finish; the assert fails if it takes over 10 s.
        service.executor.shutdown();
        assertTrue(service.executor.awaitTermination(10, TimeUnit.SECONDS));
        return shadowOf(manager).getAllNotifications();
    }

    private List<Notification> push(String... keysAndValues) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("from", "1234");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Assumes an even number of arguments: keys at even positions, each followed by its
            // value.
            extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return deliver("com.google.android.c2dm.intent.RECEIVE", extras);
    }

    @Test
    public void aPushBecomesANotificationThatOpensItsPage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG, so that the image download returns decodable bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 takes any free port on loopback; it is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sale.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String image = "http://localhost:" + server.getAddress().getPort() + "/sale.png";
        List<Notification> posted;
        try {
            posted = push("gcm.n.title", "Sale", "gcm.n.body", "Half price today", "gcm.n.image", image,
                    "title", "Ignored", "url", "https://example.com/sale");
        } finally {
            // Stopped in finally so the port is freed even if the delivery throws.
            server.stop(0);
        }

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, notification.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(MyFirebaseMessagingService.CHANNEL_ID).getImportance());
        // The gcm.n.* keys win over the data part's title, so "Ignored" is not shown.
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_TEXT));
        // The downloaded image gives the big-picture template.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The url key becomes the target_url extra that MainActivity opens.
        assertEquals("https://example.com/sale", open.getStringExtra("target_url"));
    }

    @Test
    public void theDataPartFillsInAndAFailedImageGivesBigText() throws Exception {
        // Nothing listens on port 1, so the image download fails and the body is shown as big
        // text.
        Notification notification = push("title", "News", "message", "Read on", "image", "http://localhost:1/none.png",
                "targetUrl", "https://example.com/news").get(0);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read on", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("https://example.com/news",
                shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("target_url"));

        Notification bodyOnly = push("body", "Only a body", "link", "https://example.com/l").get(0);
        // With no title in the message, the app's name is used.
        assertEquals(app.getString(R.string.app_name), bodyOnly.extras.getString(Notification.EXTRA_TITLE));
        // A message with neither a title nor a body posts nothing.
        assertEquals(0, push("url", "https://example.com/", "image", "http://localhost:1/x.png").size());
    }

    @Test
    public void noNotificationWithoutPermission() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission denied, even a message with a title posts nothing.
        assertEquals(0, push("gcm.n.title", "Sale").size());
    }

    @Test
    public void theTokenIsStoredWhenItIsNewAndWhenTheAppStarts() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("token", "pushed-token");
        // A new-token intent stores the token extra under KEY_FCM_TOKEN.
        deliver("com.google.firebase.messaging.NEW_TOKEN", extras);
        assertEquals("pushed-token", app.getSharedPreferences(MyFirebaseMessagingService.PREFS_NAME, 0)
                .getString(MyFirebaseMessagingService.KEY_FCM_TOKEN, null));

        Robolectric.buildActivity(MainActivity.class).setup();
        // Starting MainActivity overwrites the stored value with the token held by the
        // FirebaseMessaging instance.
        assertEquals(FirebaseMessaging.getInstance().token, app.getSharedPreferences(MyFirebaseMessagingService.PREFS_NAME, 0)
                .getString(MyFirebaseMessagingService.KEY_FCM_TOKEN, null));
    }
}
