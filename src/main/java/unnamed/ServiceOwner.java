/*
 * Owns one ServiceLogger, created with it and returned by logger().
 */
package unnamed;

public final class ServiceOwner {
    private final ServiceLogger logger = new ServiceLogger();

    public ServiceLogger logger() {
        return logger;
    }
}
