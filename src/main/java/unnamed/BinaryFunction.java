package unnamed;

public interface BinaryFunction extends FunctionType {
    /**
     * Returns the result of applying this function to two arguments.
     *
     * @param a one operand
     * @param b the other operand
     * @return the function result
     */
    Object apply(Object a, Object b);
}
