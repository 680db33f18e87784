/*
 * Reads a boolean attribute from a theme, with a fallback for when the theme does not define it.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ThemeUtil {
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean def) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references to the final value; any non-zero
        // data counts as true.
        return theme.resolveAttribute(attr, value, true) ? value.data != 0 : def;
    }
}
