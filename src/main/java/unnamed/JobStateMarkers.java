/*
 * Holds identity markers that JobCore compares with ==.
 */
package unnamed;

public final class JobStateMarkers {
    // Returned while the job waits for its children
    public static final Object PENDING = new Object();
}
