/*
 * Interface that receives an untyped result object through handleResult.
 */
package unnamed;

public interface ActivityResultListener {
    void handleResult(Object result);
}
