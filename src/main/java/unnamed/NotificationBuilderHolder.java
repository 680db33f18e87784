/*
 * Carries the platform Notification.Builder to a style's apply method.
 */
package unnamed;

import android.app.Notification;

public final class NotificationBuilderHolder {
    public final Notification.Builder builder;

    public NotificationBuilderHolder(Notification.Builder builder) {
        this.builder = builder;
    }
}
