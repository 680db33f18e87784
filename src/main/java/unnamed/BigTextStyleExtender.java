/*
 * Applies a big-text style to the wrapped platform notification builder and reports the compat
 * style's class name.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleExtender extends CompatNotificationStyle {
   public CharSequence bigText;

   @Override
   public final void apply(NotificationBuilderHolder holder) {
      // The expanded title is cleared to null, and summary text is applied only when the base
      // style marked it as set.
      Notification.BigTextStyle style = (new Notification.BigTextStyle(holder.builder)).setBigContentTitle(null);
      style = style.bigText(bigText);
      if (this.summaryTextSet) {
         style.setSummaryText(this.summaryText);
      }

   }

   @Override
   public final String getCompatStyleName() {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
   }

}
