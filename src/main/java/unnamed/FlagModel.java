/*
 * ScopedModel holding one boolean, fixed at construction.
 */
package unnamed;

public final class FlagModel extends ScopedModel {
    public final boolean flag;

    public FlagModel(boolean flag) {
        this.flag = flag;
    }
}
