/*
 * Interface for jobs that take a CancelHandle through attachCancelHandle.
 */
package unnamed;

public interface ActiveJob {
    void attachCancelHandle(CancelHandle handle);
}
