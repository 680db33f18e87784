/*
 * Lite protobuf-style message holding a single repeated field. Dispatch returns new instances,
 * builders, schema info, the default instance or a lazily created parser, depending on the mapped
 * ordinal.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {

    public ProtoMessage() {
        super();
    }

    @Override
    public final Object dispatch(int ordinal) {
        // Ordinals start at 1, so they are shifted by one to index ordinalMap; any value that maps
        // outside 1 to 6 throws.
        switch (ProtoMessageMethods.ordinalMap[ordinal - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field plus a second check inside the class lock ensure that
                // concurrent callers share one parser.
                if (cachedParser == null) {
                    synchronized (ProtoMessage.class) {
                        if (cachedParser == null) {
                            cachedParser = new DefaultParser((byte) 4);
                        }
                    }
                }
                return cachedParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        // Registered in the static initializer so the default instance is known to LiteMessage
        // before dispatch is first called.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    private static volatile MessageParser cachedParser;
    /**
     * Starts as the shared empty list and is not null, so readers need no null check.
     */
    private MessageList entries = MessageArrayList.EMPTY;
}
