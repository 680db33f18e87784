/*
 * RuntimeException subclass with no added state; ErrorDispatcher reports it to uncaught handlers.
 */
package unnamed;

public class CancelHandle extends RuntimeException {
}
