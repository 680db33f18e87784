/*
 * FlagBuilder whose createBoolean returns booleanFlag with the same name and default, typed as
 * ConfigFlag.
 */
package unnamed;

import android.net.Uri;

public final class FlagFactory extends FlagBuilder {
    public FlagFactory(Uri uri, String prefix, String namePrefix, boolean option, boolean otherOption) {
        super(uri, prefix, namePrefix, option, otherOption);
    }

    public ConfigFlag createBoolean(String name, boolean def) {
        return booleanFlag(name, def);
    }
}
