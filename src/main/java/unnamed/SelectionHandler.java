/*
 * Decides whether an item may be selected and is told when its selection state changes.
 */
package unnamed;

public interface SelectionHandler {
    boolean canSelect(SelectableItem item);

    void onItemChanged(SelectableItem item, boolean selected);
}
