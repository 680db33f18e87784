/*
 * Static helpers that read characters by index; trim returns a subSequence rather than building
 * new text.
 */
package unnamed;

/**
 * Blank checks, trimming and prefix tests on char sequences. Whitespace is what
 * {@link Character#isWhitespace} says.
 */
public class StringUtils {

    /**
     * An empty sequence counts as blank, since the loop never runs.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves start forward and end back past whitespace. '  ab \n' gives 'ab', and text that is all
     * whitespace gives an empty sequence once start meets end.
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /**
     * Compares the first prefix.length() characters. A prefix longer than the text gives false,
     * and an empty prefix gives true.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
