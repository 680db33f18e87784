/*
 * Abstract flag base. FlagValue extends it, and FlagFactory returns flags typed as ConfigFlag.
 */
package unnamed;

public abstract class ConfigFlag {
}
