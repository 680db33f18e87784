/*
 * One named flag with its default value, a boxed Boolean or Long, tied to its builder.
 */
package unnamed;

public final class FlagValue extends ConfigFlag {
    public final FlagBuilder builder;
    public final String name;
    public final Object defaultValue;

    public FlagValue(FlagBuilder builder, String name, Object defaultValue) {
        this.builder = builder;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
