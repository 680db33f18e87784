/*
 * Interface for functions that report how many parameters they take.
 */
package unnamed;

public interface ArityFunction {
    int getArity();
}
