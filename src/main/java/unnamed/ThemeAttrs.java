/*
 * Attribute id array holding three framework attributes followed by nine app ids. A TypedArray
 * obtained with it is indexed by position here.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, 2130903566, 2130903567, 2130903568, 2130903569,
            2130903570, 2130903762, 2130904110, 2130904185, 2130904196};
}
