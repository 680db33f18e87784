/*
 * ScopedModel subclass with no state.
 */
package unnamed;

public final class PlainModel extends ScopedModel {
}
