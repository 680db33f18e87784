/*
 * Three callbacks for the start, the end and the cancellation of a view animation.
 */
package unnamed;

public interface ViewAnimationCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
