/*
 * Work tied to a JobContext that is continued with a result through resumeWith.
 */
package unnamed;

public interface Resumable {
    JobContext getContext();

    void resumeWith(Object result);
}
