/*
 * Immutable holder that wraps a single DataBundle for later use.
 */
package unnamed;

public final class ClientHolder {
    public final DataBundle delegate;
    public ClientHolder(DataBundle delegate) {
        this.delegate = delegate;
    }
}
