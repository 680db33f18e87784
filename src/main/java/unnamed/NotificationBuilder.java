/*
 * The notification field keeps settings as raw Notification fields. build reads them back, lets
 * the style apply itself to the same builder, and then merges the stored flags into the result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Collects a notification's parts, then builds it on the platform builder for its channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    // Holds icon, sound, audio attributes, defaults and flags until build().
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public CompatNotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Cuts text to at most 5120 characters, so a 6000-character body keeps its first 5120. Null
     * and shorter text pass through unchanged.
     */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        int flags = notification.flags;
        // Sets or clears only the FLAG_AUTO_CANCEL bit and leaves the other flags as they were.
        notification.flags = autoCancel ? flags | Notification.FLAG_AUTO_CANCEL : flags & ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    public NotificationBuilder setStyle(CompatNotificationStyle style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setSound(notification.sound, notification.audioAttributes)
                .setDefaults(notification.defaults);
        if (style != null) {
            // The style works on the same builder before build, so its changes become part of the
            // built notification.
            style.apply(new NotificationBuilderHolder(builder));
        }
        Notification built = builder.build();
        // The stored flags are ORed in after build, so flags set here add to the platform's own
        // and never clear them.
        built.flags |= notification.flags;
        return built;
    }
}
