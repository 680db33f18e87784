/*
 * Builds a content URI by appending a package name to a fixed base.
 */
package unnamed;

import android.net.Uri;

public final class FlagUris {
    public static Uri forPackage(String pkg) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + pkg);
    }
}
