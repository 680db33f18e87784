/*
 * Wraps a delivered push bundle and reads its two parts on demand. getData builds the data map
 * once and caches it, while getNotification builds a new payload on each call.
 */
package unnamed;

import android.os.Bundle;

/**
 * A push message as the transport delivered it: its notification part under the gcm.n. keys, its data
 * part as the other String extras.
 */
public final class IncomingMessage {
    public final Bundle bundle;
    private DataMap<String, String> data;

    public IncomingMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    // Leaves out the transport's own keys.
    public DataMap<String, String> getData() {
        // Built on the first call only, so later changes to the bundle are not seen.
        if (data == null) {
            data = new DataMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // A bundle holding gcm.n.title Hi, from 123 and offer 10 gives a map with only
                // offer 10. Values that are not Strings are skipped as well.
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    public NotificationPayload getNotification() {
        String title = bundle.getString("gcm.n.title");
        String body = bundle.getString("gcm.n.body");
        String image = bundle.getString("gcm.n.image");
        // A message with none of the three keys has no notification part. If any one of them is
        // present, the missing ones stay null in the payload.
        if (title == null && body == null && image == null) {
            return null;
        }
        return new NotificationPayload(title, body, image);
    }
}
