/*
 * Holds one shared Random instance for callers that need random values.
 */
package unnamed;

import java.util.Random;

public final class NotificationIds {
    public static final Random DEFAULT = new Random();
}
