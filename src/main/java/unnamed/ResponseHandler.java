/*
 * Callback that receives a ResponseValue to process.
 */
package unnamed;

public interface ResponseHandler {
    void handle(ResponseValue response);
}
