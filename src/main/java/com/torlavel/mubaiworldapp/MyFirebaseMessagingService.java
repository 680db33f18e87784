/*
 * Turns incoming push messages into system notifications and keeps the latest messaging token in
 * private shared preferences. onMessageReceived takes title, body and image URL from the
 * notification part, fills any gaps from the data map, and picks a target URL. It then hands these
 * to showNotification. That method registers the channel and builds a click intent to MainActivity
 * that carries the target URL. It downloads the image synchronously through downloadBitmap,
 * chooses a big-picture or big-text style, and posts the result unless notification permission is
 * missing.
 */
package com.torlavel.mubaiworldapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.BigPictureStyleHelper;
import unnamed.BigTextStyleExtender;
import unnamed.FcmCompanion;
import unnamed.IncomingMessage;
import unnamed.NotificationBuilder;
import unnamed.NotificationDispatcher;
import unnamed.NotificationIds;
import unnamed.NotificationPayload;
import unnamed.PermissionHelper;
import unnamed.StringUtils;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final FcmCompanion Companion = new FcmCompanion();

    private static final String TAG            = "FCM_Service";
    public static final String CHANNEL_ID      = "mubai_world_channel";
    public static final String CHANNEL_NAME    = "General Notifications";
    /**
     * onNewToken stores the token in this file under this key, so any code that reads the token
     * must use the same pair.
     */
    public static final String PREFS_NAME      = "fcm_prefs";
    public static final String KEY_FCM_TOKEN   = "latest_fcm_token";

    @Override
    public void onMessageReceived(@NonNull IncomingMessage message) {
        // Extract title, body and image from the notification part, falling back to the data part,
        // and display our own customized notification.
        
        NotificationPayload payload = message.getNotification();
        String title = payload != null ? payload.title : null;
        String body = payload != null ? payload.body : null;
        String imageUrl = null;
        if (payload != null) {
            String imgRaw = payload.imageUrl;
            Uri imgUri = imgRaw != null ? Uri.parse(imgRaw) : null;
            imageUrl = imgUri != null ? imgUri.toString() : null;
        }

        // The data map fills only fields that are still null or blank after the notification part.
        // A data-only message such as {"message": "Hi"} ends with a null title and the body "Hi".
        if (!message.getData().isEmpty()) {
            if (title == null || StringUtils.isBlank(title)) {
                title = message.getData().get("title");
            }
            if (body == null || StringUtils.isBlank(body)) {
                body = message.getData().get("body");
                // "message" is tried only when the "body" key is absent; a "body" that is present
                // but blank is kept as it is.
                if (body == null) body = message.getData().get("message");
            }
            if (imageUrl == null || StringUtils.isBlank(imageUrl)) {
                imageUrl = message.getData().get("image");
                // As with the body, "imageUrl" is read only when "image" is absent, not when it is
                // blank.
                if (imageUrl == null) imageUrl = message.getData().get("imageUrl");
            }
        }
        
        // The link comes only from the data map, trying "url", then "targetUrl", then "link". The
        // first key present wins even if its value is blank, and showNotification then drops a
        // blank one.
        String targetUrl = message.getData().get("url");
        if (targetUrl == null) {
            targetUrl = message.getData().get("targetUrl");
            if (targetUrl == null) {
                targetUrl = message.getData().get("link");
            }
        }

        // ensure we have either title or body
        if ((title != null && !StringUtils.isBlank(title)) || (body != null && !StringUtils.isBlank(body))) {
            // Nothing is shown when title and body are both blank. A body-only message gets the
            // app name as its title, and a title-only message gets an empty body.
            if (title == null || StringUtils.isBlank(title)) title = getString(R.string.app_name);
            showNotification(title, body != null ? body : "", imageUrl, targetUrl);
        }
    }

    /**
     * Persists the latest token.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        // apply() updates memory at once and writes to disk in the background. Each call
        // overwrites the previous value, so only the newest token is kept.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit()
                .putString(KEY_FCM_TOKEN, token)
                .apply();
    }

    private void showNotification(
            String title,
            String body,
            @Nullable String imageUrl,
            @Nullable String targetUrl
    ) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ── Create channel (Android 8+) ──
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every notification. Registering an existing channel id again doesn't
            // reset settings the user has changed. On Android 8+ this channel's high importance,
            // lights and vibration govern the alert.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Notifications for app updates and events");
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        // ── Click intent with flags ──
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required because the activity is started from a service context. CLEAR_TOP
        // finishes any activities above a running MainActivity.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        if (targetUrl != null && !StringUtils.isBlank(targetUrl)) {
            intent.putExtra("target_url", targetUrl);
        }

        // A request code that differs per call keeps each notification's PendingIntent apart. With
        // an equal code, FLAG_UPDATE_CURRENT would replace the target_url extra of the earlier
        // one. Android 12 and up require a mutability flag, and this one is immutable.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        this,
                        NotificationIds.DEFAULT.nextInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE
                );

        // ── Sound ──
        Uri soundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // ── Build ──
        Bitmap bitmap = (imageUrl != null && !StringUtils.isBlank(imageUrl)) ? downloadBitmap(imageUrl) : null;

        // ── Build using the custom NotificationBuilder ──
        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(body);
        builder.setAutoCancel(true);
        
        builder.notification.sound = soundUri;
        builder.notification.audioStreamType = Notification.STREAM_DEFAULT;
        builder.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        builder.contentIntent = pendingIntent;
        // Priority, sound, defaults and the lights flag take effect on versions before Android 8,
        // where no channel exists.
        builder.priority = Notification.PRIORITY_HIGH;
        builder.notification.defaults = Notification.DEFAULT_ALL;
        builder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        
        // bitmap is null when no image URL was given or the download or decode failed, so the
        // notification falls back to expandable text.
        if (bitmap != null) {
            BigPictureStyleHelper bigPictureStyle = new BigPictureStyleHelper();
            IconCompat bigPictureIcon = IconCompat.createWithBitmap(bitmap);
            bigPictureStyle.picture = bigPictureIcon;
            // The summary text is shown under the picture when the notification is expanded.
            bigPictureStyle.summaryText = NotificationBuilder.limitLength(body);
            bigPictureStyle.summaryTextSet = true;
            builder.setStyle(bigPictureStyle);
        } else {
            BigTextStyleExtender bigTextStyle = new BigTextStyleExtender();
            bigTextStyle.bigText = NotificationBuilder.limitLength(body);
            builder.setStyle(bigTextStyle);
        }

        // ── Show ──
        // Check POST_NOTIFICATIONS on API 33+ — skip silently if not granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+, a missing POST_NOTIFICATIONS grant ends the call quietly, after the
            // image download has already run.
            if (PermissionHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        try {
            // The cast keeps the low 32 bits of the clock, so ids change from one millisecond to
            // the next. A new notification therefore appears beside earlier ones instead of
            // replacing one.
            int id = (int) System.currentTimeMillis();
            new NotificationDispatcher(this).notify(id, builder.build());
        } catch (Exception e) {
            // A failure while building or posting is logged under FCM_Service and otherwise
            // dropped.
            Log.e(TAG, "Failed to display notification", e);
        }
    }

    @Nullable
    private Bitmap downloadBitmap(String url) {
        // This blocks the calling thread, with connect and read timeouts of 5 seconds each. Any
        // exception, including a malformed URL, returns null, and decodeStream also returns null
        // for data it can't decode.
        HttpURLConnection conn = null;
        try {
            URL imageUrl = new URL(url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // disconnect runs on success and on failure alike, after try-with-resources has closed
            // the stream.
            if (conn != null) conn.disconnect();
        }
    }
}
