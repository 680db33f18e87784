/*
 * Holds the default LiteMessage instance it was created from.
 */
package unnamed;

public final class MessageBuilder {
    public final LiteMessage defaultInstance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
