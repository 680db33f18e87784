package unnamed;

import java.util.LinkedHashMap;

/**
 * An insertion-ordered map of a message's values.
 */
public class DataBundle<K, V> extends LinkedHashMap<K, V> {
}
