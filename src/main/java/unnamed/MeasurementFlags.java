/*
 * Declares the client and service flags that control propagating clears of default event
 * parameters, both off by default. It also registers an experiment id flag with default 0 but does
 * not keep a reference to it.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
    public static final FlagValue CLIENT_DEV_FLAG;

    public static final FlagValue SERVICE_FLAG;

    static {
        Uri url =
                FlagUris.forPackage("com.google.android.gms.measurement");

        // Both flags and the experiment id read from the same measurement package URI with the
        // same builder settings.
        FlagBuilder flags = new FlagBuilder(url, "", "", true, true);

        CLIENT_DEV_FLAG = flags.booleanFlag("measurement.set_default_event_parameters_propagate_clear.client.dev", false);
        SERVICE_FLAG = flags.booleanFlag("measurement.set_default_event_parameters_propagate_clear.service", false);
        flags.longFlag("measurement.id.set_default_event_parameters_propagate_clear.experiment_id", 0L);
    }
}
