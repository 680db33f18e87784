/*
 * Holds one shared instance in FACTORY; the class has no state.
 */
package unnamed;

public final class ReflectionSupport {
    public static final ReflectionSupport FACTORY = new ReflectionSupport();
}
