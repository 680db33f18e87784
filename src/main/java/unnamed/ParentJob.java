/*
 * KEY is an identity object under which JobContext stores the parent job.
 */
package unnamed;

public final class ParentJob {
    public static final Object KEY = new Object();
}
