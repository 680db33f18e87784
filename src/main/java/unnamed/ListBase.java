/*
 * Abstract list base carrying one boolean, fixed at construction.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ListBase extends AbstractList {
    public final boolean flag;

    protected ListBase(boolean flag) {
        this.flag = flag;
    }
}
