/*
 * Each new instance registers itself in INSTANCES under its name while holding LOCK. A later
 * instance with the same name replaces the earlier entry.
 */
package unnamed;

/**
 * A named instance, registered by name; a cleanup broadcast unlocks every one.
 */
public final class AppInstance {
    public static final Object LOCK = new Object();
    public static final DataMap<String, AppInstance> INSTANCES = new DataMap<>();
    public boolean unlocked;

    public AppInstance(String name) {
        synchronized (LOCK) {
            INSTANCES.put(name, this);
        }
    }

    public void handleBroadcast() {
        this.unlocked = true;
    }
}
