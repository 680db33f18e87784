/*
 * Reports a CancelHandle to the calling thread's uncaught-exception handler, without throwing it.
 */
package unnamed;

public final class ErrorDispatcher {
    public static void dispatch(JobContext context, CancelHandle handle) {
        Thread thread = Thread.currentThread();
        // The thread's own handler, else its group's, which hands it to the default one
        thread.getUncaughtExceptionHandler().uncaughtException(thread, handle);
    }
}
