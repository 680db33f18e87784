/*
 * Bounds checks that throw IndexOutOfBoundsException naming the values involved.
 */
package unnamed;

public final class Checks {
    /**
     * Valid indexes run from 0 to size - 1, so index 3 with size 3 throws.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    /**
     * The range is half-open: from equal to to is an empty range, and to may equal size. The range
     * 2 to 5 with size 4 throws.
     */
    public static void checkRange(int from, int to, int size) {
        if (from < 0 || to < from || to > size) {
            throw new IndexOutOfBoundsException("range [" + from + ", " + to + "), size " + size);
        }
    }
}
