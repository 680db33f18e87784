/*
 * Looks up the system NotificationManager once, at construction, and posts through it. Posting
 * again with the same id replaces the notification already shown.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationDispatcher {
    public final NotificationManager manager;

    public NotificationDispatcher(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
