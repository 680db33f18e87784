/*
 * Marker interface; CallableReferenceBase implements it.
 */
package unnamed;

public interface ReflectedCallable {
}
