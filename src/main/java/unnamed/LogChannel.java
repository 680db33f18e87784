/*
 * Writes to the system log at a fixed priority under one tag, as the message, a colon, then the
 * value.
 */
package unnamed;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(Object value, String message) {
        Log.println(priority, "Measurement", message + ": " + value);
    }
}
