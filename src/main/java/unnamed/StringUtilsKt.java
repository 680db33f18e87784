/*
 * Static string helpers in a subclass of StringUtils: a split on several delimiters with a part
 * limit, a contains on any CharSequence, and cuts after the first '?' and before the first '#'.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringUtilsKt extends StringUtils {

    /**
     * Splits at each delimiter, the earliest first. A limit above 0 gives at most that many parts, the last
     * holding the rest; 0 gives every part.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int limit) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        // Adds at most limit - 1 parts so the rest fits in the last one; with a limit of 1 or
        // below 0 the loop never runs and the whole text is the only part.
        while (limit == 0 || parts.size() < limit - 1) {
            int found = -1;
            String delimiter = null;
            for (String d : delimiters) {
                int at = s.indexOf(d, start);
                // The strict less-than keeps the earlier listed delimiter on a tie. For example,
                // "a,b;c" with {",", ";"} and limit 2 cuts at ',' (index 1) to give "a", then
                // stops, leaving "b;c".
                if (at >= 0 && (found < 0 || at < found)) {
                    found = at;
                    delimiter = d;
                }
            }
            if (found < 0) {
                break;
            }
            parts.add(s.substring(start, found));
            start = found + delimiter.length();
        }
        // The rest is always added, so text ending in a delimiter gives a trailing empty part.
        parts.add(s.substring(start));
        return parts;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    // The whole text when it has no '?'.
    public static String afterQuestionMark(String text) {
        // Only the first '?' counts: "a?b?c" gives "b?c".
        return text.substring(text.indexOf('?') + 1);
    }

    public static String cleanQuery(String text) {
        // Drops everything from the first '#': "x=1#top" gives "x=1".
        int hash = text.indexOf('#');
        return hash < 0 ? text : text.substring(0, hash);
    }
}
