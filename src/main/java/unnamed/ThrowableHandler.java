/*
 * Single-method callback that is given a Throwable to handle.
 */
package unnamed;

public interface ThrowableHandler {
    void invoke(Throwable t);
}
