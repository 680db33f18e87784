/*
 * ArrayList that is also a MessageList; EMPTY is a single shared instance.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageArrayList<E> extends ArrayList<E> implements MessageList<E> {
    public static final MessageArrayList EMPTY = new MessageArrayList();
}
