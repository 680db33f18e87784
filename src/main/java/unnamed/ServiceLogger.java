/*
 * Provides one LogChannel that writes at Log.VERBOSE priority.
 */
package unnamed;

import android.util.Log;

public final class ServiceLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
