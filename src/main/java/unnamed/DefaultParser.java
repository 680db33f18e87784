/*
 * A MessageParser holding one type byte, fixed at construction.
 */
package unnamed;

public final class DefaultParser implements MessageParser {
    public final byte type;

    public DefaultParser(byte type) {
        this.type = type;
    }
}
