/*
 * summaryTextSet tells apply whether summaryText was given at all, even as null.
 */
package unnamed;

/**
 * A notification style that applies itself to the platform builder.
 */
public abstract class CompatNotificationStyle {
    public CharSequence summaryText;
    public boolean summaryTextSet;

    public abstract void apply(NotificationBuilderHolder holder);

    public abstract String getCompatStyleName();
}
