/*
 * Throws IllegalStateException naming a lateinit property that was read before it was set.
 */
package unnamed;

public final class KotlinChecks {

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
