/*
 * Shared supplier whose get returns the value held by a ValueHolder wrapping a SuppliedValue.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ValueHolder lazy = new ValueHolder(new SuppliedValue());

    public SingletonSupplier() {
    }

    @Override
    public final Object get() {
        // Returns the holder's stored value field directly; this class adds no locking or caching
        // of its own.
        return lazy.value;
    }
}
