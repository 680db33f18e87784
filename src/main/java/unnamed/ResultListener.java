/*
 * Listener notified with a ListenerResult when a result is ready.
 */
package unnamed;

public interface ResultListener {
    void onResult(ListenerResult result);
}
