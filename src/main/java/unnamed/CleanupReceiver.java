/*
 * One-time broadcast receiver: each broadcast it gets is fanned out to every registered
 * AppInstance, and then the receiver unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CleanupReceiver extends BroadcastReceiver {

    public final Context context;
    /**
     * Shared static slot for an instance of this receiver; nothing in this class reads or writes
     * it.
     */
    public static final AtomicReference instanceRef = new AtomicReference();

    public CleanupReceiver(Context context) {
        super();
        this.context = context;
    }

    public final void onReceive(Context context, Intent intent) {
        // Holding AppInstance.LOCK keeps INSTANCES from changing while it is iterated.
        synchronized (AppInstance.LOCK) {
            for (AppInstance instance : AppInstance.INSTANCES.values()) {
                instance.handleBroadcast();
            }
        }
        // Unregisters through the stored context, not the one passed in, so only the first
        // broadcast is handled.
        this.context.unregisterReceiver(this);
    }

}
