/*
 * Shared settings for a family of flags: a source uri, two name prefixes and two options.
 * booleanFlag and longFlag each wrap the name and the boxed default in a FlagValue that points
 * back to this builder.
 */
package unnamed;

import android.net.Uri;

public class FlagBuilder {
    public final Uri uri;
    public final String prefix;
    public final String namePrefix;
    public final boolean option;
    public final boolean otherOption;

    public FlagBuilder(Uri uri, String prefix, String namePrefix, boolean option, boolean otherOption) {
        this.uri = uri;
        this.prefix = prefix;
        this.namePrefix = namePrefix;
        this.option = option;
        this.otherOption = otherOption;
    }

    public final FlagValue booleanFlag(String name, boolean def) {
        return new FlagValue(this, name, def);
    }

    public final FlagValue longFlag(String name, long def) {
        return new FlagValue(this, name, def);
    }
}
