/*
 * Random-access list base whose subList checks bounds and then builds an ImmutableSubList over
 * this list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class CompactList extends AbstractList implements RandomAccess {
    @Override
    public CompactList subList(int from, int to) {
        Checks.checkRange(from, to, size());
        // Passes the start and the length, so subList(2, 5) gives start 2 and length 3.
        return new ImmutableSubList(this, from, to - from);
    }

    public abstract int getStart();

    public abstract int getEnd();

    public abstract Object[] internalArray();
}
