/*
 * List interface with no added methods.
 */
package unnamed;

import java.util.List;

public interface ListContract extends List {
}
