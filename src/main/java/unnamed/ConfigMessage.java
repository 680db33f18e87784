/*
 * Lite protobuf-style message with a config payload, two strings and an int flags field; its
 * dispatch method is the single entry point that hands out new instances, builders, schema info,
 * the shared default instance and a lazily built parser.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {

    public ConfigMessage() {
        super();
    }

    @Override
    public final Object dispatch(int ordinal) {
        // The incoming ordinal is one-based, so 1 reads ordinalMap[0]; the mapped value picks the
        // case.
        switch (ConfigMessageMethods.ordinalMap[ordinal - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 3:
                Object[] objects = {
                        "",
                        "",
                        "",
                        ""
                };

                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field lets the unlocked first read see a
                // fully built parser, and the class lock ensures only one parser is created.
                if (cachedParser == null) {
                    synchronized (ConfigMessage.class) {
                        if (cachedParser == null) {
                            cachedParser = new DefaultParser((byte) 4);
                        }
                    }
                }
                return cachedParser;
            case 6:
                return (byte) 1;
            default:
                // An unmapped case throws a NullPointerException.
                throw null;
        }
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        // The default instance is registered with LiteMessage when the class loads, before any
        // dispatch call can return it.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    private ConfigPayload config;
    private String firstText = "";
    private String secondText = "";
    private int flags;

    private static volatile MessageParser cachedParser;
}
