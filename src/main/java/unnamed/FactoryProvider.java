/*
 * Factory that ignores the requested class and picks the model type from the mode byte alone.
 */
package unnamed;

public final class FactoryProvider implements InstanceFactory {
    public final byte mode;

    public FactoryProvider(byte mode) {
        this.mode = mode;
    }

    @Override
    public final ScopedModel create(Class clazz) {
        // Mode 0 gives a FlagModel built with true; any other value, such as 1, gives a
        // PlainModel.
        switch (mode) {
            case 0:
                return new FlagModel(true);
            default:
                return new PlainModel();
        }
    }
}
