/*
 * Joins its strings end to end, with no separator between them.
 */
package unnamed;

public final class TextUtil {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
