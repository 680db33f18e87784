/*
 * List interface adding no methods; MessageArrayList implements it.
 */
package unnamed;

import java.util.List;

public interface MessageList<E> extends List<E> {
}
