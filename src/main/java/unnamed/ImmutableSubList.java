/*
 * Read-only window over a CompactList that shares the source's backing array instead of copying
 * it. Indexes are checked against this window's length and then shifted by offset into the source,
 * and iteration starts from listIterator(0).
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends CompactList {
    public final transient int offset;

    public final transient int length;

    public final CompactList source;

    public ImmutableSubList(CompactList source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Rejects indexes outside 0..length-1 before shifting, so the window cannot read source
        // elements beyond its end.
        Checks.checkIndex(index, length);
        return source.get(index + offset);
    }

    @Override
    public final CompactList subList(int fromIndex, int toIndex) {
        Checks.checkRange(fromIndex, toIndex, length);
        // Nested sublists go straight to the source: with offset 3, subList(1, 4) becomes
        // source.subList(4, 7), so no chain of wrappers builds up.
        return source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int getStart() {
        // Start and end are positions in the shared internal array, so the source's own start is
        // added on top of offset.
        return source.getStart() + offset;
    }

    @Override
    public final int getEnd() {
        // End is exclusive: source start 2, offset 3 and length 4 give 9.
        return source.getStart() + offset + length;
    }

    @Override
    public final Object[] internalArray() {
        return source.internalArray();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }
}
