package unnamed;

import java.util.RandomAccess;

/**
 * Implementation of {@link ListContract} interface.
 */
public abstract class AbstractRandomList extends ListBase implements ListContract, RandomAccess {
    protected AbstractRandomList() {
        super(false);
    }
}
