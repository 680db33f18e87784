/*
 * LinkedHashMap subclass whose values() returns a MapValues view over the map's values.
 */
package unnamed;

public class DataMap<K, V> extends DataBundle<K, V> {

    @Override
    public MapValues<V> values() {
        return new MapValues<>(super.values());
    }
}
