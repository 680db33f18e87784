/*
 * IncomingMessage builds this payload and leaves any missing title, body or image URL null.
 */
package unnamed;

/**
 * The notification part of a push message.
 */
public final class NotificationPayload {
    public final String title;
    public final String body;
    public final String imageUrl;

    public NotificationPayload(String title, String body, String imageUrl) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
    }
}
