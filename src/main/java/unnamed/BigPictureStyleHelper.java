/*
 * Big-picture notification style. apply puts the picture's bitmap on the platform builder and adds
 * the summary only when summaryTextSet is true, so picture must be set before apply.
 */
package unnamed;

import android.app.Notification;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleHelper extends CompatNotificationStyle {
    public IconCompat picture;

    @Override
    public final void apply(NotificationBuilderHolder holder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(holder.builder).bigPicture(picture.getBitmap());
        if (this.summaryTextSet) {
            style.setSummaryText(this.summaryText);
        }
    }

    @Override
    public final String getCompatStyleName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
