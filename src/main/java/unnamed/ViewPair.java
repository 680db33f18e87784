/*
 * Holder whose final fields pair a PairedView with a PairedViewState.
 */
package unnamed;

public final class ViewPair {
    public final PairedView first;
    public final PairedViewState second;

    public ViewPair(PairedView first, PairedViewState second) {
        this.first = first;
        this.second = second;
    }
}
