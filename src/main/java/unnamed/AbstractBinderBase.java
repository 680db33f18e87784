/*
 * Abstract base type that adds nothing to BaseComponent and exists only to be extended.
 */
package unnamed;

public abstract class AbstractBinderBase extends BaseComponent {
}
