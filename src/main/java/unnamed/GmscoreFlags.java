/*
 * Declares boolean flags under the measurement package's flag URI and keeps a reference only to
 * the client telemetry flag.
 */
package unnamed;

import android.net.Uri;

public final class GmscoreFlags {
    public static final FlagValue TELEMETRY_FLAG;

    static {
        Uri uri =
                FlagUris.forPackage("com.google.android.gms.measurement");

        FlagBuilder flags = new FlagBuilder(uri, "", "", true, true);

        flags.booleanFlag("measurement.gmscore_feature_tracking", true);
        // Telemetry defaults to false until a stored value says otherwise.
        TELEMETRY_FLAG = flags.booleanFlag("measurement.gmscore_client_telemetry", false);
    }
}
