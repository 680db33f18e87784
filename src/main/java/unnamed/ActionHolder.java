/*
 * Pairs a fixed action config with a replaceable callback listener.
 */
package unnamed;

public final class ActionHolder {
    public final ActionConfig       config;
    public ActionCallback  listener;

    public ActionHolder(ActionConfig config) {
        this.config = config;
    }
}
