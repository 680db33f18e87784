/*
 * Holds a constant seven-entry int array, ordinalMap.
 */
package unnamed;

public final class ConfigMessageMethods {
    public static final int[] ordinalMap = {1, 2, 3, 4, 5, 6, 7};
}
