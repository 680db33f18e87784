/*
 * Holds a failure cause and a volatile handled flag. The flag's field offset is looked up once so
 * that UnsafeHolder.UNSAFE can reach the field directly.
 */
package unnamed;

public final class FailedState {
    public static final long HANDLED_OFFSET;
    public final Throwable cause;
    public volatile int handled;

    static {
        try {
            HANDLED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(FailedState.class.getDeclaredField("handled"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
