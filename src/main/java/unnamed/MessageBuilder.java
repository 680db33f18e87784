package unnamed;

public final class MessageBuilder {
    public final LiteMessage defaultInstance;

    public MessageBuilder(LiteMessage liteMessage) {
        this.defaultInstance = liteMessage;
    }
}
