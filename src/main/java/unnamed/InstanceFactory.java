/*
 * Creates a ScopedModel for a given class through create.
 */
package unnamed;

public interface InstanceFactory {
    ScopedModel create(Class c);
}
