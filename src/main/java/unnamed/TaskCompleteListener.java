/*
 * Single-method callback that is handed a BackgroundTask.
 */
package unnamed;

public interface TaskCompleteListener {
    void onTaskComplete(BackgroundTask task);
}
