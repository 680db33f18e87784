/*
 * Abstract base with no members, extended by FlagModel and PlainModel.
 */
package unnamed;

public abstract class ScopedModel {
}
