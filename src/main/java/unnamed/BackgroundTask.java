/*
 * Holds an outcome that is already final. isSuccessful is true whenever failure is null, even with
 * a null result, and a listener runs on the caller's thread.
 */
package unnamed;

/**
 * A finished task: it holds a result, or the failure that ended it.
 */
public final class BackgroundTask {
    public final Object result;
    public final Exception failure;

    public BackgroundTask(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public Object getResult() {
        return result;
    }

    // The task is already finished, so the listener is told at once.
    public BackgroundTask addOnCompleteListener(TaskCompleteListener listener) {
        listener.onTaskComplete(this);
        return this;
    }
}
