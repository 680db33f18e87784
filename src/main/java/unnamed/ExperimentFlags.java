/*
 * Builds boolean config flags once, at class load, from a factory scoped to a package-specific
 * URI. Both flags default to true, and only the first is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class ExperimentFlags {

    public static final ConfigFlag experimentReportingFlag;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagFactory flags = new FlagFactory(uri,
                "",
                "",
                true,
                true);
        experimentReportingFlag = flags.createBoolean("measurement.experiment.enable_phenotype_experiment_reporting", true);
        flags.createBoolean("measurement.experiment.enable_experiment_reporting", true);
    }
}
